// Stand-in for Bukkit 1.7's FireworkEffect: type, colours, flicker and trail, made by its builder.
package org.bukkit;

public final class FireworkEffect {

	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Builder builder;

	private FireworkEffect(Builder builder) {
		this.builder = builder;
	}

	public static Builder builder() {
		return new Builder();
	}

	public String toString() {
		return builder.type + " color " + builder.color + " fade " + builder.fade + " flicker " + builder.flicker + " trail " + builder.trail;
	}

	public static final class Builder {

		private Type type = Type.BALL;
		private Color color, fade;
		private boolean flicker, trail;

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * A second withColor or withFade replaces the colour here, while Bukkit's builder adds
		 * each one to a list.
		 */
		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		public Builder withFade(Color fade) {
			this.fade = fade;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
