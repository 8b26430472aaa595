/*
 * Handles drops of the antistackitem material by type id. While candropstack is true the drop is
 * explicitly allowed; otherwise it is cancelled. Drops of other types are left untouched.
 */
package listeners;

import main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DropAntiStackItemListener implements Listener {

	private Main plugin;

	public DropAntiStackItemListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDropAntiStackItem(PlayerDropItemEvent e) {
		int dropid = e.getItemDrop().getItemStack().getTypeId();
		// Only type ids are compared, so any item of that material matches, whatever its name or
		// lore.
		int mat = new ItemStack(Material.getMaterial(plugin.antistackitem))
				.getTypeId();
		if (plugin.candropstack) {
			if (dropid != mat) {
				return;
			}
			e.setCancelled(false);
		} else if (!plugin.candropstack) {
			if (dropid != mat) {
				return;
			}
			e.setCancelled(true);
		}
	}
}
