// Stand-in for Bukkit 1.7's Material: the materials of the plug-in's items and of the stand-in's world, with their 1.7 ids.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), WATER(8), SIGN_POST(63), STICK(280), SLIME_BALL(341), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
