// Stand-in for the Bukkit API: a player on the stand-in server; messages to it go to standard output.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /**
     * Prints to standard output rather than sending to a client.
     */
    public void sendMessage(String message) {
        System.out.println("to " + name + ": " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public int getExperience() {
        return 0;
    }

    public int getFoodLevel() {
        return 20;
    }

    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Ignores the permission name and answers with op status alone. Bukkit checks the named
     * permission.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }
}
