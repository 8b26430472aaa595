/*
 * Checks signs whose first line is "hub" when they are written. A second line naming a hub and a
 * third line holding a delay are both required, and only players with hub.createsign keep the
 * sign. Accepted signs get the colored [Hubbynator] header that the sign teleport listener
 * matches. A rejected sign is broken, and the player is told why.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreateListener implements Listener {

	private Main plugin;

	public SignCreateListener(Main plugin) {
		this.plugin = plugin;

	}

	@EventHandler
	public void onSignCreate(SignChangeEvent e) {

		Player p = e.getPlayer();

		// The match ignores case, so "HUB" also triggers. Other signs pass through untouched.
		if (e.getLine(0).equalsIgnoreCase("hub")) {

			if (!e.getLine(1).isEmpty()) {

				// Only emptiness is checked here; whether the delay is a number is checked when
				// the sign is clicked.
				if (!e.getLine(2).isEmpty()) {

					if (p.hasPermission("hub.createsign")) {

						e.setLine(0, "§c[Hubbynator]");
						e.setLine(1, e.getLine(1));
						e.setLine(2, e.getLine(2));
						p.sendMessage(plugin.prefix + "§3Teleport sign for hub §e" + e.getLine(1) + " §3has been created!");
					
					} else {
					
					p.sendMessage(plugin.noperm);
					e.getBlock().breakNaturally();
					
					}
					
				} else {

					p.sendMessage(plugin.prefix + "§cYou need to define a teleport delay!");
					e.getBlock().breakNaturally();

				}

			} else {

				p.sendMessage(plugin.prefix + "§cYou need to define a hub!");
				e.getBlock().breakNaturally();

			}

		}

	}

}
