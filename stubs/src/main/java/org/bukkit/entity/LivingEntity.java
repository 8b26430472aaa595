// Stand-in for Bukkit 1.7's LivingEntity: an entity with health, such as the pig the console spawns.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LivingEntity extends Entity {

	private double health = 20;

	public LivingEntity(String name, Location location) {
		super(name, location);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		Bukkit.getServer().print(name + " health " + health);
	}
}
