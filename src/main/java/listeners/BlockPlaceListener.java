/*
 * Cancels placement of any block whose type id equals that of the plugin's tpitem, hideitem or
 * antistackitem material, so those held items cannot be placed. All other blocks are left alone.
 */
package listeners;

import main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

	private Main plugin;

	public BlockPlaceListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		int id = e.getBlock().getTypeId();
		// Each material name is looked up again on every placement, so a changed field takes
		// effect at once.
		if (id == Material.getMaterial(plugin.tpitem).getId()) {
			e.setCancelled(true);
		} else if (id == Material.getMaterial(plugin.hideitem).getId()) {
			e.setCancelled(true);
		} else if (id == Material.getMaterial(plugin.antistackitem).getId()) {
			e.setCancelled(true);
		}
	}
}
