// Stand-in for a Minecraft server: loads the plug-in from plugin.yml and plays one player action a line from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Looks the name up exactly and case-sensitively in this stub. Bukkit's getPlayer also accepts
     * a case-insensitive start of a name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public static void main(String[] args) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = Bukkit.server = new Server();
        server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        server.plugin.initialize(server, description, new File(args.length > 0 ? args[0] : "plugins", description.getName()));
        server.plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.act(line.split(" ", 3));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        server.plugin.onDisable();
    }

    private void act(String[] words) throws ReflectiveOperationException {
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], new Location(new World("world"), 0, 64, 0)));
        }
        Player player = players.get(words[1]);
        switch (words[0]) {
            case "join" -> pluginManager.callEvent(new PlayerJoinEvent(player));
            case "chat" -> chat(player, words[2]);
            case "console" -> chat(System.out::println, String.join(" ", words).substring(8));
            case "bed" -> pluginManager.callEvent(new PlayerBedEnterEvent(player));
            case "wake" -> pluginManager.callEvent(new PlayerBedLeaveEvent(player));
            case "respawn" -> pluginManager.callEvent(new PlayerRespawnEvent(player));
            case "fish" -> pluginManager.callEvent(new PlayerFishEvent(player));
            case "portal" -> {
                Location from = player.getLocation();
                Location to = new Location(new World(words[2]), from.x, from.y, from.z);
                pluginManager.callEvent(new PlayerPortalEvent(player, from, to));
                player.teleport(to);
                pluginManager.callEvent(new PlayerChangedWorldEvent(player, from.world));
            }
            case "place" -> {
                BlockPlaceEvent event = new BlockPlaceEvent(player, new Block(Integer.parseInt(words[2])));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    System.out.println(player.getName() + " placed block " + words[2]);
                }
            }
            case "give" -> {
                String[] item = words[2].split(" ");
                player.getInventory().addItem(new ItemStack(Material.valueOf(item[0]), Integer.parseInt(item[1])));
            }
            case "inventory" -> System.out.println(player.getName() + " has " + player.getInventory());
            case "op" -> player.setOp(true);
        }
    }

    private void chat(CommandSender sender, String text) throws ReflectiveOperationException {
        if (text.startsWith("/")) {
            String[] words = text.substring(1).split(" ");
            Map<String, Map<String, Object>> commands = plugin.getDescription().getCommands();
            // Matches only the declared names, ignoring case, and never aliases; Bukkit also
            // accepts a command's aliases. An unknown command throws here, and main prints it as
            // "error: ...".
            String name = commands.keySet().stream().filter(words[0]::equalsIgnoreCase).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("unknown command " + words[0]));
            if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(String.valueOf(commands.get(name).get("usage")).replace("<command>", words[0]));
            }
            return;
        }
        PlayerChatEvent event = new PlayerChatEvent((Player) sender, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            players.values().forEach(each -> each.sendMessage("<" + event.getPlayer().getName() + "> " + text));
        }
    }
}
