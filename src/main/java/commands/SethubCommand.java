/*
 * Records the sender's current world, x, y, z, yaw and pitch as a hub under Hubs.<name> in the hub
 * store, then writes the store to plugin.file at once. Names are lowercased for the keys, so Spawn
 * and spawn share one entry, and setting an existing name overwrites its fields. primary is stored
 * the same way; only its confirmation message differs, in bold.
 */
package commands;

import java.io.IOException;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SethubCommand implements CommandExecutor {

	private Main plugin;

	public SethubCommand(Main instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("sethub")) {
				
				if (sender instanceof Player) {
					
					if (p.hasPermission("hub.sethub")) {
						

						if (args.length == 0) {
							p.sendMessage(plugin.lessargs);
						}
						
						if (args.length == 1) {
							if (args[0].equalsIgnoreCase("primary") != true) {
								String hub = args[0];
								String world = p.getWorld().getName();
								double x = p.getLocation().getX();
								double y = p.getLocation().getY();
								double z = p.getLocation().getZ();
								// Yaw and pitch are floats in a Location and are stored here as
								// doubles; HubCommand narrows them back to float when it
								// teleports.
								double yaw = p.getLocation().getYaw();
								double pitch = p.getLocation().getPitch();
								plugin.hs.set("Hubs."+hub.toLowerCase()+".World", world);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".X", x);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Y", y);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Z", z);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Yaw", yaw);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Pitch", pitch);
		
								// Save the hubs to their file
								try {
									// Saving right after the sets keeps the file in step with
									// memory; if the write fails, the stack trace is printed and
									// the player is still told the hub was set, with the change
									// held only in memory.
									plugin.hs.save(plugin.file);
								} catch (IOException e) {
									e.printStackTrace();
								}
								
								// The message echoes the name as typed, though the key is
								// lowercased.
								p.sendMessage(plugin.prefix + "§3Set hub §e" + hub + "§3!");
							} else if (args[0].equalsIgnoreCase("primary")) {
								String hub = args[0];
								String world = p.getWorld().getName();
								double x = p.getLocation().getX();
								double y = p.getLocation().getY();
								double z = p.getLocation().getZ();
								double yaw = p.getLocation().getYaw();
								double pitch = p.getLocation().getPitch();
								plugin.hs.set("Hubs."+hub.toLowerCase()+".World", world);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".X", x);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Y", y);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Z", z);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Yaw", yaw);
								plugin.hs.set("Hubs."+hub.toLowerCase()+".Pitch", pitch);
		
								// Save the hubs to their file
								try {
									plugin.hs.save(plugin.file);
								} catch (IOException e) {
									e.printStackTrace();
								}
								
								p.sendMessage(plugin.prefix + "§3§lSet hub §e§l" + hub + "§3§l!");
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
