/*
 * While leaveclear is true, empties the leaving player's inventory through PlayerInventory.clear.
 * With it false, the quit is left alone.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListenerInv implements Listener {

	private Main plugin;

	public QuitListenerInv(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onQuitInv(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (plugin.leaveclear) {
			p.getInventory().clear();
		} else if (!plugin.leaveclear) {
			return;
		}
	}
}
