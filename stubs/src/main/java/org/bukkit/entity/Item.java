// Stand-in for Bukkit 1.7's Item: a dropped item stack.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

	private final ItemStack stack;

	public Item(ItemStack stack, Location location) {
		super("item", location);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
