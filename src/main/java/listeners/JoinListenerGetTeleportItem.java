/*
 * On join, while gettpitem is true, puts a single "Back to hub" item of the tpitem material into
 * tpitemslot. Whatever was in that slot is replaced, and the client's inventory view is refreshed.
 */
package listeners;

import java.util.ArrayList;

import main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListenerGetTeleportItem implements Listener {

	private Main plugin;

	public JoinListenerGetTeleportItem(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoinTpItem(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (plugin.gettpitem) {
			int slot = plugin.tpitemslot;
			ItemStack tpitem = new ItemStack(
					Material.getMaterial(plugin.tpitem));
			ItemMeta tpitemmeta = tpitem.getItemMeta();
			// BlockPlaceListener and DropItemListener recognise tpitem by type id alone, so this
			// name and lore do not affect their checks.
			tpitemmeta.setDisplayName("§aBack to hub");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("§7Click to teleport back to hub");
			tpitemmeta.setLore(lore);
			tpitem.setItemMeta(tpitemmeta);
			// The configured slot is overwritten, so any item already in it is lost.
			p.getInventory().setItem(slot, tpitem);
			p.updateInventory();
		} else if (!plugin.gettpitem) {
			return;
		}
	}
}
