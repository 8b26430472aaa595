// Stand-in for Bukkit 1.7's PluginManager: registers @EventHandler methods and calls them in registration order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private static class Handler {
		Listener listener;
		Method method;
		JavaPlugin plugin;
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				Handler handler = new Handler();
				handler.listener = listener;
				handler.method = method;
				handler.plugin = plugin;
				handlers.add(handler);
			}
		}
	}

	public void unregister(JavaPlugin plugin) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.plugin == plugin) {
				handlers.remove(handler);
			}
		}
	}

	/**
	 * Handlers run in registration order here; Bukkit orders them by EventPriority and skips
	 * ignoreCancelled handlers on cancelled events.
	 */
	public <T extends Event> T callEvent(T event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}
}
