// Stand-in for Bukkit 1.7's FileConfigurationOptions: the stand-in's configurations hold no defaults, so there are none to copy.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
