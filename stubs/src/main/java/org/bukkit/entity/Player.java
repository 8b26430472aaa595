// Stand-in for Bukkit 1.7's Player: an online player of the stand-in server; what he would see is printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

	private final boolean op;
	private final PlayerInventory inventory;
	private final Set<String> hidden = new HashSet<String>();
	private String listName;
	private int foodLevel = 20;
	private boolean allowFlight, flying;

	public Player(String name, boolean op, Location location) {
		super(name, location);
		this.op = op;
		this.listName = name;
		this.inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op || Bukkit.getServer().hasPermission(name, permission);
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(name) == this;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	/**
	 * No PlayerTeleportEvent is fired here, unlike Bukkit, whose teleport calls one first.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		Bukkit.getServer().print(name + " teleported to " + location);
		return true;
	}

	public void kickPlayer(String reason) {
		Bukkit.getServer().print(name + " kicked: " + reason);
		Bukkit.getServer().quit(this);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	// The stand-in has no client whose inventory view could lag behind
	public void updateInventory() {
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		Bukkit.getServer().print(name + " food " + foodLevel);
	}

	/**
	 * Always SURVIVAL in this stub, whatever the player's mode; Bukkit returns the player's actual
	 * game mode.
	 */
	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public boolean isOnGround() {
		Material below = getLocation().subtract(0, 1, 0).getBlock().getType();
		return below != Material.AIR && below != Material.WATER;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		if (this.allowFlight != allowFlight) {
			Bukkit.getServer().print(name + (allowFlight ? " may fly" : " may not fly"));
		}
		this.allowFlight = allowFlight;
	}

	public void setFlying(boolean flying) {
		if (this.flying != flying) {
			Bukkit.getServer().print(name + (flying ? " flies" : " stops flying"));
		}
		this.flying = flying;
	}

	/**
	 * Location, volume and pitch are ignored here; Bukkit plays the sound at that location with
	 * them.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print(name + " hears " + sound);
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
		Bukkit.getServer().print(name + " list name " + listName);
	}

	public void hidePlayer(Player player) {
		if (hidden.add(player.name)) {
			Bukkit.getServer().print(name + " no longer sees " + player.name);
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player.name)) {
			Bukkit.getServer().print(name + " sees " + player.name + " again");
		}
	}
}
