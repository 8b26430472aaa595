/*
 * For players only, cancels fall damage while falldamage is false and explicitly uncancels it
 * while true. Other damage causes and non-player entities are not touched.
 */
package listeners;

import main.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamageListener implements Listener {

	private Main plugin;

	public FallDamageListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerFall(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		if (ent instanceof Player) {
			if (!plugin.falldamage) {
				if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
					e.setCancelled(true);
				}
			} else if ((plugin.falldamage)
					&& (e.getCause().equals(EntityDamageEvent.DamageCause.FALL))) {
				e.setCancelled(false);
			}
			return;
		}
	}
}
