// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPortalEvent extends Event {
    /**
     * Final here; in Bukkit, setTo can change the target.
     */
    private final Location from, to;

    public PlayerPortalEvent(Player player, Location from, Location to) {
        super(player);
        this.from = from;
        this.to = to;
    }

    public Location getFrom() {
        return from;
    }

    public Location getTo() {
        return to;
    }
}
