/*
 * Handles drops of the hideitem material by type id. While candrophide is true the drop is
 * explicitly allowed; otherwise it is cancelled. Items of any other type are unaffected.
 */
package listeners;

import main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DropHideItemListener implements Listener {

	private Main plugin;

	public DropHideItemListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDropHideItem(PlayerDropItemEvent e) {
		int dropid = e.getItemDrop().getItemStack().getTypeId();
		// The comparison uses type ids only, so every stack of this material counts, renamed or
		// not.
		int mat = new ItemStack(Material.getMaterial(plugin.hideitem))
				.getTypeId();
		if (plugin.candrophide) {
			if (dropid != mat) {
				return;
			}
			e.setCancelled(false);
		} else if (!plugin.candrophide) {
			if (dropid != mat) {
				return;
			}
			e.setCancelled(true);
		}
	}
}
