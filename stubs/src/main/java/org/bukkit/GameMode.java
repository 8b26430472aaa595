// Stand-in for Bukkit 1.7's GameMode: players of the stand-in always play in survival.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also has CREATIVE and ADVENTURE.
	 */
	SURVIVAL
}
