/*
 * Hides a player from the clicker when the clicker right-clicks them while holding the exact "Hide
 * players" item. Players with hub.hideplayers hide the target, and every online player hears a
 * level-up sound at the target's spot. Players without it get the noperm message. Clicks on
 * non-player entities, or with any other item, do nothing.
 */
package listeners;

import java.util.ArrayList;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractEntityListener implements Listener {

	private Main plugin;

	public PlayerInteractEntityListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onHide(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		Entity ent = e.getRightClicked();
		// Must equal the stack from JoinListenerGetHideItem in material, amount, name and lore,
		// since the held item is compared with equals.
		ItemStack hideitem = new ItemStack(
				Material.getMaterial(plugin.hideitem));
		ItemMeta hideitemmeta = hideitem.getItemMeta();
		hideitemmeta.setDisplayName("§6Hide players");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§7Rightclick on a player");
		lore.add("§7to hide him");
		hideitemmeta.setLore(lore);
		hideitem.setItemMeta(hideitemmeta);
		if (ent instanceof Player) {
			Player r = (Player) e.getRightClicked();
			if (p.getItemInHand().equals(hideitem)) {
				if (p.hasPermission("hub.hideplayers")) {
					// hidePlayer changes only what p sees; r stays visible to everyone else.
					p.hidePlayer(r);
					// The sound plays to every online player, at the hidden player's location
					// rather than the clicker's.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(r.getLocation(), Sound.LEVEL_UP, 1.0F,
								1.0F);
					}
				} else {
					p.sendMessage(plugin.noperm);
					return;
				}
			}
		}
	}
}
