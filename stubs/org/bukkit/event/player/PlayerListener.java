// Stand-in for the Bukkit API: the base of a player listener.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
}
