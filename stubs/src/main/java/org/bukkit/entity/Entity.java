// Stand-in for Bukkit 1.7's Entity: a named thing in the world that can carry another.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	protected final String name;
	protected Location location;
	private Entity passenger, vehicle;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	// Stand-in server only: moves the entity without a teleport
	public void moveTo(Location location) {
		this.location = location;
	}

	public void setVelocity(Vector velocity) {
		Bukkit.getServer().print(name + " velocity " + velocity);
	}

	public boolean setPassenger(Entity passenger) {
		this.passenger = passenger;
		passenger.vehicle = this;
		Bukkit.getServer().print(name + " carries " + passenger.name);
		return true;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public boolean leaveVehicle() {
		if (vehicle == null) {
			return false;
		}
		Bukkit.getServer().print(name + " is thrown off " + vehicle.name);
		vehicle.passenger = null;
		vehicle = null;
		return true;
	}
}
