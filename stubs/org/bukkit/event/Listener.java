// Stand-in for the Bukkit API: what listens to events.
package org.bukkit.event;

public interface Listener {
}
