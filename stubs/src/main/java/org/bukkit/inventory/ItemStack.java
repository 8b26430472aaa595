// Stand-in for Bukkit 1.7's ItemStack: equal when type, amount and meta are alike.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	/**
	 * Fixed at 1 in this stub; Bukkit's ItemStack lets the amount be set.
	 */
	private final int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && meta.equals(stack.meta);
	}

	public int hashCode() {
		return type.hashCode() * 31 + meta.hashCode();
	}

	public String toString() {
		return type + " x" + amount + meta;
	}
}
