/*
 * When both the damaged entity and the damager are players, cancels the hit while pvp is false and
 * explicitly uncancels it while true. Hits by projectiles give the projectile as damager, so they
 * fall outside this check.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvpListener implements Listener {

	private Main plugin;

	public PvpListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPvp(EntityDamageByEntityEvent e) {
		Entity ent = e.getEntity();
		Entity dam = e.getDamager();
		if ((ent instanceof Player) && (dam instanceof Player)) {
			if (plugin.pvp) {
				e.setCancelled(false);
			} else if (!plugin.pvp) {
				e.setCancelled(true);
			}
			return;
		}
	}
}
