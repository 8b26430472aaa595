/*
 * Toggles a player between "stackable" and "unstackable" when they right-click with the
 * antistackitem. Each event builds both variants of that item (same material, different name and
 * lore) and compares the held stack with them to decide the swap. Going unstackable needs
 * hub.stack.bypass and adds the player's name to plugin.nostack. Going back removes the name. The
 * new variant goes into antistackitemslot, with a sound and a prefixed message.
 */
package listeners;

import java.util.ArrayList;

import main.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListenerStacker implements Listener {

	private Main plugin;

	public InteractListenerStacker(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInteractStacker(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action action = e.getAction();
		// This stack must stay identical in name and lore to the one JoinListenerGetAntiStackItem
		// hands out, or the equals check below never matches it.
		ItemStack asi = new ItemStack(
				Material.getMaterial(plugin.antistackitem));
		ItemMeta asimeta = asi.getItemMeta();
		asimeta.setDisplayName("§cStackable");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7You are stackable");
		lore.add("§7Rightclick to be unstackable");
		asimeta.setLore(lore);
		asi.setItemMeta(asimeta);
		ItemStack asi2 = new ItemStack(
				Material.getMaterial(plugin.antistackitem));
		ItemMeta asimeta2 = asi2.getItemMeta();
		asimeta2.setDisplayName("§cUnstackable");
		ArrayList<String> lore2 = new ArrayList<String>();
		lore2.add("§7You are unstackable");
		lore2.add("§7Rightclick to be stackable");
		asimeta2.setLore(lore2);
		asi2.setItemMeta(asimeta2);
		// Only right clicks, on air or on a block, are handled. Left clicks have no effect.
		if ((action.equals(Action.RIGHT_CLICK_AIR))
				| (action.equals(Action.RIGHT_CLICK_BLOCK))) {
			// ItemStack.equals compares material, amount and meta, so a held stack of two or more,
			// or a renamed item, is not recognised.
			if (p.getItemInHand().equals(asi)) {
				if (p.hasPermission("hub.stack.bypass")) {
					// remove takes every exactly matching stack from the inventory before the
					// other variant is put into the configured slot.
					p.getInventory().remove(asi);
					p.getInventory().setItem(plugin.antistackitemslot, asi2);
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
					p.updateInventory();
					plugin.nostack.add(p.getName());
					p.sendMessage(plugin.prefix + "§7You are unstackable now!");
				} else {
					p.sendMessage(plugin.noperm);
				}
			} else if (p.getItemInHand().equals(asi2)) {
				// There is no permission check on this path, so anyone holding the unstackable
				// variant can switch back.
				p.getInventory().remove(asi2);
				p.getInventory().setItem(plugin.antistackitemslot, asi);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				p.updateInventory();
				plugin.nostack.remove(p.getName());
				p.sendMessage(plugin.prefix + "§7You are stackable now!");
			}
			return;
		}
	}
}
