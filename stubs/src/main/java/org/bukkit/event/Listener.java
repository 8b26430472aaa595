// Stand-in for Bukkit 1.7's Listener: a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
