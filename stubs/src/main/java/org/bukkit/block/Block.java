// Stand-in for Bukkit 1.7's Block: one position of the stand-in world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private String position() {
		return x + " " + y + " " + z;
	}

	public Material getType() {
		return world.getType(position(), y);
	}

	public void setType(Material type) {
		world.setType(position(), type);
	}

	public int getTypeId() {
		return getType().getId();
	}

	/**
	 * Only WATER counts as liquid in this stub; Bukkit's Block also counts still water and lava.
	 */
	public boolean isLiquid() {
		return getType() == Material.WATER;
	}

	public boolean breakNaturally() {
		setType(Material.AIR);
		Bukkit.getServer().print("block at " + position() + " broken");
		return true;
	}

	public void setSignLines(String[] lines) {
		world.setSignLines(position(), lines);
	}

	public BlockState getState() {
		if (getType() != Material.SIGN_POST) {
			return new BlockState();
		}
		String[] lines = world.getSignLines(position());
		return new Sign(lines != null ? lines : new String[] {"", "", "", ""});
	}
}
