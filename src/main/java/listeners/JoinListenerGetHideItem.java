/*
 * On join, while gethideitem is true, puts a single "Hide players" item of the hideitem material
 * into hideitemslot. Whatever was in that slot is replaced, and the client's inventory view is
 * refreshed.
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

public class JoinListenerGetHideItem implements Listener {

	private Main plugin;

	public JoinListenerGetHideItem(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoinHideItem(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (plugin.gethideitem) {
			int slot = plugin.hideitemslot;
			// Name and lore must equal those built in PlayerInteractEntityListener, because that
			// listener matches the held item with ItemStack.equals.
			ItemStack hideitem = new ItemStack(
					Material.getMaterial(plugin.hideitem));
			ItemMeta hideitemmeta = hideitem.getItemMeta();
			hideitemmeta.setDisplayName("§6Hide players");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("§7Rightclick on a player");
			lore.add("§7to hide him");
			hideitemmeta.setLore(lore);
			hideitem.setItemMeta(hideitemmeta);
			// The slot is overwritten unconditionally, so anything already in it is discarded.
			p.getInventory().setItem(slot, hideitem);
			p.updateInventory();
		} else if (!plugin.gethideitem) {
			return;
		}
	}
}
