// Stand-in for Bukkit 1.7's PlayerMoveEvent: a player moves to a location.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	/**
	 * Gives no getFrom, getTo or setTo, which Bukkit's event has.
	 */
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
