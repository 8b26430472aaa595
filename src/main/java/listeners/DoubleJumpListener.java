/*
 * Gives survival players a double jump while djump is on. Each move on the ground and outside
 * liquid re-enables flight, so the player's next flight toggle raises an event. That toggle is
 * cancelled, flight is removed again, and the player is launched up and along the look direction
 * with a sound. This allows one boost per landing.
 */
package listeners;

import main.Main;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

public class DoubleJumpListener implements Listener {

	private Main plugin;

	public DoubleJumpListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onWalk(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (plugin.djump) {
			if (p.getGameMode() != GameMode.SURVIVAL) {
				return;
			} else {
				// Checks the block at the player's own position, so standing in water or lava does
				// not re-arm the jump.
				if (!p.getLocation().subtract(0.0D, 0.0D, 0.0D).getBlock()
						.isLiquid()) {
					if (p.isOnGround()) {
						p.setAllowFlight(true);
					}
				}
				return;
			}
		} else if (!plugin.djump) {
			return;
		}
	}

	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent e) {
		if (plugin.djump) {
			Player p = e.getPlayer();
			Vector vec = new Vector();
			if (p.getGameMode() == GameMode.SURVIVAL) {
				// Cancelling the toggle and clearing allow-flight keeps the player from actually
				// flying. The jump is re-armed only by onWalk after landing.
				e.setCancelled(true);
				p.setAllowFlight(false);
				p.setFlying(false);
				vec.setY(0.2D);
				vec.multiply(1.12D);
				vec.setY(1.11D);
				// Normalising (0, 1.11, 0) leaves (0, 1, 0), so the upward part is always exactly
				// 1.
				vec.normalize();
				// Example: looking straight north, direction (0, 0, -1) times 1.4 gives a final
				// velocity of (0, 1, -1.4).
				vec.add(p.getLocation().getDirection().multiply(1.4));
				p.setVelocity(vec);
				p.playSound(p.getLocation(), Sound.GHAST_FIREBALL, 1.0F, 1.0F);
				return;
			} else {
				return;
			}
		}
	}
}
