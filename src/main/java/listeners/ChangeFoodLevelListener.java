/*
 * Blocks food level changes while the plugin's hunger flag is false. While it is true the change
 * is explicitly allowed, which overrides a cancel from an earlier listener.
 */
package listeners;

import main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class ChangeFoodLevelListener implements Listener {

	private Main plugin;

	public ChangeFoodLevelListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		if (plugin.hunger) {
			e.setCancelled(false);
		} else if (!plugin.hunger) {
			e.setCancelled(true);
		}
	}
}
