/*
 * Teleports a player to a stored hub after a countdown, or reloads the plugin config. With no
 * arguments it targets Hubs.primary; with one argument other than reload it targets Hubs.<name>.
 * Each teleport adds the player's name to plugin.teleporting and schedules a repeating sync task,
 * keeping its id in cmdschedu for the primary hub or cmdschedu2 for named hubs. The task counts
 * down once per second, teleports, then cancels itself and clears both entries.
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

public class HubCommand implements CommandExecutor {

	private Main plugin;

	public HubCommand(Main instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("hub")) {
				
				if (sender instanceof Player) {
					
					if (args.length == 0) {
						
						if (p.hasPermission("hub.primary")) {
							
							if (plugin.hs.get("Hubs.primary") != null) {
								
								// Already counting down: the request is dropped silently instead
								// of starting a second task.
								if(plugin.teleporting.contains(p.getName())) {
								} else {
							
								
								String world = plugin.hs.getString("Hubs.primary.World");
								double x = plugin.hs.getDouble("Hubs.primary.X");
								double y = plugin.hs.getDouble("Hubs.primary.Y");
								double z = plugin.hs.getDouble("Hubs.primary.Z");
								double yaw = plugin.hs.getDouble("Hubs.primary.Yaw");
								double pitch = plugin.hs.getDouble("Hubs.primary.Pitch");
								
								// The Location is built now, so the player lands where the hub
								// stood when the command ran, even if it changes during the
								// countdown.
								World w = Bukkit.getWorld(world);
								final Location hub = new Location(w, x, y, z, (float) yaw,(float) pitch);
								
								
									plugin.teleporting.add(p.getName());
									// The first run is immediate and the period is 20 ticks, or
									// one second; with cmddelay 3 the player sees 3, 2 and 1 at 0,
									// 1 and 2 seconds and is teleported on the fourth run, 3
									// seconds in.
									plugin.cmdschedu.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
									// The countdown is copied from plugin.cmddelay when the task
									// is created, so each task decrements its own value.
									int delay = plugin.cmddelay;

									@Override
									public void run() {
										if (delay >= 1) {
											p.sendMessage(plugin.prefix + "§3Teleporting in §e" + delay);
											delay--;
										} else if (delay == 0) {
											p.teleport(hub);
											// remove returns the stored task id that cancelTask
											// needs; both this entry and the name in teleporting
											// must go, or later /hub requests by this player would
											// be ignored.
											Bukkit.getScheduler().cancelTask(plugin.cmdschedu.remove(p.getName()));
											plugin.teleporting.remove(p.getName());
											// Refreshes plugin.cmddelay from the
											// CommandTeleportDelay config value after each
											// teleport.
											plugin.cmddelay = plugin.getConfig().getInt("CommandTeleportDelay");
										}
									}
								}, 0L, 20L));
								}
								
								
							} else {
								p.sendMessage(plugin.prefix + "§cCan't teleport to the primary hub because it doesn't exist!");
							}
							
						} else {
							p.sendMessage(plugin.noperm);
						}
						
					}

					if (args.length == 1) {
						
						if (args[0].equalsIgnoreCase("reload")) {
							if (p.hasPermission("hub.reload")) {
								// A changed CommandTeleportDelay reaches plugin.cmddelay only when
								// a countdown finishes and rereads it.
								plugin.reloadConfig();
								p.sendMessage(plugin.prefix + "§aConfig reloaded!");
							} else {
								p.sendMessage(plugin.noperm);
							}
						}
						
					}
					
					// if hub perwarpperm= true, there will be a permission for each hub
					if (args.length == 1 && args[0].equalsIgnoreCase("reload") != true) {
						
						if (plugin.perwarpperm == true) {
							
							// The permission node uses the argument as typed while the lookup
							// lowercases it, so /hub Spawn checks hub.hub.Spawn but goes to spawn.
							if (p.hasPermission("hub.hub."+args[0])) {
								
								if (plugin.hs.get("Hubs."+args[0].toLowerCase()) != null) {
									
									if(plugin.teleporting.contains(p.getName())) {
									} else {
									
									String hub = args[0].toLowerCase();
									
									String world = plugin.hs.getString("Hubs."+hub+".World");
									double x = plugin.hs.getDouble("Hubs."+hub+".X");
									double y = plugin.hs.getDouble("Hubs."+hub+".Y");
									double z = plugin.hs.getDouble("Hubs."+hub+".Z");
									double yaw = plugin.hs.getDouble("Hubs."+hub+".Yaw");
									double pitch = plugin.hs.getDouble("Hubs."+hub+".Pitch");
									
									
									World w = Bukkit.getWorld(world);
									final Location hubby = new Location(w, x, y, z, (float) yaw,(float) pitch);
									
									
										plugin.teleporting.add(p.getName());
										plugin.cmdschedu2.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
										int delay = plugin.cmddelay;

										@Override
										public void run() {
											// Same countdown as the primary hub, but the task id
											// is kept in cmdschedu2, apart from primary-hub tasks.
											if (delay > 0) {
												p.sendMessage(plugin.prefix + "§3Teleporting in §e" + delay);
												delay--;
											} else if (delay == 0) {
												p.teleport(hubby);
												Bukkit.getScheduler().cancelTask(plugin.cmdschedu2.remove(p.getName()));
												plugin.teleporting.remove(p.getName());
												plugin.cmddelay = plugin.getConfig().getInt("CommandTeleportDelay");
											}
										}
									}, 0L, 20L));
									}
									
								} else {
									p.sendMessage(plugin.prefix + "§cCan't teleport to hub §e" + args[0] + " §cbecause it doesn't exist!");
								}
								
							} else {
								p.sendMessage(plugin.noperm);
							}
							
						} else if (plugin.perwarpperm == false) {
							
							if (p.hasPermission("hub.hub")) {
								
								// Same flow as the branch above; only the permission differs, with
								// one hub.hub node covering every hub.
								if (plugin.hs.get("Hubs."+args[0].toLowerCase()) != null) {
									if(plugin.teleporting.contains(p.getName())) {
									} else {
									
									String hub = args[0].toLowerCase();
									
									String world = plugin.hs.getString("Hubs."+hub+".World");
									double x = plugin.hs.getDouble("Hubs."+hub+".X");
									double y = plugin.hs.getDouble("Hubs."+hub+".Y");
									double z = plugin.hs.getDouble("Hubs."+hub+".Z");
									double yaw = plugin.hs.getDouble("Hubs."+hub+".Yaw");
									double pitch = plugin.hs.getDouble("Hubs."+hub+".Pitch");
									
									
									World w = Bukkit.getWorld(world);
									final Location hubby = new Location(w, x, y, z, (float) yaw,(float) pitch);
									
									
										plugin.teleporting.add(p.getName());
										plugin.cmdschedu2.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
										int delay = plugin.cmddelay;

										@Override
										public void run() {
											if (delay > 0) {
												p.sendMessage(plugin.prefix + "§3Teleporting in §e" + delay);
												delay--;
											} else if (delay == 0) {
												p.teleport(hubby);
												Bukkit.getScheduler().cancelTask(plugin.cmdschedu2.remove(p.getName()));
												plugin.teleporting.remove(p.getName());
												plugin.cmddelay = plugin.getConfig().getInt("CommandTeleportDelay");
											}
										}
									}, 0L, 20L));
									}
									
								} else {
									p.sendMessage(plugin.prefix + "§cCan't teleport to hub §e" + args[0] + " §cbecause it doesn't exist!");
								}
								
							} else {
								p.sendMessage(plugin.noperm);
							}
							
							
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
