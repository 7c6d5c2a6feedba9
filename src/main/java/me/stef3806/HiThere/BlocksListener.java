package me.stef3806.HiThere;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Handles block events: a block whose type id stands in Dont-Allowed-Blocks is not placed.
 */
public class BlocksListener extends BlockListener {

    public static HiThere plugin;

    ChatColor red = ChatColor.RED;
    ChatColor yellow = ChatColor.YELLOW;

    public BlocksListener(HiThere instance) {
        plugin = instance;
    }

    /**
     * Each id in the list has a space before it and a comma after it, as the config header says.
     */
    public void onBlockPlace(BlockPlaceEvent place) {
        Player player = place.getPlayer();
        String blocks = HiThere.config.getString("Dont-Allowed-Blocks");
        if (blocks.contains(" " + place.getBlock().getTypeId() + ",")) {
            player.sendMessage(red + "[Server] " + yellow + "You are not allowed to place that block");
            place.setCancelled(true);
        }
    }
}
