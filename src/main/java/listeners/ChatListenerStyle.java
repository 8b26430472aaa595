/*
 * Sets the chat format from the plugin's opchat or playerchat template: '&' becomes '§' in the
 * shared template, %player% becomes the sender's name, and the message is appended with '%'
 * doubled. Operators always get the opchat format. Other players get playerchat only while canchat
 * is true; otherwise their event is left unchanged.
 */
package listeners;

import main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListenerStyle implements Listener {

	private Main plugin;

	public ChatListenerStyle(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChatStyle(PlayerChatEvent e) {
		Player p = e.getPlayer();
		if (p.isOp()) {
			if (plugin.canchat) {
				ChatColor.translateAlternateColorCodes('&', plugin.opchat);
				// The converted template is written back into the plugin field, so the conversion
				// carries over to every later chat event.
				plugin.opchat = plugin.opchat.replace('&', '§');
				String format = plugin.opchat.replace("%player%", p.getName());
				// escape % so the message is not read as a format specifier
				e.setFormat(format + e.getMessage().replace("%", "%%"));
			} else {
				ChatColor.translateAlternateColorCodes('&', plugin.opchat);
				plugin.opchat = plugin.opchat.replace('&', '§');
				String format = plugin.opchat.replace("%player%", p.getName());
				e.setFormat(format + e.getMessage().replace("%", "%%"));
			}
		} else if (!p.isOp()) {
			// With canchat false, a non-operator's message is not cancelled; it just keeps the
			// server's default format.
			if (!plugin.canchat) {
				return;
			}
			ChatColor.translateAlternateColorCodes('&', plugin.playerchat);
			plugin.playerchat = plugin.playerchat.replace('&', '§');
			String format = plugin.playerchat.replace("%player%", p.getName());
			// Example: template "&7%player%: ", player Alex and message "50% off" give the format
			// "§7Alex: 50%% off", which prints as "§7Alex: 50% off".
			e.setFormat(format + e.getMessage().replace("%", "%%"));
		}
	}
}
