/*
 * Wraps a YAML file so that comment lines survive saving. YamlConfiguration holds the values. A
 * map from top-level key to comment lines is filled from the '# ' lines already in the file and
 * from set calls. saveConfig writes the header as '# ' lines, then the YAML text, putting a blank
 * line and the stored comments before each top-level key that has some.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

public class SimpleConfig {

	private File file;
	private String[] header;
	private YamlConfiguration config;
	private HashMap<String, String[]> comments = new HashMap<String, String[]>();

	public SimpleConfig(File file, String[] header) {
		this.file = file;
		this.header = header;
		this.config = YamlConfiguration.loadConfiguration(file);
		if (file.exists()) {
			// Keep the comment lines which already stand above each key
			ArrayList<String> lines = new ArrayList<String>();
			try {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					// Consecutive '# ' lines are buffered. Any other line ends the run and, if it
					// is a key, takes the buffer as its comments. Example: '# Speed' then 'speed:
					// 2' stores speed -> {Speed}, while a blank line in between drops the comment.
					if (line.startsWith("# ")) {
						lines.add(line.substring(2));
					} else {
						if (isKey(line)) {
							comments.put(line.substring(0, line.indexOf(':')), lines.toArray(new String[0]));
						}
						lines.clear();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isKey(String line) {
		// Top-level keys only: a colon past the first character and no leading space. Indented
		// nested keys therefore never get comments attached.
		return line.indexOf(':') > 0 && !line.startsWith(" ");
	}

	public boolean contains(String path) {
		return config.contains(path);
	}

	public void set(String path, Object value, String comment) {
		set(path, value, new String[]{comment});
	}

	public void set(String path, Object value, String[] comment) {
		config.set(path, value);
		comments.put(path, comment);
	}

	public void saveConfig() {
		String text = "";
		for (String line : header) {
			text += "# " + line + "\n";
		}
		for (String line : config.saveToString().split("\n")) {
			if (isKey(line) && comments.containsKey(line.substring(0, line.indexOf(':')))) {
				text += "\n";
				for (String comment : comments.get(line.substring(0, line.indexOf(':')))) {
					text += "# " + comment + "\n";
				}
			}
			text += line + "\n";
		}
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
