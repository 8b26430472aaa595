/*
 * Builds a SimpleConfig for a file in the plugin's data folder, saving it right away when the file
 * does not exist yet.
 */
package main;

import java.io.File;

public class SimpleConfigManager {

	private Main plugin;

	public SimpleConfigManager(Main plugin) {
		this.plugin = plugin;
	}

	public SimpleConfig getNewConfig(String fileName, String[] header) {
		File file = new File(plugin.getDataFolder(), fileName);
		SimpleConfig config = new SimpleConfig(file, header);
		if (!file.exists()) {
			config.saveConfig();
		}
		return config;
	}
}
