/*
 * Lists hub names to a player holding hub.hubs, taking the direct child keys of the Hubs section
 * in the hub store and joining them into one chat line; any argument is rejected.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HubsCommand implements CommandExecutor {

	private Main plugin;

	public HubsCommand(Main instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if (cmd.getName().equalsIgnoreCase("hubs")) {
				if (sender instanceof Player) {
					
					if (p.hasPermission("hub.hubs")) {
						
						if (args.length == 0) {
							
							if (plugin.hs.getConfigurationSection("Hubs") != null) {
								
								String str = plugin.prefix + "§3§lHubs: §e";

								// getKeys(false) yields only hub names, not their World or X
								// fields; each name is followed by a separator, so the line ends
								// with a trailing comma.
								for(String hubs : plugin.hs.getConfigurationSection("Hubs").getKeys(false)) {
									str += hubs + "§f, §e";
								}
								
								p.sendMessage(str);
							} else if (plugin.hs.getConfigurationSection("Hubs") == null) {
								p.sendMessage(plugin.prefix + "§cThere are no hubs!");
							}
							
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
