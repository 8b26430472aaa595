// Stand-in for the Minecraft server behind Bukkit 1.7: one world, the online players, the plug-ins with their
// listeners, commands and tasks, and a line printed for everything a player or the world would show.
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	// The plugin.yml of the plug-in being created, read by JavaPlugin's constructor
	public Map<String, Object> loading;
	private final PrintStream out;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private boolean stopped;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		out.println(line);
	}

	// Loads the plug-in whose plugin.yml is on the class path, as a server loads one from its plugins folder
	public void load() throws Exception {
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			enable(new Yaml().<Map<String, Object>>load(in));
		}
	}

	private void enable(Map<String, Object> description) throws Exception {
		loading = description;
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugins.add(plugin);
		print("Enabling " + description.get("name"));
		plugin.onEnable();
	}

	private void disable(JavaPlugin plugin) {
		print("Disabling " + plugin.getDescription().get("name"));
		plugin.onDisable();
		pluginManager.unregister(plugin);
		scheduler.cancelTasks(plugin);
		plugins.remove(plugin);
	}

	public void reload() {
		for (JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
			disable(plugin);
			try {
				enable(plugin.getDescription());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Disables the plug-ins while the players are still online
	public void stop() {
		for (JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
			disable(plugin);
		}
		stopped = true;
		print("Server stopped");
	}

	public boolean isStopped() {
		return stopped;
	}

	public void tick() {
		scheduler.tick();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void permit(String name, String permission) {
		if (!permissions.containsKey(name)) {
			permissions.put(name, new HashSet<String>());
		}
		permissions.get(name).add(permission);
	}

	public boolean hasPermission(String name, String permission) {
		return permissions.containsKey(name) && permissions.get(name).contains(permission);
	}

	public void join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, 0.5, 64, 0.5, 0, 0));
		players.put(name, player);
		print("join message: " + pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage());
	}

	public void quit(Player player) {
		print("quit message: " + pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game")).getQuitMessage());
		players.remove(player.getName());
	}

	// Runs a command typed by a player; false when no plug-in serves it
	public boolean dispatch(Player player, String line) {
		String[] words = line.substring(1).split(" ");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		for (JavaPlugin plugin : plugins) {
			if (plugin.getCommand(words[0]) != null) {
				return plugin.getCommand(words[0]).execute(player, words[0], args);
			}
		}
		return false;
	}
}
