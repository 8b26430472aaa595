/*
 * When the shared Main flag fire is set, launches a firework at each joining player's location.
 * Its single effect is fully random: the type, the fill and fade colours, flicker and trail. Its
 * power is 1 or 2, from nextInt(2) + 1. When the flag is off, the join passes untouched.
 */
package listeners;

import java.util.Random;

import main.Main;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class JoinListenerFire implements Listener {

	private Main plugin;

	public JoinListenerFire(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoinFire(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (plugin.fire) {
			Random r = new Random();
			Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
			FireworkMeta fwmeta = fw.getFireworkMeta();
			// Indexes over every Type constant, so each type is equally likely and any type added
			// to the enum is included.
			Type type = Type.values()[r.nextInt(Type.values().length)];
			// Each channel is drawn from 0 to 255 inclusive, the full range fromRGB takes.
			Color color = Color.fromRGB(r.nextInt(256), r.nextInt(256), r.nextInt(256));
			Color fade = Color.fromRGB(r.nextInt(256), r.nextInt(256), r.nextInt(256));
			FireworkEffect effect = FireworkEffect.builder().with(type).withColor(color).withFade(fade)
					.flicker(r.nextBoolean()).trail(r.nextBoolean()).build();
			fwmeta.addEffect(effect);
			fwmeta.setPower(r.nextInt(2) + 1);
			fw.setFireworkMeta(fwmeta);
		} else if (!plugin.fire) {
			return;
		}
	}
}
