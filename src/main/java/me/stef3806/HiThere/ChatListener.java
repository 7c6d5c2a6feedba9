/*
 * Answers player events with chat messages sent only to the player who triggered them. The chat
 * handler scans the lowercased message for keyword pairs, replies privately and cancels the event
 * so the original line is not broadcast. It then always passes the same event to a second check
 * that can take diamonds away. The bed, fishing, portal and world-change handlers each read a
 * boolean from the plugin's static config when the event fires, and the join handler reads its
 * text from the same config, so the configuration must be loaded before these events arrive. One
 * listener instance serves every player, so its fields are shared by all of them.
 */
package me.stef3806.HiThere;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ChatListener extends PlayerListener {

    /**
     * Static reference set by the constructor, so each newly constructed listener overwrites it
     * for every instance.
     */
    public static HiThere plugin;

    /**
     * Fishing toggle flipped on each fishing event; with one listener for the whole server it
     * alternates across all players rather than per player.
     */
    boolean isfishing = false;
    ChatColor red = ChatColor.RED;
    ChatColor blue = ChatColor.BLUE;
    ChatColor white = ChatColor.WHITE;
    ChatColor yellow = ChatColor.YELLOW;
    ChatColor green = ChatColor.GREEN;
    ChatColor dred = ChatColor.DARK_RED;
    ChatColor gold = ChatColor.GOLD;

    public ChatListener(HiThere instance) {
        plugin = instance;
    }

    /**
     * Each keyword rule is checked independently, so one message can trigger several replies: "hi
     * server, good server" matches both the first and the fifth rule, and the player gets two
     * replies while the event is cancelled once.
     */
    public void onPlayerChat(PlayerChatEvent chat) {
        Player p = chat.getPlayer();
        String message = chat.getMessage();
        String messagelc = message.toLowerCase();
        // contains matches substrings, so "hi" also fires inside words like "this" or "which", as
        // long as "server" appears somewhere too.
        if (messagelc.contains("hi")) {
            if (messagelc.contains("server")) {
                p.sendMessage(red + "[Server] " + white + "Hi, " + blue + p.getName() + white + " how are you?");
                chat.setCancelled(true);
            }
        }
        if (messagelc.contains("greifer")) {
            if (messagelc.contains("")) {
                p.sendMessage(red + "[Server] " + green + "Go, " + red + "KILL " + yellow + "the Greifer");
                chat.setCancelled(true);
                
            }
        }
        if (messagelc.contains("i want")) {
            if (messagelc.contains("stuff")) {
                p.sendMessage(red + "[Server] " + yellow + "Then go look for it ");
                chat.setCancelled(true);
            }
        }
        if (messagelc.contains("yes")) {
            if (messagelc.contains("diamonds")) {
                p.sendMessage(red + "[Server] " + yellow + "Can i maybe get " + green + "one");
                chat.setCancelled(true);
            }

        }
        if (messagelc.contains("good")) {
            if (messagelc.contains("server")) {
                p.sendMessage(red + "[Server] " + yellow + "Well, thank you, " + blue + "i like you to");
                chat.setCancelled(true);
            }

        }
        if (messagelc.contains("and you")) {
            if (messagelc.contains("server")) {
                p.sendMessage(red + "[Server] " + yellow + "Well, thanks you, " + blue + "you are a good man :D");
                chat.setCancelled(true);
            }
        } else if (messagelc.contains("fuck")) {
            if (messagelc.contains("server")) {
                p.sendMessage(red + "[Server]" + blue + " i like you to!");
                chat.setCancelled(true);
            }
        }
        // Called for every chat event, cancelled or not, so the diamond rule still runs after an
        // earlier reply.
        onPlayerChat1(chat);
    }

    /**
     * Reached only through onPlayerChat. "iam" must appear without a space, so "iam rich" matches
     * while "i am rich" does not.
     */
    public void onPlayerChat1(PlayerChatEvent chat) {

        String message = chat.getMessage();
        String messagelc = message.toLowerCase();
        Player player = chat.getPlayer();
        PlayerInventory inventory = player.getInventory();


        // removeItem takes up to this many diamonds; if the player holds fewer, the remainder is
        // simply not removed, yet the notice below is still sent.
        ItemStack diamondstack = new ItemStack(Material.DIAMOND, 2);
        if (messagelc.contains("iam")) {
            if (messagelc.contains("rich")) {
                player.sendMessage(red + "[Server] " + gold + "You seem to be reeeeally rich, so i took 2 of my diamonds back :P ");
                chat.setCancelled(true);
                inventory.removeItem(diamondstack);
                player.sendMessage(red + "[Server] " + yellow + "Removed 2 Diamond from your inventory");
            }
        }
    }

    public void onPlayerBedEnter(PlayerBedEnterEvent bede) {
        Player player = bede.getPlayer();
        boolean doit = HiThere.config.getBoolean("Bed.GoodNights-Message");
        if (doit) {
            player.sendMessage(green + "Good night!");
        }
    }

    public void onPlayerBedLeave(PlayerBedLeaveEvent bedl) {
        Player player = bedl.getPlayer();
        boolean doit = HiThere.config.getBoolean("Bed.Wake-Up-Message");
        if (doit) {
            player.sendMessage(green + "Good Morning" + yellow + player.getName());
        }
    }

    /**
     * The join text comes straight from config with no colour prefix added here.
     */
    public void onPlayerJoin(PlayerJoinEvent join) {
        Player player = join.getPlayer();
        String Message = HiThere.config.getString("Player-Join-Message");
        player.sendMessage(Message);
    }

    public void onPlayerRespawn(PlayerRespawnEvent respawn) {
        Player player = respawn.getPlayer();
        String[] diemessages = {"You die = You suck."};

        Random random = new Random();
        // With one entry, nextInt(1) always yields index 0, so this line is always picked; adding
        // entries to the array spreads the choice evenly among them.
        String randomdie = diemessages[random.nextInt(diemessages.length)];

        player.sendMessage(yellow + "You have been respawned after you " + green + "die.");
        player.sendMessage(red + randomdie);
        player.sendMessage(green + "Feel ashamed.");
    }

    public void onPlayerFish(PlayerFishEvent fish) {
        Player player = fish.getPlayer();
        boolean doit = HiThere.config.getBoolean("Misc.Fishing-Messages");
        if (doit) {
            // The first fishing event sends the invitation and sets the flag, the next sends the
            // reminder and clears it, so the two messages alternate.
            if (!isfishing) {
                player.sendMessage("So you're fishing, eh? " + green + " go catch a fish for me :D");
                isfishing = true;
            } else {
                player.sendMessage(yellow + "Where is my fish?");
                isfishing = false;
            }
        }
    }

    public void onPlayerPortal(PlayerPortalEvent portal) {
        Player player = portal.getPlayer();
        boolean doit = HiThere.config.getBoolean("Misc.Portal-Messages");
        Location from = portal.getFrom();
        Location to = portal.getTo();
        if (doit) {
            // The Location objects are joined through their toString, so the message shows the raw
            // world and coordinate fields rather than a formatted position.
            player.sendMessage("You are moving from " + from + " To " + to);

        }
    }

    public void onPlayerChangedWorld(PlayerChangedWorldEvent cworld) {
        Player player = cworld.getPlayer();
        boolean doit = HiThere.config.getBoolean("Misc.Change-World-Messages");
        World from = cworld.getFrom();
        if (doit) {
            // Only the world the player left is reported, printed through the World object's
            // toString.
            player.sendMessage("You are now leaving the world " + from);
        }
    }
}
