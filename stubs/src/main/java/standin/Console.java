// Stand-in server's console: starts the server with the plug-in on the class path and runs the lines of
// shared/standin.md typed on standard input, 20 ticks a second, until the input ends or says stop.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;

public class Console {

	private final Server server;
	private final boolean realTime;

	// realTime: a wait sleeps 50 ms a tick; tests let the ticks pass at once
	public Console(Server server, boolean realTime) {
		this.server = server;
		this.realTime = realTime;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.load();
		Console console = new Console(server, true);
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (!server.isStopped()) {
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			try {
				if (line == null) {
					server.tick();
				} else {
					console.run(line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	private <T extends Event> T call(T event) {
		return server.getPluginManager().callEvent(event);
	}

	// The block at the line's X Y Z, or null when it names none
	private Block block(String[] a) {
		return a.length > 4 ? Bukkit.getWorld("world").getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])) : null;
	}

	private void outcome(Event event, String name, String what) {
		server.print(name + " " + what + (event.isCancelled() ? " cancelled" : ""));
	}

	public void run(String line) throws InterruptedException {
		String[] a = line.trim().split(" +");
		if (a[0].isEmpty() || a[0].startsWith("#")) {
			return;
		}
		World world = Bukkit.getWorld("world");
		switch (a[0]) {
		case "join":
			server.join(a[1], a.length > 2 && a[2].equals("op"));
			return;
		case "quit":
			server.quit(server.getPlayer(a[1]));
			return;
		case "perm":
			server.permit(a[1], a[2]);
			return;
		case "block":
			world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])).setType(Material.valueOf(a[4]));
			return;
		case "ping":
			server.print("motd: " + call(new ServerListPingEvent("A Minecraft Server")).getMotd());
			return;
		case "wait":
			for (int i = 0; i < Integer.parseInt(a[1]); i++) {
				server.tick();
				if (realTime) {
					Thread.sleep(50);
				}
			}
			return;
		case "reload":
			Bukkit.reload();
			return;
		case "stop":
			server.stop();
			return;
		}
		Player p = server.getPlayer(a[0]);
		if (p == null) {
			server.print(a[0] + " is not online");
			return;
		}
		ItemStack hand = p.getItemInHand();
		if (a[1].startsWith("/")) {
			if (!server.dispatch(p, line.trim().substring(a[0].length() + 1))) {
				server.print("Unknown command");
			}
			return;
		}
		switch (a[1]) {
		case "chat":
			PlayerChatEvent chat = call(new PlayerChatEvent(p, line.trim().split(" +", 3)[2]));
			server.print(chat.isCancelled() ? p.getName() + " chat cancelled" : String.format(chat.getFormat(), p.getName(), chat.getMessage()));
			return;
		case "move":
			Location to = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : 0, a.length > 6 ? Float.parseFloat(a[6]) : 0);
			Location from = p.getLocation();
			p.moveTo(to);
			if (call(new PlayerMoveEvent(p)).isCancelled()) {
				p.moveTo(from);
				server.print(p.getName() + " move cancelled");
			}
			return;
		case "fly":
			if (!p.getAllowFlight()) {
				server.print(p.getName() + " can't fly");
			} else if (!call(new PlayerToggleFlightEvent(p)).isCancelled()) {
				// Flight is only ever switched on here; in the game the same double-tap also
				// switches it off, and Bukkit's event tells which way through isFlying.
				p.setFlying(true);
			} else {
				server.print(p.getName() + " flight cancelled");
			}
			return;
		case "slot":
			p.getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
			return;
		case "inv":
			for (int slot = 0; slot < 36; slot++) {
				if (p.getInventory().getItem(slot) != null) {
					server.print(p.getName() + " slot " + slot + ": " + p.getInventory().getItem(slot));
				}
			}
			return;
		case "rightclick":
		case "leftclick":
			boolean right = a[1].equals("rightclick");
			Block clicked = block(a);
			Action action = clicked == null ? (right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR) : (right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK);
			call(new PlayerInteractEvent(p, action, clicked));
			return;
		case "use":
			Entity target = server.getPlayer(a[2]);
			if (a[2].equals("pig")) {
				target = new LivingEntity("pig", p.getLocation());
				server.print("pig spawned beside " + p.getName());
			}
			call(new PlayerInteractEntityEvent(p, target));
			return;
		case "sign":
			Block sign = block(a);
			String[] lines = Arrays.copyOf((line.trim().split(" +", 6)[5] + "|||").split("\\|", -1), 4);
			sign.setType(Material.SIGN_POST);
			call(new SignChangeEvent(sign, p, lines));
			if (sign.getType() == Material.SIGN_POST) {
				sign.setSignLines(lines);
				server.print("sign at " + a[2] + " " + a[3] + " " + a[4] + ": " + String.join("|", lines));
			}
			return;
		case "place":
			Block placed = block(a);
			Material before = placed.getType();
			placed.setType(hand.getType());
			BlockPlaceEvent place = call(new BlockPlaceEvent(placed, p));
			if (place.isCancelled()) {
				placed.setType(before);
			}
			outcome(place, p.getName(), "place of " + hand.getType());
			return;
		case "drop":
			// The dropped item is the whole stack in hand, while the game's drop key throws a
			// single item of it.
			PlayerDropItemEvent drop = call(new PlayerDropItemEvent(p, new Item(hand, p.getLocation())));
			if (!drop.isCancelled()) {
				p.getInventory().remove(hand);
			}
			outcome(drop, p.getName(), "drop of " + hand);
			return;
		case "fall":
			// The line gives the damage directly, where the game works it out from the height of
			// the fall.
			damage(p, new EntityDamageEvent(p, DamageCause.FALL), Double.parseDouble(a[2]));
			return;
		case "hit":
			Player other = server.getPlayer(a[2]);
			// Every hit takes exactly 1 health whatever the attacker holds or the victim wears,
			// unlike the game, whose attack damage depends on the weapon and armour.
			damage(other, new EntityDamageByEntityEvent(p, other, DamageCause.ENTITY_ATTACK), 1);
			return;
		case "hunger":
			FoodLevelChangeEvent hunger = call(new FoodLevelChangeEvent(p, p.getFoodLevel() - 1));
			if (hunger.isCancelled()) {
				outcome(hunger, p.getName(), "hunger");
			} else {
				p.setFoodLevel(hunger.getFoodLevel());
			}
			return;
		default:
			server.print("Unknown line: " + line);
		}
	}

	private void damage(Player victim, EntityDamageEvent event, double damage) {
		if (call(event).isCancelled()) {
			outcome(event, victim.getName(), "damage");
		} else {
			victim.setHealth(victim.getHealth() - damage);
		}
	}
}
