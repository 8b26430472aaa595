/*
 * Teleports a player to the hub stored under Hubs.primary when they right-click while holding the
 * configured return item. Each event rebuilds the expected item, with its type from plugin.tpitem
 * and a fixed name and lore, and compares it with the held stack. The countdown length comes from
 * plugin.itemdelay. Like the sign teleport, it marks the player in plugin.teleporting and keeps
 * the repeating task id in plugin.itemschedu until the teleport happens.
 */
package listeners;

import java.util.ArrayList;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TpItemListener implements Listener {

	private Main plugin;

	public TpItemListener(Main plugin) {

		this.plugin = plugin;

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteractWithTpItem(PlayerInteractEvent e) {

		final Player p = e.getPlayer();
		Action a = e.getAction();

		ItemStack tpitem = new ItemStack(Material.getMaterial(plugin.tpitem));
		ItemMeta tpitemmeta = tpitem.getItemMeta();
		tpitemmeta.setDisplayName("§aBack to hub");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Click to teleport back to hub");
		tpitemmeta.setLore(lore);
		tpitem.setItemMeta(tpitemmeta);

		// The non-short-circuit | gives the same result here as ||, since both sides are plain
		// comparisons.
		if (a.equals(Action.RIGHT_CLICK_AIR) | a.equals(Action.RIGHT_CLICK_BLOCK)) {

			// ItemStack.equals also compares amount, so only a held stack of exactly one matching
			// item counts.
			if (p.getItemInHand().equals(tpitem)) {

				if (p.hasPermission("hub.itemtp")) {

					if (plugin.teleporting.contains(p.getName())) {

						return;
					
					} else {
					
						if (plugin.hs.get("Hubs.primary") != null) {

							String world = plugin.hs.getString("Hubs.primary.World");
							double x = plugin.hs.getDouble("Hubs.primary.X");
							double y = plugin.hs.getDouble("Hubs.primary.Y");
							double z = plugin.hs.getDouble("Hubs.primary.Z");
							double yaw = plugin.hs.getDouble("Hubs.primary.Yaw");
							double pitch = plugin.hs.getDouble("Hubs.primary.Pitch");

							World w = Bukkit.getWorld(world);
							final Location hub = new Location(w, x, y, z, (float) yaw, (float) pitch);
							plugin.teleporting.add(p.getName());

							// With itemdelay 5 the player sees 5 down to 1, one per second, then
							// the sixth run cancels the task and teleports.
							plugin.itemschedu.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

								int delay = plugin.itemdelay;

								@Override
								public void run() {

									if (delay > 0) {

										p.sendMessage(plugin.prefix + "§3Teleporting in §e" + delay);
										--delay;

									} else if (delay == 0) {

										Bukkit.getScheduler().cancelTask(plugin.itemschedu.remove(p.getName()));
										p.teleport(hub);
										// Refreshes the shared plugin.itemdelay from the
										// TeleportItemDelay config entry, so later countdowns use
										// the configured value.
										plugin.itemdelay = plugin.getConfig().getInt("TeleportItemDelay");
										plugin.teleporting.remove(p.getName());

									}

								}

							}, 0, 20));

						} else {

							// Unlike a sign pointing at a missing hub, the item is kept; only a
							// message is sent.
							p.sendMessage(plugin.prefix + "§cCan't teleport to the primary hub because it doesn't exist!");

						}

					}

				} else {

					p.sendMessage(plugin.noperm);

				}

			}

		}

	}

}
