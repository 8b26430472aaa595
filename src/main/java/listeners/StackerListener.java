/*
 * Lets players pick up other players or mobs by right-clicking them, carrying them as passengers,
 * and throw them off with a left click into the air. Stacking needs hub.stack, an empty hand, no
 * liquid at the player's position, and the matching plugin switch: canstack for players,
 * canstackani for other entities. Players listed in plugin.nostack cannot be stacked. A throw
 * dismounts the passenger and launches it along the thrower's view direction, computed by
 * giveVektor.
 */
package listeners;

import main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class StackerListener implements Listener {

	private Main plugin;

	public StackerListener(Main plugin) {

		this.plugin = plugin;

	}

	@EventHandler
	public void onStack(PlayerInteractEntityEvent e) {

		Player p = e.getPlayer();
		Entity ent = e.getRightClicked();

		if (ent instanceof Player) {

			Player s = (Player) e.getRightClicked();

			if (!plugin.canstack) {

				return;

			}

			if (!p.hasPermission("hub.stack")) {

				return;

			}

			if (!plugin.nostack.contains(s.getName())) {

				// The block at the player's own position is tested, so stacking is refused while
				// standing in water or lava.
				if (p.getLocation().subtract(0.0D, 0.0D, 0.0D).getBlock().isLiquid()) {

					return;

				}

				if (!p.getItemInHand().getType().equals(Material.AIR)) {

					return;

				}

				p.setPassenger(s);
				p.sendMessage(plugin.prefix + "§7You stacked §e" + s.getName());
				s.sendMessage(plugin.prefix + "§7You were stacked by §e" + p.getName());

			} else {

				p.sendMessage(plugin.prefix + "Can't stack §e" + s.getName());

			}
		}

		else if (!(ent instanceof Player)) {

			if (!plugin.canstackani) {

				return;

			}

			if (!p.hasPermission("hub.stack")) {

				return;

			}

			if (p.getLocation().subtract(0.0D, 0.0D, 0.0D).getBlock().isLiquid()) {

				return;

			}

			if (!p.getItemInHand().getType().equals(Material.AIR)) {

				return;

			}

			// Non-player entities skip the nostack check and send no chat messages.
			p.setPassenger(ent);

		}

	}

	@EventHandler
	public void onInteractPassenger(PlayerInteractEvent e) {

		final Player p = e.getPlayer();
		Action a = e.getAction();

		Location loc = p.getLocation();

		if (a.equals(Action.LEFT_CLICK_AIR))

			if (p.getPassenger() instanceof Player) {

				Player pass = (Player) p.getPassenger();
				pass.leaveVehicle();
				// Scaling by 1.8 makes the launch stronger than a unit-length push.
				pass.setVelocity(giveVektor(loc).multiply(1.8D));
				p.playSound(p.getLocation(), Sound.GHAST_FIREBALL, 1.0F, 1.0F);
				pass.playSound(p.getLocation(), Sound.GHAST_FIREBALL, 1.0F, 1.0F);

			} else if (!(p.getPassenger() instanceof Player) && (p.getPassenger() instanceof LivingEntity)) {

				// Other living passengers get the same launch, but only the thrower hears the
				// sound.
				Entity ent = p.getPassenger();
				ent.leaveVehicle();
				ent.setVelocity(giveVektor(loc).multiply(1.8D));
				p.playSound(p.getLocation(), Sound.GHAST_FIREBALL, 1.0F, 1.0F);

			}

	}

	// Turns the location's pitch and yaw into a direction vector
	public Vector giveVektor(Location loc) {
		
		// Adding 90 degrees turns Minecraft's angles into spherical angles, so level pitch 0
		// becomes a 90 degree polar angle and gives no vertical push.
		double pitch = (loc.getPitch() + 90.0F) * Math.PI / 180.0D;
		double yaw = (loc.getYaw() + 90.0F) * Math.PI / 180.0D;
		double x = Math.sin(pitch) * Math.cos(yaw);
		double y = Math.sin(pitch) * Math.sin(yaw);
		double z = Math.cos(pitch);
		// The spherical z is the vertical part, so it goes into Bukkit's y slot. For yaw 0 and
		// pitch 0 the result is about (0, 0, 1), pointing along +z.
		return new Vector(x, z, y);
	}

}
