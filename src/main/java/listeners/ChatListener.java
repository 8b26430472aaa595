/*
 * Mutes chat while the shared Main flag canchat is false: a non-op's message is cancelled and he
 * is sent noperm, while ops keep chatting.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {

	private Main plugin;

	public ChatListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		if (!plugin.canchat) {
			if (!p.isOp()) {
				e.setCancelled(true);
				p.sendMessage(plugin.noperm);
			}
		}
	}
}
