/*
 * On join, restores full health (20.0) and food (20) and stops flight. Then, if tohub is on and a
 * primary hub is stored in plugin.hs, teleports the player there. The hub is read from the World,
 * X, Y, Z, Yaw and Pitch keys under Hubs.primary.
 */
package listeners;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinLocListener implements Listener {

	private Main plugin;

	public JoinLocListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.setHealth(20.0D);
		p.setFoodLevel(20);
		p.setFlying(false);
		// With no primary hub stored, get returns null and no teleport happens, but health, food
		// and flight are still reset.
		if (plugin.hs.get("Hubs.primary") != null) {
			if (plugin.tohub) {
				String world = plugin.hs.getString("Hubs.primary.World");
				double x = plugin.hs.getDouble("Hubs.primary.X");
				double y = plugin.hs.getDouble("Hubs.primary.Y");
				double z = plugin.hs.getDouble("Hubs.primary.Z");
				double yaw = plugin.hs.getDouble("Hubs.primary.Yaw");
				double pitch = plugin.hs.getDouble("Hubs.primary.Pitch");
				World w = Bukkit.getWorld(world);
				// Yaw and pitch are stored as doubles and narrowed to the floats Location takes.
				Location hub = new Location(w, x, y, z, (float) yaw,
						(float) pitch);
				p.teleport(hub);
			} else {
				return;
			}
		}
	}
}
