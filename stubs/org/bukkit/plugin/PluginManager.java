// Stand-in for the Bukkit API: keeps listeners by event type and calls them.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

    /**
     * Ignores priority and plugin and keeps registration order, unlike Bukkit, which orders
     * listeners by priority.
     */
    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public void callEvent(Event event) throws ReflectiveOperationException {
        String name = event.getClass().getSimpleName().replaceFirst("Event$", "");
        Event.Type type = Event.Type.valueOf(name.replaceAll("(?<=[a-z])(?=[A-Z])", "_").toUpperCase());
        for (Listener listener : listeners.getOrDefault(type, List.of())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.getName().equals("on" + name)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
