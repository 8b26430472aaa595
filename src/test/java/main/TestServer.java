package main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;

import standin.Console;

// Runs the stand-in server with Hubbynator, loaded from its plugin.yml, in the tests' working folder
public class TestServer {

	private ByteArrayOutputStream out;
	private Server server;
	private Console console;

	// Starts on an empty plugins folder; the config lines given (Key: value) replace theirs after the first start
	public TestServer(String... config) throws Exception {
		// Each server starts without a plugins folder, so the config and hubs are rebuilt from
		// scratch.
		delete(new File("plugins"));
		start();
		// The config file exists only after a first start, so edits need that start and then a
		// restart to take effect.
		if (config.length > 0) {
			edit(config);
			restart();
		}
	}

	private static void delete(File file) {
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				delete(child);
			}
		}
		file.delete();
	}

	private void start() throws Exception {
		out = new ByteArrayOutputStream();
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.load();
		console = new Console(server, false);
		// The startup output is dropped, since every run resets the buffer first.
		run("wait 50");
	}

	public void restart() throws Exception {
		server.stop();
		start();
	}

	public void edit(String... config) throws Exception {
		Path file = Paths.get("plugins/Hubbynator/config.yml");
		String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		for (String line : config) {
			// The key is the text before the first colon, used as a regex. A key with no line in
			// the file changes nothing.
			text = text.replaceAll("(?m)^" + line.substring(0, line.indexOf(':')) + ":.*$", line);
		}
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	// Runs console lines, waits passing their ticks at once, and returns what the server printed
	public String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return out.toString("UTF-8");
	}
}
