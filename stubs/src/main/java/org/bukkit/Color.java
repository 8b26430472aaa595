// Stand-in for Bukkit 1.7's Color: an RGB colour.
package org.bukkit;

public final class Color {

	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}

	public String toString() {
		return "rgb(" + red + "," + green + "," + blue + ")";
	}
}
