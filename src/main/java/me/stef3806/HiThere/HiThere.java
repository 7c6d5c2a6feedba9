/*
 * Registers the chat listener for player events and a block listener for block placement, then
 * loads and saves the configuration and handles the status and HiThere commands. The configuration
 * is kept in a static field that the listeners read directly whenever their events fire, so
 * loadConfiguration fills it for them. Commands are accepted only from players. The status command
 * reports experience, food level and game mode for the sender, or, given permission, for another
 * online player.
 */
package me.stef3806.HiThere;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HiThere extends JavaPlugin {

    public static HiThere plugin;
    public final Logger log = Logger.getLogger("Minecraft");
    /**
     * Package-visible and static so listeners can read it as HiThere.config; it stays null until
     * loadConfiguration runs.
     */
    static FileConfiguration config;

    /**
     * addDefault together with copyDefaults(true) writes every key missing from the file on disk
     * with its default, while keeping values the server owner has already changed; saveConfig then
     * persists the merged result along with the header.
     */
    public void loadConfiguration() {
        config = getConfig();
        config.options().header("#------- Hi There, Server Config file -------\n"
                + "#A short Explain of the plugin, the plugin basicly send messages for many things, you can talk with the server(not very much, it is my firts plugin so be patient)\n"
                + "# a good future is the /Status command wich shows the player status( to make the plugin more interesting....)\n"
                + "#For now the plugin is simple, but with the time will be better.\n"
                + "#On the Don't allowed block section, its IMPORTANT that every single number has a space before it and a comma after. like this \n"
                + "#    - 1, 2, 3, 4. - ...etc  \n"
                + "# If not, the plugin will bug, be carefull.\n"
                + "#After all, add a 0, just to be sure."
                );

        String pmessage = "Welcome to the Server!";
        config.addDefault("Player-Join-Message", pmessage);

        config.addDefault("Bed.GoodNights-Message", true);
        config.addDefault("Bed.Wake-Up-Message", true);

        // Stored as a single string, not a list; the header above describes the spacing and comma
        // format it is expected to follow.
        config.addDefault("Dont-Allowed-Blocks", "- 7, 51, 377, 0-");
        config.addDefault("Misc.Fishing-Messages", true);
        config.addDefault("Misc.Portal-Messages", true);
        config.addDefault("Misc.Change-World-Messages", true);

        config.options().copyDefaults(true);
        saveConfig();

    }

    @Override
    public void onDisable() {
        PluginDescriptionFile pdf = this.getDescription();
        this.log.info("The plugin " + pdf.getName() + " is now Disabled!");
    }

    @Override
    public void onEnable() {

        // Both listeners receive this instance; the chat listener keeps it in its own static
        // field.
        ChatListener listener = new ChatListener(this);
        BlocksListener blocklistener = new BlocksListener(this);

        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvent(Event.Type.PLAYER_CHAT, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_BED_ENTER, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_JOIN, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_RESPAWN, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.BLOCK_PLACE, blocklistener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_BED_LEAVE, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_BUCKET_FILL, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_FISH, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_PORTAL, listener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_CHANGED_WORLD, listener, Event.Priority.Normal, this);



        // Runs after registration and fills the static config field that the listener handlers
        // read each time their events fire.
        loadConfiguration();


        PluginDescriptionFile pdf = this.getDescription();
        this.log.info("The plugin " + pdf.getName() + " version " + pdf.getVersion() + " is now enabled");


    }

    /**
     * Returning true marks the command as handled. False is reached only for a command name that
     * is neither status nor HiThere, or for an unrecognised HiThere argument, and lets Bukkit show
     * the usage text from the plugin description.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
        // Non-player senders such as the console are rejected first, because every branch below
        // casts the sender to Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use that command");
            return true;
        }
        Player player = (Player) sender;
        ChatColor red = ChatColor.RED;
        ChatColor blue = ChatColor.BLUE;
        ChatColor white = ChatColor.WHITE;
        ChatColor yellow = ChatColor.YELLOW;
        ChatColor green = ChatColor.GREEN;

        if (cmd.getName().equalsIgnoreCase("status")) {
            if (args.length == 0) {
                String name = player.getName();
                // Experience and food level are widened to double, so a full food bar of 20 prints
                // as "20.0".
                double exp = player.getExperience();
                double food = player.getFoodLevel();
                GameMode gamemode = player.getGameMode();
                player.sendMessage(white + "You, " + blue + name + white + " , have " + red + exp + white + " EXP points,"
                        + "   your energy is " + red + food + white + " and you are on " + green + gamemode + white
                        + " mode.");
                return true;

            } else {
                // The online check comes before the permission check, so a player without access
                // still learns whether the named player is online before being refused.
                Player player2 = Bukkit.getServer().getPlayer(args[0]);
                if (player2 == null) {
                    player.sendMessage(red + args[0] + " is not online");
                    return true;
                }
                String name2 = player2.getName();
                // Operators pass regardless of the permission node; every other player needs
                // HiThere.status.access.
                if (player.isOp() || player.hasPermission("HiThere.status.access")) {
                    GameMode gamemode = player2.getGameMode();
                    double exp2 = player2.getExperience();
                    double food2 = player2.getFoodLevel();
                    player.sendMessage(blue + name2 + white + ", have " + red + exp2 + white + " EXP points,"
                            + " his energy is " + red + food2 + white + " and is" + "    on " + green + gamemode + white
                            + " mode.");

                    return true;

                } else {
                    player.sendMessage(red + "You can't do that");


                    return true;
                }
            }
        } else if (cmd.getName().equalsIgnoreCase("HiThere")) {
            if (args.length == 0) {
                player.sendMessage(red + "This is not a valid command. Do you mean:");
                player.sendMessage(red + "/HiThere" + " " + yellow + "help");
                return true;
            } else if (args[0].equals("help")) {
                player.sendMessage(green + "-----" + yellow + "HiThere, Server Help" + green + "-----");
                player.sendMessage(red + "Use Command:");
                player.sendMessage(red + "/" + yellow + "status" + " " + green + "(player)");
                player.sendMessage(blue + "Or just talk with the server!");
                return true;
            }
        }
        return false;
    }
}
