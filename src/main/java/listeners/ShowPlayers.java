/*
 * On each join, makes the new player and every online player visible to each other again, undoing
 * any earlier hidePlayer between them.
 */
package listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ShowPlayers implements Listener {

	@EventHandler
	public void onJoinShow(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.showPlayer(p);
			p.showPlayer(all);
		}
	}
}
