/*
 * Handles drops of the tpitem material by type id. While candrop is true the drop is explicitly
 * allowed; otherwise it is cancelled. All other item types pass through untouched.
 */
package listeners;

import main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DropItemListener implements Listener {

	private Main plugin;

	public DropItemListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		int dropid = e.getItemDrop().getItemStack().getTypeId();
		// Only type ids are compared, so name and lore play no part in this check.
		int mat = new ItemStack(Material.getMaterial(plugin.tpitem))
				.getTypeId();
		if (plugin.candrop) {
			if (dropid != mat) {
				return;
			}
			e.setCancelled(false);
		} else if (!plugin.candrop) {
			if (dropid != mat) {
				return;
			}
			e.setCancelled(true);
		}
	}
}
