// Stand-in for Bukkit 1.7's PlayerToggleFlightEvent: a player who may fly double-taps jump.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {

	public PlayerToggleFlightEvent(Player player) {
		// Gives no isFlying, which Bukkit's event has.
		super(player);
	}
}
