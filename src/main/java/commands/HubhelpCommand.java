/*
 * Answers the hubhelp command using the shared Main instance: a player with no arguments gets
 * plugin.sendHelp, a player with arguments gets the muchargs text, and a non-player sender gets
 * noplayer.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HubhelpCommand implements CommandExecutor {

	private Main plugin;

	public HubhelpCommand(Main instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("hubhelp")) {
		
				if (args.length == 0) {
					plugin.sendHelp(p);
				}
				
				if (args.length > 0) {
					p.sendMessage(plugin.muchargs);
				}
				
			}
		} else {
			sender.sendMessage(plugin.noplayer);
		}
		
		// True even after the error replies, so Bukkit never prints the command's usage line.
		return true;
	}
	
}
