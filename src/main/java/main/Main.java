/*
 * Bootstraps the plugin: on enable it schedules a task that registers the event listeners and
 * commands, fills missing config.yml keys with defaults, creates Hubs.yml and turns '&' color
 * codes in message strings into '§'. Settings are read from getConfig() into public fields when
 * the instance is constructed. Each listener and command is built with this instance, so these
 * fields, the hub file and the maps and name lists are the state they share. On disable the
 * teleporting list is emptied and online players marked unstackable are switched back to
 * stackable.
 */
package main;

import commands.DelhubCommand;
import commands.GethubCommand;
import commands.HubCommand;
import commands.HuballCommand;
import commands.HubhelpCommand;
import commands.HubsCommand;
import commands.QuitCommand;
import commands.SethubCommand;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import listeners.BlockPlaceListener;
import listeners.ChangeFoodLevelListener;
import listeners.ChatListener;
import listeners.ChatListenerStyle;
import listeners.DoubleJumpListener;
import listeners.DropAntiStackItemListener;
import listeners.DropHideItemListener;
import listeners.DropItemListener;
import listeners.FallDamageListener;
import listeners.InteractListenerStacker;
import listeners.JoinListenerFire;
import listeners.JoinListenerGetAntiStackItem;
import listeners.JoinListenerGetHideItem;
import listeners.JoinListenerGetTeleportItem;
import listeners.JoinListenerTab;
import listeners.JoinLocListener;
import listeners.MotdListener;
import listeners.PlayerInteractEntityListener;
import listeners.PvpListener;
import listeners.QuitListener;
import listeners.QuitListenerInv;
import listeners.ShowPlayers;
import listeners.SignCreateListener;
import listeners.SignTeleportListener;
import listeners.StackerListener;
import listeners.TpItemListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public SimpleConfigManager manager;
	public SimpleConfig config;
	/**
	 * These initializers run when the server constructs the plugin, before onEnable and before
	 * editConfig writes defaults. On a first start the strings can be null and the numbers and
	 * flags zero or false; replaceIt reloads the server when any of its strings is null.
	 */
	public String prefix = getConfig().getString("Prefix");
	public String quit = getConfig().getString("QuitCommandMessage");
	public String tpitem = getConfig().getString("TeleportItem");
	public String antistackitem = getConfig().getString("AntiStackItem");
	public String joinmsg = getConfig().getString("JoinMessage");
	public String hideitem = getConfig().getString("HideItem");
	public String quitmsg = getConfig().getString("QuitMessage");
	public String optabcolor = getConfig().getString("OpTabColor");
	public String playertabcolor = getConfig().getString("PlayerTabColor");
	public String motd = getConfig().getString("Motd");
	public String opchat = getConfig().getString("OpChatStyle");
	public String playerchat = getConfig().getString("PlayerChatStyle");
	/**
	 * Built by concatenation, so a missing Prefix gives a string starting with the text null
	 * rather than a null value, and these four always pass replaceIt's null check.
	 */
	public String noplayer = getConfig().getString("Prefix") + "§cYou must be a player!";
	public String muchargs = getConfig().getString("Prefix") + "§cToo many arguments!";
	public String lessargs = getConfig().getString("Prefix") + "§cToo less arguments!";
	public String noperm = getConfig().getString("Prefix") + "§cYou don't have permissions!";
	
	/**
	 * Delays are in seconds, matching the defaults written in editConfig; the slots are inventory
	 * indexes, 0, 1 and 2 by default.
	 */
	public int cmddelay = getConfig().getInt("CommandTeleportDelay");
	public int itemdelay = getConfig().getInt("TeleportItemDelay");
	public int tpitemslot = getConfig().getInt("TeleportItemSlot");
	public int hideitemslot = getConfig().getInt("HideItemSlot");
	public int antistackitemslot = getConfig().getInt("AntiStackItemSlot");
	/**
	 * Maps from a String key to an Integer value; this class only creates them, and they are
	 * public so the components given this instance can share them.
	 */
	public HashMap<String, Integer> cmdschedu = new HashMap<String, Integer>();
	public HashMap<String, Integer> cmdschedu2 = new HashMap<String, Integer>();
	public HashMap<String, Integer> signschedu = new HashMap<String, Integer>();
	public HashMap<String, Integer> itemschedu = new HashMap<String, Integer>();
	
	public boolean perwarpperm = getConfig().getBoolean("PerWarpPermissions");
	public boolean gethideitem = getConfig().getBoolean("GetHideItemOnJoin");
	public boolean gettpitem = getConfig().getBoolean("GetTeleportItemOnJoin");
	public boolean tohub = getConfig().getBoolean("TeleportOnJoinToPrimaryHub");
	public boolean leaveclear = getConfig().getBoolean("ClearInventoryOnQuit");
	public boolean fire = getConfig().getBoolean("SpawnFireworkOnPlayerJoin");
	public boolean candrop = getConfig().getBoolean("CanDropTeleportItem");
	public boolean candrophide = getConfig().getBoolean("CanDropHideItem");
	public boolean candropstack = getConfig().getBoolean("CanDropAntiStackItem");
	public boolean djump = getConfig().getBoolean("DoubleJump");
	public boolean falldamage = getConfig().getBoolean("FallDamage");
	public boolean hunger = getConfig().getBoolean("Hunger");
	public boolean canchat = getConfig().getBoolean("CanChat");
	public boolean canstack = getConfig().getBoolean("StackPlayers");
	public boolean canstackani = getConfig().getBoolean("StackAnimals");
	public boolean getantistackitem = getConfig().getBoolean("GetAntiStackItem");
	public boolean pvp = getConfig().getBoolean("Pvp");
	
	/**
	 * The path is relative to the server's working directory. hs is loaded once, at construction;
	 * if the file does not exist yet, YamlConfiguration.loadConfiguration yields an empty
	 * configuration.
	 */
	public File file = new File("plugins/Hubbynator", "Hubs.yml");
	public FileConfiguration hs = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Both lists hold player names. teleporting is emptied on disable; nostack marks players who
	 * are unstackable, is emptied on enable and is checked and updated by clearStacker.
	 */
	public ArrayList<String> teleporting = new ArrayList<String>();
	public ArrayList<String> nostack = new ArrayList<String>();
	
	@Override
	public void onDisable(){
		System.out.println("[Hubbynator] Plugin deactivated!");
		teleporting.clear();
		if(Bukkit.getOnlinePlayers().length > 0){
			// Each online player goes through clearStacker, so anyone still in nostack who carries
			// the unstackable item is removed from the list and has the item in the anti-stack
			// slot relabelled as stackable before shutdown.
			for(Player all : Bukkit.getOnlinePlayers()){
				clearStacker(all);
			}
		}
	}
	
	@Override
	public void onEnable(){
		// Emptied on enable so names left from before a reload no longer count as unstackable.
		nostack.clear();
		System.out.println("[Hubbynator] Activating...");
		// Setup is deferred to a scheduled task rather than done inline in onEnable.
		enableThis();
		System.out.println("[Hubbynator] Plugin activated!");
	}
	
	/**
	 * Each listener gets this instance so it can read the shared fields; ShowPlayers is the one
	 * built with no arguments.
	 */
	public void registerEvents(){
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new SignTeleportListener(this), this);
		pm.registerEvents(new SignCreateListener(this), this);
		pm.registerEvents(new JoinListenerGetTeleportItem(this), this);
		pm.registerEvents(new JoinListenerGetHideItem(this), this);
		pm.registerEvents(new PlayerInteractEntityListener(this), this);
		pm.registerEvents(new ShowPlayers(), this);
		pm.registerEvents(new TpItemListener(this), this);
		pm.registerEvents(new JoinLocListener(this), this);
		pm.registerEvents(new QuitListener(this), this);
		pm.registerEvents(new QuitListenerInv(this), this);
		pm.registerEvents(new JoinListenerFire(this), this);
		pm.registerEvents(new DropItemListener(this), this);
		pm.registerEvents(new DropHideItemListener(this), this);
		pm.registerEvents(new JoinListenerTab(this), this);
		pm.registerEvents(new DoubleJumpListener(this), this);
		pm.registerEvents(new FallDamageListener(this), this);
		pm.registerEvents(new MotdListener(this), this);
		pm.registerEvents(new ChangeFoodLevelListener(this), this);
		pm.registerEvents(new BlockPlaceListener(this), this);
		pm.registerEvents(new ChatListener(this), this);
		pm.registerEvents(new ChatListenerStyle(this), this);
		pm.registerEvents(new JoinListenerGetAntiStackItem(this), this);
		pm.registerEvents(new StackerListener(this), this);
		pm.registerEvents(new InteractListenerStacker(this), this);
		pm.registerEvents(new DropAntiStackItemListener(this), this);
		pm.registerEvents(new PvpListener(this), this);
	}
	
	/**
	 * Each name must be declared in the plugin's plugin.yml, because getCommand returns null for a
	 * command that is not declared there.
	 */
	public void registerCommands(){
		getCommand("sethub").setExecutor(new SethubCommand(this));
		getCommand("delhub").setExecutor(new DelhubCommand(this));
		getCommand("hub").setExecutor(new HubCommand(this));
		getCommand("gethub").setExecutor(new GethubCommand(this));
		getCommand("huball").setExecutor(new HuballCommand(this));
		getCommand("quit").setExecutor(new QuitCommand(this));
		getCommand("hubs").setExecutor(new HubsCommand(this));
		getCommand("hubhelp").setExecutor(new HubhelpCommand(this));
	}
	
	/**
	 * Schedules the conversion 20 ticks later, about one second at the normal rate of 20 ticks per
	 * second. If all eleven checked strings are non-null, each '&' in them becomes '§'.
	 * TeleportItem, HideItem, AntiStackItem, OpChatStyle and PlayerChatStyle are not among them
	 * and keep their '&'.
	 */
	public void replaceIt(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
    		public void run(){
    			if((prefix != null) && (quit != null) && (optabcolor != null) 
    			&& (playertabcolor != null) && (joinmsg != null) && (quitmsg != null) && (motd != null)
    			&& (muchargs != null) && (lessargs != null) && (noperm != null) && (noplayer != null)){
    				ChatColor.translateAlternateColorCodes('&', prefix);
    				// The replacement touches every '&', even one not followed by a color code;
    				// for example "&7[&cHubbynator&7] " becomes "§7[§cHubbynator§7] ".
    				prefix = prefix.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', quit);
    				quit = quit.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', optabcolor);
    				optabcolor = optabcolor.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', playertabcolor);
    				playertabcolor = playertabcolor.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', joinmsg);
    				joinmsg = joinmsg.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', quitmsg);
    				quitmsg = quitmsg.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', motd);
    				motd = motd.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', muchargs);
    				muchargs = muchargs.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', lessargs);
    				lessargs = lessargs.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', noperm);
    				noperm = noperm.replace('&', '§');
    				ChatColor.translateAlternateColorCodes('&', noplayer);
    				noplayer = noplayer.replace('&', '§');
    			}else{
    				// Config values were not loaded yet, reload so they get read again
    				Bukkit.reload();
    			}
    		}
    	}, 20L);
	}
	
	/**
	 * Runs the startup steps in one scheduled task. replaceIt only schedules its own task, so
	 * loadHubs runs before the color conversion does.
	 */
	public void enableThis(){
		// A delay of 0 ticks runs the task on the first scheduler tick after enabling, not within
		// onEnable.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
        	public void run(){
				registerEvents();
				registerCommands();
				// editConfig must come before replaceIt so config.yml holds every key; the fields
				// were already read at construction, so new defaults only reach them after the
				// plugin is loaded again.
				editConfig();
				createHubsFile();
				replaceIt();
				loadHubs();
        	}
        }, 0L);
	}
	
	/**
	 * Opens config.yml through SimpleConfigManager with a three-line header. For each key that is
	 * missing, it writes the default value with its comment lines and saves. Existing values are
	 * never overwritten, so user edits survive. The fields above are not updated here.
	 */
	public void editConfig(){
		manager = new SimpleConfigManager(this);
		config = manager.getNewConfig("config.yml", new String[]{"Configuration file", "of", "Hubbynator"});
		if(!config.contains("Prefix")){
			// The prefix is also concatenated into noplayer, muchargs, lessargs and noperm.
			config.set("Prefix", "&7[&cHubbynator&7] ", "Define the prefix of this plugin");
			config.saveConfig();
		}
		if(!config.contains("QuitCommandMessage")){
			config.set("QuitCommandMessage", "&cThanks for playing on this server!:)", new String[]{"Define what will stand on the", "Minecraft screen when you type /quit"});
			config.saveConfig();
		}
		if(!config.contains("JoinMessage")){
			config.set("JoinMessage", " &7joined the server.", new String[]{"Define what the join message", "looks like"});
			config.saveConfig();
		}
		if(!config.contains("QuitMessage")){
			config.set("QuitMessage", " &7left the server.", new String[]{"Define what the quit message", "looks like"});
			config.saveConfig();
		}
		if(!config.contains("Motd")){
			config.set("Motd", "&cMinecraft Server", new String[]{"Define the Motd", "of the server"});
			config.saveConfig();
		}
		if(!config.contains("TeleportItem")){
			config.set("TeleportItem", "SLIME_BALL", new String[]{"Define what material the", "teleport item should be"});
			config.saveConfig();
		}
		if(!config.contains("HideItem")){
			config.set("HideItem", "BLAZE_ROD", new String[]{"Define what material the", "hide item should be"});
			config.saveConfig();
		}
		if(!config.contains("AntiStackItem")){
			config.set("AntiStackItem", "STICK", new String[]{"Define what material the", "anti stack item should be"});
			config.saveConfig();
		}
		if(!config.contains("TeleportItemSlot")){
			// Slot defaults 0, 1 and 2 keep the teleport, hide and anti-stack items apart.
			config.set("TeleportItemSlot", 0, new String[]{"Define to which slot the", "teleport item should go to"});
			config.saveConfig();
		}
		if(!config.contains("HideItemSlot")){
			config.set("HideItemSlot", 1, new String[]{"Define to which slot the", "hide item should go to"});
			config.saveConfig();
		}
		if(!config.contains("AntiStackItemSlot")){
			config.set("AntiStackItemSlot", 2, new String[]{"Define to which slot the", "anti stack item should go to"});
			config.saveConfig();
		}
		if(!config.contains("CommandTeleportDelay")){
			// Seconds, read into cmddelay at construction.
			config.set("CommandTeleportDelay", 3, new String[]{"Define after how many seconds", "you will be teleported when", "you type /hub"});
			config.saveConfig();
		}
		if(!config.contains("TeleportItemDelay")){
			config.set("TeleportItemDelay", 3, new String[]{"Define after how many seconds", "you will be teleported when", "you use the teleport item"});
			config.saveConfig();
		}
		if(!config.contains("GetTeleportItemOnJoin")){
			config.set("GetTeleportItemOnJoin", true, new String[]{"Define if you should get", "the teleport item when you join the servver"});
			config.saveConfig();
		}
		if(!config.contains("GetHideItemOnJoin")){
			config.set("GetHideItemOnJoin", true, new String[]{"Define if you should get", "the hide item when you join the server"});
			config.saveConfig();
		}
		if(!config.contains("TeleportOnJoinToPrimaryHub")){
			config.set("TeleportOnJoinToPrimaryHub", true, new String[]{"Define if a player should be teleported",  "to the primary hub when he joins the server"});
			config.saveConfig();
		}
		if(!config.contains("ClearInventoryOnQuit")){
			config.set("ClearInventoryOnQuit", true, new String[]{"Define if the inventory of a player should",  "be cleared when he quits the server"});
			config.saveConfig();
		}
		if(!config.contains("SpawnFireworkOnPlayerJoin")){
			config.set("SpawnFireworkOnPlayerJoin", true, new String[]{"Define if a random firework", "should be spawned when a player joins the server"});
			config.saveConfig();
		}
		if(!config.contains("CanDropTeleportItem")){
			config.set("CanDropTeleportItem", false, new String[]{"Define if the teleport", "item can be dropped"});
			config.saveConfig();
		}
		if(!config.contains("CanDropHideItem")){
			config.set("CanDropHideItem", false, new String[]{"Define if the hide", "item can be dropped"});
			config.saveConfig();
		}
		if(!config.contains("DoubleJump")){
			config.set("DoubleJump", true, new String[]{"Define if double jumping", "should be enabled or not"});
			config.saveConfig();
		}
		if(!config.contains("FallDamage")){
			// This key gets no save of its own; the saveConfig at the end of the method writes it.
			config.set("FallDamage", false, new String[]{"Define if fall damage", "should be enabled or not"});
		}
		if(!config.contains("Hunger")){
			config.set("Hunger", false, new String[]{"Define if hunger should be enabled or not"});
			config.saveConfig();
		}
		if(!config.contains("CanChat")){
			config.set("CanChat", true, new String[]{"Define if normal players", "are able to chat"});
			config.saveConfig();
		}
		if(!config.contains("StackPlayers")){
			config.set("StackPlayers", true, new String[]{"Define if players should", "be able to stack other players"});
			config.saveConfig();
		}
		if(!config.contains("StackAnimals")){
			config.set("StackAnimals", true, new String[]{"Define if players should", "be able to stack animals"});
			config.saveConfig();
		}
		if(!config.contains("GetAntiStackItem")){
			config.set("GetAntiStackItem", true, new String[]{"Define if players should", "get the anti stack item"});
			config.saveConfig();
		}
		if(!config.contains("CanDropAntiStackItem")){
			config.set("CanDropAntiStackItem", false, new String[]{"Define if players can", "drop the anti stack item"});
			config.saveConfig();
		}
		if(!config.contains("PerWarpPermissions")){
			config.set("PerWarpPermissions", false, new String[]{"Define if per-warp-permissions", "should be enabled or not"});
			config.saveConfig();
		}
		if(!config.contains("Pvp")){
			config.set("Pvp", false, new String[]{"Define if players should", "be able to hit each other"});
			config.saveConfig();
		}
		if(!config.contains("OpTabColor")){
			// The value is a bare color code such as &4, which replaceIt turns into §4.
			config.set("OpTabColor", "&4", new String[]{"Define the tab color of an operator", "Colors are &a - &f, &1 - &9"});
			config.saveConfig();
		}
		if(!config.contains("PlayerTabColor")){
			config.set("PlayerTabColor", "&a", new String[]{"Define the tab color of an normal player", "Colors are &a - &f, &1 - &9"});
			config.saveConfig();
		}
		if(!config.contains("OpChatStyle")){
			// %player% is stored as literal text here.
			config.set("OpChatStyle", "&7[&4Operator&7] &4%player%&f:&e&l ", new String[]{"Define the chat style", "of operators"});
			config.saveConfig();
		}
		if(!config.contains("PlayerChatStyle")){
			config.set("PlayerChatStyle", "&7[&aUser&7] &a%player%&f:&f ", new String[]{"Define the chat style", "of a normal player"});
			config.saveConfig();
		}
		// Persists FallDamage and anything else still unsaved; it runs even when no key was added.
		config.saveConfig();
	}
	
	public void loadConfig(){
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Creates an empty Hubs.yml only when none exists; an existing file is left untouched. An
	 * IOException, for example when the folder does not exist, is printed and otherwise ignored.
	 */
	public void createHubsFile(){
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			return;
		}
	}
	
	/**
	 * Sends a fixed list of lines, each starting with prefix, which after replaceIt carries '§'
	 * color codes instead of '&'.
	 */
	public void sendHelp(Player p){
		p.sendMessage(prefix + "§f§l|§r§e==============================================================§f§l|");
		p.sendMessage(prefix + "§3§lHere's a list of all available commands:");
		p.sendMessage(prefix + "§6/sethub primary §f§l| §r§cto set the primary hub");
		p.sendMessage(prefix + "§6/sethub [name] §f§l| §r§cto set a hub which has got the name [name]");
		p.sendMessage(prefix + "§6/delhub [name] §f§l| §r§cto delete the hub [name] if the hub exists");
		p.sendMessage(prefix + "§6/gethub [name] §f§l| §f§cto get the location of an existing hub");
		p.sendMessage(prefix + "§6/hub §f§l| §r§cto get teleported to the primary hub if the hub exists");
		p.sendMessage(prefix + "§6/hub [name] §f§l| §r§cto get teleported to the hub [name] if the hub exists");
		p.sendMessage(prefix + "§6/hubs §f§l| §r§cto get a list of existing hubs");
		p.sendMessage(prefix + "§6/huball [hubname] §f§l| §r§cto teleport all online players to the hub if it exists");
		p.sendMessage(prefix + "§6/hub reload §f§l| §r§cto reload the config");
		p.sendMessage(prefix + "§6/quit §f§l| §r§cto quit the server with a command");
		p.sendMessage(prefix + "§6/hubhelp §f§l| §r§cto get this menu");
		p.sendMessage(prefix + "§f§l|§r§e==============================================================§f§l|");
	}
	
	/**
	 * Returns true only when Integer.parseInt accepts the whole string. For example, "12" and "-3"
	 * give true, while "1.5", "", null and "99999999999" (beyond int range) all raise
	 * NumberFormatException and give false.
	 */
	public boolean isInt(String s){
		try {
			Integer.parseInt(s);
		} catch(NumberFormatException ex){
			return false;
		}
		return true;
	}
	
	/**
	 * Writes the hub configuration held in hs, loaded at construction, back to Hubs.yml; an
	 * IOException is printed and ignored.
	 */
	public void loadHubs(){
		hs.options().copyDefaults(true);
		try {
			hs.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the two anti-stack item variants, "Stackable" and "Unstackable", from the
	 * AntiStackItem material name. It acts only when the player is online, is in nostack and holds
	 * the unstackable variant. Then it removes the name and gives the item in the anti-stack slot
	 * the stackable meta. Every other case returns without changes.
	 */
	public void clearStacker(Player p){
		if(p.isOnline()){
			// Material.getMaterial looks the configured name up as a material name, STICK by
			// default.
			ItemStack asi = new ItemStack(Material.getMaterial(antistackitem));
			ItemMeta asimeta = asi.getItemMeta();
			asimeta.setDisplayName("§cStackable");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("§7You are stackable");
			lore.add("§7Rightclick to be unstackable");
			asimeta.setLore(lore);
			asi.setItemMeta(asimeta);
			ItemStack asi2 = new ItemStack(Material.getMaterial(antistackitem));
			ItemMeta asimeta2 = asi2.getItemMeta();
			asimeta2.setDisplayName("§cUnstackable");
			ArrayList<String> lore2 = new ArrayList<String>();
			lore2.add("§7You are unstackable");
			lore2.add("§7Rightclick to be stackable");
			asimeta2.setLore(lore2);
			asi2.setItemMeta(asimeta2);
			if(nostack.contains(p.getName())){
				// Inventory.contains with an ItemStack matches type, meta and amount, so only a
				// single unstackable item built exactly like asi2 counts.
				if(p.getInventory().contains(asi2)){
					nostack.remove(p.getName());
					// Only the meta of the item in antistackitemslot is replaced; the item itself
					// and its place in the inventory stay the same.
					p.getInventory().getItem(antistackitemslot).setItemMeta(asimeta);
				}else{
					return;
				}
			}else{
				return;
			}
		}else{
			return;
		}
	}
}
