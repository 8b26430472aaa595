/*
 * Sets the server-list message to plugin.motd, read on each ping so a changed field shows on the
 * next ping.
 */
package listeners;

import main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdListener implements Listener {
	private Main plugin;

	public MotdListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onMotd(ServerListPingEvent e) {
		e.setMotd(plugin.motd);
	}
}
