/*
 * On join, while getantistackitem is true, puts a single "Stackable" item of the antistackitem
 * material into antistackitemslot. Whatever was in that slot is replaced, and the client's
 * inventory view is refreshed.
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

public class JoinListenerGetAntiStackItem implements Listener {

	private Main plugin;

	public JoinListenerGetAntiStackItem(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoinAntiStackItem(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		int slot = plugin.antistackitemslot;
		if (plugin.getantistackitem) {
			// Name and lore must match the "Stackable" stack in InteractListenerStacker, which
			// recognises the item only through ItemStack.equals.
			ItemStack asi = new ItemStack(
					Material.getMaterial(plugin.antistackitem));
			ItemMeta asimeta = asi.getItemMeta();
			asimeta.setDisplayName("§cStackable");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("§7You are stackable");
			lore.add("§7Rightclick to be unstackable");
			asimeta.setLore(lore);
			asi.setItemMeta(asimeta);
			// setItem overwrites the slot without checking it, so an item already there is lost.
			p.getInventory().setItem(slot, asi);
			p.updateInventory();
		} else if (!plugin.getantistackitem) {
			return;
		}
	}
}
