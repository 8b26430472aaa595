/*
 * Colours names in the player list by putting optabcolor before an operator's name, or
 * playertabcolor before anyone else's. For operators it can also replace the join message. The
 * move handler reapplies the prefix whenever the list name differs, so a changed name or op status
 * is corrected on the next move. The join handler applies it straight away.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class JoinListenerTab implements Listener {

	private Main plugin;

	public JoinListenerTab(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onMoveTab(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if ((plugin.optabcolor != null) && (p.isOp())) {
			// The case-insensitive comparison skips the update when the name is already set, since
			// this runs on every move.
			if (p.getPlayerListName().equalsIgnoreCase(
					plugin.optabcolor + p.getName())) {
				return;
			}
			p.setPlayerListName(plugin.optabcolor + p.getName());
		} else if ((plugin.playertabcolor != null) && (!p.isOp())) {
			if (p.getPlayerListName().equalsIgnoreCase(
					plugin.playertabcolor + p.getName())) {
				return;
			}
			p.setPlayerListName(plugin.playertabcolor + p.getName());
		}
	}

	@EventHandler
	public void onJoinTab(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if ((plugin.optabcolor != null) && (p.isOp())) {
			if (p.getPlayerListName().equalsIgnoreCase(
					plugin.optabcolor + p.getName())) {
				return;
			}
			// For operators the list name is set here only when joinmsg exists; otherwise it is
			// first set by onMoveTab.
			if (plugin.joinmsg != null) {
				p.setPlayerListName(plugin.optabcolor + p.getName());
				// Example: optabcolor "§c", player Alex and joinmsg " joined" give the message
				// "§cAlex joined".
				e.setJoinMessage(p.getPlayerListName() + plugin.joinmsg);
			} else {
				// Leaves the server's default join message in place.
				e.setJoinMessage(e.getJoinMessage());
			}
		} else if ((plugin.playertabcolor != null) && (!p.isOp())) {
			if (p.getPlayerListName().equalsIgnoreCase(
					plugin.playertabcolor + p.getName())) {
				return;
			}
			p.setPlayerListName(plugin.playertabcolor + p.getName());
		}
	}
}
