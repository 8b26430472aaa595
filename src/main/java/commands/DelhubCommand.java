/*
 * Deletes a named hub for a player holding hub.delhub. The name is lowercased, its whole section
 * under Hubs is removed from the plugin's hub store when an X coordinate is recorded there, and
 * loadHubs is then called.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelhubCommand implements CommandExecutor {

	private Main plugin;

	public DelhubCommand(Main instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("delhub")) {
		
				if (sender instanceof Player) {
					if (p.hasPermission("hub.delhub")) {
						
						if (args.length == 0) {
							p.sendMessage(plugin.lessargs);
						}
						
						if (args.length == 1) {
								String hub = args[0].toLowerCase();
								// A hub counts as present only when its X entry exists, matching
								// the keys SethubCommand writes.
								if (plugin.hs.get("Hubs."+hub+".X") != null) {
									
									plugin.hs.set("Hubs."+hub, null);
									plugin.loadHubs();
									p.sendMessage(plugin.prefix + "§3Deleted hub §e" + hub + "§3!");
									
								} else {
									
									p.sendMessage(plugin.prefix+ "§cCan't delete hub §e" + hub + " §cbecause it doesn't exist!");
								}
						} 
						
						if (args.length > 1) {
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
		
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}
	
}
