// Stand-in for Bukkit 1.7's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	GHAST_FIREBALL, LEVEL_UP
}
