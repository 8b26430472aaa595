/*
 * Shows a player the stored world, coordinates, yaw and pitch of one hub, read from the plugin's
 * hub store under Hubs.<name> with the name lowercased. The hub.gethub permission is checked only
 * once exactly one argument is given, so zero or extra arguments get the argument-count messages
 * without any permission check.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GethubCommand implements CommandExecutor {

	private Main plugin;

	public GethubCommand(Main instance) {
		plugin = instance;
	}

	/**
	 * Always returns true, and only player senders get any reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("gethub")) {
		
				if (sender instanceof Player) {
					
					if (args.length == 0) {
						p.sendMessage(plugin.lessargs);
					} 
					
					
					if (args.length == 1) {

						if (p.hasPermission("hub.gethub")) {

							// Lowercasing matches SethubCommand, which stores keys in lower case,
							// so /gethub Spawn finds spawn.
							String hub = args[0].toLowerCase();
							// Presence is judged by the X key alone; the other fields are read
							// with getDouble, so a missing Y, for example, shows as 0.0.
							if (plugin.hs.get("Hubs."+hub+".X") != null) {
								
								String world = plugin.hs.getString("Hubs."+hub+".World");
								double x = plugin.hs.getDouble("Hubs."+hub+".X");
								double y = plugin.hs.getDouble("Hubs."+hub+".Y");
								double z = plugin.hs.getDouble("Hubs."+hub+".Z");
								double yaw = plugin.hs.getDouble("Hubs."+hub+".Yaw");
								double pitch = plugin.hs.getDouble("Hubs."+hub+".Pitch");
								
								p.sendMessage(plugin.prefix+ "§cLocation of hub §e" + hub + "§c:");
								p.sendMessage(plugin.prefix + "§3World: §e" + world);
								p.sendMessage(plugin.prefix + "§3X: §e" + x);
								p.sendMessage(plugin.prefix + "§3Y: §e" + y);
								p.sendMessage(plugin.prefix + "§3Z: §e" + z);
								p.sendMessage(plugin.prefix + "§3Yaw: §e" + yaw);
								p.sendMessage(plugin.prefix + "§3Pitch: §e" + pitch);
							} else {
								
								p.sendMessage(plugin.prefix+ "§cHub §e" + hub + " §cdoesn't exist!");
							}
						} else {
							p.sendMessage(plugin.noperm);
						}
						
					} 
					
					if (args.length > 1) {
						p.sendMessage(plugin.muchargs);
					}
					
				} else {
					sender.sendMessage(plugin.noplayer);
				}
			}
		}
		
		return true;
	}
	
}
