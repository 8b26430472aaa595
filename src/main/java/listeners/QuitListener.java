/*
 * Replaces the quit broadcast with the player's list name followed directly by the configured
 * quitmsg. When quitmsg is null, the server's own message is kept.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	private Main plugin;

	public QuitListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (plugin.quitmsg != null) {
			e.setQuitMessage(p.getPlayerListName() + plugin.quitmsg);
		}
	}
}
