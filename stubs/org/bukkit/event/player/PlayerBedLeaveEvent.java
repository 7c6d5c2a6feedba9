// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBedLeaveEvent extends Event {
    public PlayerBedLeaveEvent(Player player) {
        super(player);
    }
}
