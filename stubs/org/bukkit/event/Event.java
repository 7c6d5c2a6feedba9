// Stand-in for the Bukkit API: the base of every event, with the player it concerns.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
    public enum Type {
        PLAYER_CHAT, PLAYER_BED_ENTER, PLAYER_JOIN, PLAYER_RESPAWN, BLOCK_PLACE, PLAYER_BED_LEAVE,
        PLAYER_BUCKET_EMPTY, PLAYER_BUCKET_FILL, PLAYER_FISH, PLAYER_PORTAL, PLAYER_CHANGED_WORLD
    }

    public enum Priority {
        Normal
    }

    private final Player player;
    private boolean cancelled;

    protected Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
