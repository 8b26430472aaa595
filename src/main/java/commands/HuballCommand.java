/*
 * Teleports every online player except the sender straight to one named hub, with no countdown,
 * for senders holding hub.huball. The hub name is used as typed, not lowercased, when reading
 * Hubs.<name> from the hub store.
 */
package commands;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HuballCommand implements CommandExecutor {

	private Main plugin;

	public HuballCommand(Main instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("huball")) {
		
				if (sender instanceof Player) {
					
					if (p.hasPermission("hub.huball")) {
						
						if (args.length == 0) {
							p.sendMessage(plugin.lessargs);
						}
						
						
						if (args.length == 1) {

								String hub = args[0];
								// The hub is treated as present when getString on its section path
								// is non-null; world and coordinates are then read as in the other
								// hub commands.
								if (plugin.hs.getString("Hubs."+hub) != null) {
									
									String world = plugin.hs.getString("Hubs."+hub+".World");
									double x = plugin.hs.getDouble("Hubs."+hub+".X");
									double y = plugin.hs.getDouble("Hubs."+hub+".Y");
									double z = plugin.hs.getDouble("Hubs."+hub+".Z");
									double yaw = plugin.hs.getDouble("Hubs."+hub+".Yaw");
									double pitch = plugin.hs.getDouble("Hubs."+hub+".Pitch");
									
									
									World w = Bukkit.getWorld(world);
									Location hubloc = new Location(w, x, y, z, (float) yaw,(float) pitch);
									
									// The sender is skipped by reference comparison and only gets
									// the summary message; with no other players online nobody
									// moves, but the message is still sent.
									for(Player all : Bukkit.getOnlinePlayers()) {
										if (all == p) {
											continue;
										}
										all.teleport(hubloc);
									}
									
									p.sendMessage(plugin.prefix + "§3Teleported everyone to hub §e" + hub);
									
								} else {
									p.sendMessage(plugin.prefix + "§cCan't teleport everyone to hub §e" + hub + " §cbecause it doesn't exist!");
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
		
		return true;
	}
	
}
