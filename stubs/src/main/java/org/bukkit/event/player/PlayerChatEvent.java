// Stand-in for Bukkit 1.7's PlayerChatEvent: a chat line, shown as String.format(format, name, message).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {

	private final String message;
	private String format = "<%1$s> %2$s";

	public PlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		// Stores any format; Bukkit's setFormat tries it and throws on a bad one.
		this.format = format;
	}
}
