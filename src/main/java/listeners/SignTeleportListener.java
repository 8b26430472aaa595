/*
 * Starts a delayed teleport when a player with hub.signtp right-clicks a sign with the header the
 * sign creation listener writes. Line two names a hub, looked up under Hubs.<name> in plugin.hs.
 * Line three gives the countdown in seconds. While counting down, the player's name sits in
 * plugin.teleporting, which the item teleport also checks. The repeating task's id is kept in
 * plugin.signschedu so the task can cancel itself.
 */
package listeners;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignTeleportListener implements Listener {

	private Main plugin;

	public SignTeleportListener(Main plugin) {

		this.plugin = plugin;

	}

	@EventHandler
	public void onSignClick(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

			if (e.getClickedBlock().getState() instanceof Sign) {

				final Sign s = (Sign) e.getClickedBlock().getState();

				// The header must match including the §c color code, so a sign merely reading
				// "[Hubbynator]" is ignored.
				if (!(s.getLine(0).equalsIgnoreCase("§c[Hubbynator]"))) {

					return;

				}

				if (p.hasPermission("hub.signtp")) {

					// A player already counting down, by sign or by item, is ignored until that
					// countdown ends.
					if (plugin.teleporting.contains(p.getName())) {

						return;

					} else {

						if (plugin.isInt(s.getLine(2))) {

							// Lowercased so sign text in any case maps to the same hub key.
							String hub = s.getLine(1).toLowerCase();

							if (plugin.hs.getString("Hubs." + hub) != null) {

								final String world = plugin.hs.getString("Hubs." + hub + ".World");
								final double x = plugin.hs.getDouble("Hubs." + hub + ".X");
								final double y = plugin.hs.getDouble("Hubs." + hub + ".Y");
								final double z = plugin.hs.getDouble("Hubs." + hub + ".Z");
								final double yaw = plugin.hs.getDouble("Hubs." + hub + ".Yaw");
								final double pitch = plugin.hs.getDouble("Hubs." + hub + ".Pitch");

								final World w = Bukkit.getWorld(world);
								final Location loc = new Location(w, x, y, z, (float) yaw, (float) pitch);
								plugin.teleporting.add(p.getName());

								// Runs every 20 ticks, about one second, starting at once. With a
								// delay of 3 the player sees 3, 2 and 1, then the fourth run
								// teleports and cancels the task using the id it removes from
								// signschedu.
								plugin.signschedu.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

									int delay = Integer.parseInt(s.getLine(2));

									@Override
									public void run() {

										if (delay > 0) {

											p.sendMessage(plugin.prefix + "§3Teleporting in §e" + delay);
											--delay;

										} else if (delay == 0) {

											p.teleport(loc);
											Bukkit.getScheduler().cancelTask(plugin.signschedu.remove(p.getName()));
											plugin.teleporting.remove(p.getName());

										}

									}

								}, 0, 20));

							} else {

								p.sendMessage(plugin.prefix + "§cCan't teleport to hub §e" + s.getLine(1) + " §cbecause it doesn't exist!");
								// A sign that points at a missing hub, or lacks a numeric delay,
								// is broken when clicked.
								e.getClickedBlock().breakNaturally();

							}

						} else {

							p.sendMessage(plugin.prefix + "§cYou need to define a teleport delay!");
							e.getClickedBlock().breakNaturally();

						}

					}

				} else {

					p.sendMessage(plugin.noperm);

				}

			}

		}

	}

}
