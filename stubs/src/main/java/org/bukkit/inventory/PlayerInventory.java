// Stand-in for Bukkit 1.7's PlayerInventory: 36 slots and the held hotbar slot.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class PlayerInventory {

	private final String owner;
	private final ItemStack[] items = new ItemStack[36];
	private int held;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * No range check here; Bukkit rejects a slot outside 0 to 8 with an IllegalArgumentException.
	 */
	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	public ItemStack getItemInHand() {
		return items[held] != null ? items[held] : new ItemStack(Material.AIR);
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(items).contains(item);
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
		Bukkit.getServer().print(owner + " inventory cleared");
	}
}
