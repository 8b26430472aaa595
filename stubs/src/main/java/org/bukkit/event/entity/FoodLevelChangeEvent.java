// Stand-in for Bukkit 1.7's FoodLevelChangeEvent: a player's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {

	/**
	 * Final here, with no setFoodLevel, which Bukkit's event has.
	 */
	private final int level;

	public FoodLevelChangeEvent(Player player, int level) {
		super(player);
		this.level = level;
	}

	public int getFoodLevel() {
		return level;
	}
}
