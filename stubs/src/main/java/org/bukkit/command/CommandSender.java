// Stand-in for Bukkit 1.7's CommandSender: who typed a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
