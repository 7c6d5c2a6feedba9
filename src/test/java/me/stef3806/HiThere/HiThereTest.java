/*
 * Runs the plug-in end to end: each test feeds lines of player actions through standard input to
 * org.bukkit.Server's main, captures what it prints, and compares that with the expected messages.
 * One call of run is a whole server lifetime. The server loads the plug-in from plugin.yml,
 * enables it against a config in a fresh temporary folder, replays the actions in order and
 * disables it at end of input.
 */
package me.stef3806.HiThere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HiThereTest {

    /**
     * Exact output line for Steve joining with the default join message. Join is the first action
     * of most tests, so their expectations start with it.
     */
    private static final String JOINED = "to Steve: Welcome to the Server!\n";

    /**
     * Each test gets a new empty root, so the plug-in writes a fresh default config unless the
     * test writes its own file first.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns everything printed while the server ran. Both standard streams are swapped for the
     * call, so the tests must not run in parallel.
     */
    private String run(String... actions) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // For example, run("join Steve", "bed Steve") feeds "join Steve\nbed Steve". With no
        // actions the input is empty, so the server only enables and then disables the plug-in.
        System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes(StandardCharsets.UTF_8)));
        // UTF-8 on both sides keeps the section sign of colour codes intact, so the replaceAll
        // below can find it.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            Server.main(new String[] {folder.getRoot().getPath()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Drops each section sign together with the code character after it, which is how
        // ChatColor prints. For example, "§c[Server] §eYou" compares as "[Server] You".
        return bytes.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
    }

    private Path config() {
        // Same file that JavaPlugin.initialize derives from the folder passed as args[0] and the
        // plug-in's name.
        return folder.getRoot().toPath().resolve("HiThere/config.yml");
    }

    @Test
    public void enableWritesTheConfigAndBothLogLines() throws Exception {
        StringBuilder log = new StringBuilder();
        // Records each message logged on "Minecraft". append returns the builder, which is never
        // null, so the filter always answers true and records are still logged.
        Logger.getLogger("Minecraft").setFilter(record -> log.append(record.getMessage()).append('\n') != null);
        run();
        // Removed again so that later tests in the same JVM do not keep appending to this builder.
        Logger.getLogger("Minecraft").setFilter(null);
        assertEquals("The plugin HiThere version 1.0 is now enabled\nThe plugin HiThere is now Disabled!\n", log.toString());
        String config = Files.readString(config());
        assertTrue(config, config.startsWith("#------- Hi There, Server Config file -------\n"));
        // Defaults are saved after the header in the order they were added. Dotted keys stay whole
        // on one line because the configuration keeps flat keys.
        assertTrue(config, config.endsWith("#After all, add a 0, just to be sure.\nPlayer-Join-Message: Welcome to the Server!\n"
                + "Bed.GoodNights-Message: true\nBed.Wake-Up-Message: true\nDont-Allowed-Blocks: '- 7, 51, 377, 0-'\n"
                + "Misc.Fishing-Messages: true\nMisc.Portal-Messages: true\nMisc.Change-World-Messages: true\n"));
    }

    @Test
    public void ownersSettingsAreKeptAndUsedAfterARestart() throws Exception {
        // The owner's file exists before the first run, so loading reads it and saving only adds
        // the missing defaults beside it.
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "Player-Join-Message: Hello\nBed.GoodNights-Message: false\nMisc.Portal-Messages: false\n");
        run();
        // The second run uses the kept settings. Bed enter prints nothing and the portal gives
        // only the world-change line, because both switches are false.
        assertEquals("to Steve: Hello\nto Steve: You are now leaving the world world\n", run("join Steve", "bed Steve", "portal Steve nether"));
        String config = Files.readString(config());
        // Fishing-Messages was absent from the owner's file and has been filled in from the
        // defaults.
        assertTrue(config, config.contains("Player-Join-Message: Hello\n") && config.contains("Misc.Fishing-Messages: true\n"));
    }

    @Test
    public void joiningPlayerGetsTheJoinMessage() throws Exception {
        assertEquals(JOINED, run("join Steve"));
    }

    @Test
    public void triggersAnswerTheSenderAloneAndOtherLinesAreBroadcast() throws Exception {
        // Pairs of chat text that should trigger a reply, and the reply that follows "[Server] ".
        String[][] cases = {{"hi server", "Hi, Steve how are you?"}, {"and you server", "Well, thanks you, you are a good man :D"},
            {"a greifer", "Go, KILL the Greifer"}, {"i want stuff", "Then go look for it "}, {"yes diamonds", "Can i maybe get one"},
            {"good server", "Well, thank you, i like you to"}, {"fuck server", "i like you to!"}};
        for (String[] chat : cases) {
            String out = run("join Steve", "join Alex", "chat Steve " + chat[0]);
            // No "<Steve>" line anywhere means the trigger cancelled the chat, so it was not
            // broadcast to either player.
            assertTrue(out, out.contains("to Steve: [Server] " + chat[1] + "\n") && !out.contains("<Steve>"));
        }
        String out = run("join Steve", "join Alex", "chat Steve hello all");
        // Plain text is broadcast to every player in join order, since the server keeps players in
        // a LinkedHashMap.
        assertTrue(out, out.endsWith("to Steve: <Steve> hello all\nto Alex: <Steve> hello all\n"));
    }

    @Test
    public void iamRichTakesTwoDiamonds() throws Exception {
        // 5 diamonds minus the 2 taken leaves 3. "iam poor" is no trigger, so it is broadcast and
        // the count stays 3.
        assertEquals(JOINED + "to Steve: [Server] You seem to be reeeeally rich, so i took 2 of my diamonds back :P \n"
                + "to Steve: [Server] Removed 2 Diamond from your inventory\nSteve has {DIAMOND=3}\n"
                + "to Steve: <Steve> iam poor\nSteve has {DIAMOND=3}\n",
                run("join Steve", "give Steve DIAMOND 5", "chat Steve iam rich", "inventory Steve", "chat Steve iam poor", "inventory Steve"));
    }

    @Test
    public void bedMessages() throws Exception {
        assertEquals(JOINED + "to Steve: Good night!\nto Steve: Good MorningSteve\n", run("join Steve", "bed Steve", "wake Steve"));
    }

    @Test
    public void respawnMessages() throws Exception {
        assertEquals(JOINED + "to Steve: You have been respawned after you die.\nto Steve: You die = You suck.\nto Steve: Feel ashamed.\n",
                run("join Steve", "respawn Steve"));
    }

    @Test
    public void fishingMessagesAlternate() throws Exception {
        String first = "to Steve: So you're fishing, eh?  go catch a fish for me :D\n";
        // Three fish events give first, second, then the first message again, so the message
        // depends on how many fish events came before.
        assertEquals(JOINED + first + "to Steve: Where is my fish?\n" + first, run("join Steve", "fish Steve", "fish Steve", "fish Steve"));
    }

    @Test
    public void portalAndWorldChangeMessages() throws Exception {
        // The portal keeps the coordinates and changes only the world. The world-change line names
        // the world left, "world".
        assertEquals(JOINED + "to Steve: You are moving from world (0.0, 64.0, 0.0) To nether (0.0, 64.0, 0.0)\n"
                + "to Steve: You are now leaving the world world\n", run("join Steve", "portal Steve nether"));
    }

    @Test
    public void forbiddenBlocksAreNotPlaced() throws Exception {
        // The default list holds " 7,", so placing 7 is cancelled and prints no "placed" line. 4
        // is absent and is placed.
        assertEquals(JOINED + "to Steve: [Server] You are not allowed to place that block\nSteve placed block 4\n",
                run("join Steve", "place Steve 7", "place Steve 4"));
    }

    @Test
    public void statusOfOneselfAndOfOthersForOperatorsAlone() throws Exception {
        // The console sender is no player. Bob never joined. Steve may see others only after "op".
        // 0.0 and 20.0 are the fixed experience and food level of Player.
        String out = run("join Steve", "join Alex", "console /status Alex", "chat Steve /status Bob", "chat Steve /status",
                "chat Steve /status Alex", "op Steve", "chat Steve /status Alex");
        assertTrue(out, out.endsWith("Only players can use that command\nto Steve: Bob is not online\n"
                + "to Steve: You, Steve , have 0.0 EXP points,   your energy is 20.0 and you are on SURVIVAL mode.\n"
                + "to Steve: You can't do that\nto Steve: Alex, have 0.0 EXP points, his energy is 20.0 and is    on SURVIVAL mode.\n"));
    }

    @Test
    public void hiThereCommand() throws Exception {
        // The lowercase /hithere still reaches the command because the server matches command
        // names case-insensitively.
        assertEquals(JOINED + "to Steve: This is not a valid command. Do you mean:\nto Steve: /HiThere help\n"
                + "to Steve: -----HiThere, Server Help-----\nto Steve: Use Command:\nto Steve: /status (player)\n"
                + "to Steve: Or just talk with the server!\nto Steve: /hithere [help]\n",
                run("join Steve", "chat Steve /HiThere", "chat Steve /HiThere help", "chat Steve /hithere what"));
    }
}
