// Stand-in for Bukkit 1.7's World: solid ground under y=64, air above unless a block is set; signs keep their lines.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private final Map<String, String[]> signs = new HashMap<String, String[]>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(String position, int y) {
		Material type = blocks.get(position);
		return type != null ? type : y < 64 ? Material.GRASS : Material.AIR;
	}

	public void setType(String position, Material type) {
		blocks.put(position, type);
		signs.remove(position);
	}

	public String[] getSignLines(String position) {
		return signs.get(position);
	}

	public void setSignLines(String position, String[] lines) {
		signs.put(position, lines);
	}

	/**
	 * Spawning here only builds the entity through a constructor taking a Location and prints a
	 * line; Bukkit's World.spawn places a real entity in the world.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		try {
			T entity = clazz.getConstructor(Location.class).newInstance(location);
			Bukkit.getServer().print("spawned " + clazz.getSimpleName() + " at " + location);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
