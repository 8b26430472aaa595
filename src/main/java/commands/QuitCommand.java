/*
 * Lets a player holding hub.quit disconnect themself: with no arguments the server kicks them, and
 * any argument instead gets the too-many-arguments message.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class QuitCommand implements CommandExecutor {

	private Main plugin;

	public QuitCommand(Main instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("quit")) {
		
				if (sender instanceof Player) {
					if (p.hasPermission("hub.quit")) {
						
						if (args.length == 0) {
							// plugin.quit is passed as the reason shown to the kicked player.
							p.kickPlayer(plugin.quit);
						}
						
						if (args.length > 0) {
							p.sendMessage(plugin.muchargs);
						}
						
					} else {
						p.sendMessage(plugin.noperm);
					}
					
				} else {
					sender.sendMessage(plugin.noplayer);
				}
			}
		}
		
		return true;
	}
	
}
