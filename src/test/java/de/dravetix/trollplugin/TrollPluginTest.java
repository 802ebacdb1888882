/*
 * Runs the plug-in end to end on the scripted Server from the stubs folder, checking only the text
 * that server prints. Before each test, start resets the plug-in's static settings, builds a
 * Server that writes into a byte buffer, loads the plug-in from plugin.yml and joins Alice and
 * Bob. Each test then feeds typed lines through run and asserts on the output. run empties the
 * buffer after every batch, so each assertion sees only what its own lines produced. Menus are
 * driven by slot clicks: slot 12 of the main menu lists players, slot 14 opens the fake join menu
 * and slot 22 opens the event settings.
 */
package de.dravetix.trollplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.dravetix.trollplugin.events.block;
import de.dravetix.trollplugin.events.changingportals;
import de.dravetix.trollplugin.gui.eventsfeaturesgui;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Drives the plug-in on the stand-in server with the lines a person would type. */
public class TrollPluginTest {
    private static final String AT = " at world(0.0, 64.0, 0.0)";
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // These fields are static and so outlive each test, and the tests toggle them. Resetting
        // them here gives each test the same starting menus and traps.
        block.active = false;
        changingportals.active = false;
        eventsfeaturesgui.onfirstbreak = 14;
        eventsfeaturesgui.onenterend = 14;
        // Autoflush is on, and the UTF-8 charset matches the decoding in run, so the § colour
        // codes compare byte for byte.
        server = new Server(new PrintStream(printed, true, "UTF-8"));
        // The plug-in must be loaded before any line is sent, because command lines look up the
        // plug-in's commands.
        server.load();
        // The joins go through run, so the buffer is drained of the enable and join lines. The
        // check pins 7 registered listeners and the single declared command.
        assertTrue(run("join Alice", "join Bob").startsWith("enabled TrollPlugin 1.0: 7 listeners, commands [opengui]\n"));
    }

    /** Feeds the lines to the server and gives back what it printed since the last call. */
    private String run(String... lines) throws Exception {
        for (String line : lines) {
            server.line(line);
        }
        // Decoding and then resetting means the next call returns only output printed after this
        // one.
        String text = printed.toString("UTF-8");
        printed.reset();
        return text;
    }

    private String eventMenu() throws Exception {
        // Opens the main menu as Alice and clicks slot 22, which leads to the event settings.
        return run("Alice /opengui", "Alice click 22");
    }

    @Test
    public void isDisabledOnStop() throws Exception {
        server.stop();
        // With no lines, run just drains the buffer, which now holds only the disable line from
        // stop.
        assertEquals("disabled TrollPlugin\n", run());
    }

    @Test
    public void openguiOpensTheTrollGuiForPlayersOnly() throws Exception {
        // A command typed at the console, with no player name, prints nothing at all.
        assertEquals("", run("/opengui"));
        String menu = run("Alice /opengui");
        assertTrue(menu.startsWith("Alice opens §cTroll GUI\n"));
        assertTrue(menu.contains("  12 SKULL_ITEM:3 name=null localized=Show all Players"));
        assertTrue(menu.contains("  14 GRASS:0 name=null localized=Fake Join/Leave Message"));
        assertTrue(menu.contains("  22 COMMAND:0 name=null localized=Event Settings"));
        // Clicks on slots 26 and 40 print nothing: no item is taken and no menu opens.
        assertEquals("", run("Alice click 26", "Alice click 40"));
    }

    @Test
    public void clicksTakeNothingOutOfAnyMenu() throws Exception {
        String clicks = run("Alice /opengui", "Alice click 0", "Alice click 12", "Alice click 26", "Alice click 1",
                "Alice click 0", "Alice /opengui", "Alice click 14", "Alice click 0", "Alice /opengui", "Alice click 22",
                "Alice click 0");
        // Player.click prints " takes " only for an uncancelled click on an item, so its absence
        // means every such click was cancelled. "exception in " is what PluginManager prints when
        // a handler throws.
        assertFalse(clicks.contains(" takes "));
        assertFalse(clicks.contains("exception in "));
    }

    @Test
    public void allPlayersShowsAHeadPerPlayerAndPicksOne() throws Exception {
        // Heads appear in join order, so slot 0 is Alice and slot 1 is Bob, and clicking 1 next
        // picks Bob.
        assertTrue(run("Alice /opengui", "Alice click 12").contains("Alice opens §cAll Players\n"
                + "  0 SKULL_ITEM:3 name=null localized=Alice lore=[]\n  1 SKULL_ITEM:3 name=null localized=Bob lore=[]\n"));
        assertTrue(run("Alice click 1").contains("Alice opens §cPlayer Features\n"));
        for (int i = 0; i < 26; i++) {
            run("join P" + i);
        }
        // With 26 more joins there are 28 players: Alice, Bob and P0 to P25. Slot 26 holds P24,
        // the 27th player, and the output ends there, so P25 gets no head.
        assertTrue(run("Alice /opengui", "Alice click 12").endsWith("  26 SKULL_ITEM:3 name=null localized=P24 lore=[]\n"));
    }

    @Test
    public void jumpscareReachesThePickedPlayer() throws Exception {
        String scare = run("Alice /opengui", "Alice click 12", "Alice click 1", "Alice click 10");
        // The menu closes first, and the sound and particle reach only Bob, not Alice who clicked.
        assertTrue(scare.endsWith("Alice closes §cPlayer Features\nsound ENTITY_HORSE_DEATH to Bob" + AT
                + " (volume 10.0, pitch 0.0)\nparticle MOB_APPEARANCE x1 to Bob" + AT + "\n"));
    }

    @Test
    public void trollKickRemovesThePickedPlayer() throws Exception {
        String kick = run("Alice /opengui", "Alice click 12", "Alice click 1", "Alice click 12");
        // The check stops at the colon, so the port is not pinned. By Server.line it is 50000 plus
        // the players already joined, which gives 50001 for Bob.
        assertTrue(kick.contains("kick Bob: Due to safety reasons, you were kicked.\\nYour Name + IP: Bob + localhost/127.0.0.1:"));
        // kickPlayer removed Bob from the online players, so a line from him now fails the online
        // check.
        assertEquals("Bob is not online\n", run("Bob /opengui"));
    }

    @Test
    public void fakeHerobrineJoinsAndLeavesAfter200Ticks() throws Exception {
        // The join broadcast is followed by one thunder sound per online player, in join order.
        assertTrue(run("Alice /opengui", "Alice click 14", "Alice click 10").endsWith("broadcast: §eHerobrine joined the game\n"
                + "sound ENTITY_LIGHTNING_THUNDER to Alice" + AT + " (volume 10.0, pitch 0.0)\n"
                + "sound ENTITY_LIGHTNING_THUNDER to Bob" + AT + " (volume 10.0, pitch 0.0)\n"));
        // Nothing is due after 199 ticks; the 200th tick runs the leave, which prints a chat
        // broadcast before the leave message.
        assertEquals("", run("tick 199"));
        String leave = run("tick 1");
        assertTrue(leave.startsWith("broadcast: <Herobrine> "));
        assertTrue(leave.endsWith("\nbroadcast: §eHerobrine left the game\n"));
    }

    @Test
    public void eventSettingsToggleEachTrap() throws Exception {
        String menu = eventMenu();
        assertTrue(menu.contains("  10 WOOL:14 name=null localized=BlockBreakEvent lore=[§7Currently deactivated, "));
        assertTrue(menu.contains("  12 WOOL:14 name=null localized=EnteringEndEvent lore=[§7Currently deactivated, "));
        // The settings menu is reopened with /opengui and a click on 22 before slot 12 is toggled.
        run("Alice click 10", "Alice /opengui", "Alice click 22", "Alice click 12");
        menu = eventMenu();
        assertTrue(menu.contains("  10 WOOL:5 name=null localized=BlockBreakEvent lore=[§7Currently activated, "));
        assertTrue(menu.contains("  12 WOOL:5 name=null localized=EnteringEndEvent lore=[§7Currently activated, "));
        run("Alice click 10");
        assertTrue(eventMenu().contains("  10 WOOL:14 name=null localized=BlockBreakEvent lore=[§7Currently deactivated, "));
        // After the second toggle of slot 10, a break triggers nothing.
        assertEquals("", run("Bob break"));
    }

    @Test
    public void blockTrapNukesTheNextBreakerOnce() throws Exception {
        eventMenu();
        run("Alice click 10");
        String nuke = run("Bob break");
        assertTrue(nuke.startsWith("title to Bob: §c§lTACTICAL NUKE | §§\n"));
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches. This pins 12 TNT spawns, each fused for 39 ticks.
        assertEquals(12, nuke.split(Pattern.quote("spawn PRIMED_TNT" + AT + "\nfuse of PRIMED_TNT set to 39 ticks\n"), -1).length - 1);
        // The trap switches itself off after firing, so the menu shows it deactivated and a second
        // break prints nothing.
        assertTrue(eventMenu().contains("  10 WOOL:14 "));
        assertEquals("", run("Bob break"));
    }

    @Test
    public void endTrapKillsTheNextPlayerFromWorldToTheEndOnce() throws Exception {
        eventMenu();
        run("Alice click 12");
        // Moves into the nether, and from the nether into the end, do not fire the trap.
        assertEquals("Bob goes to world_nether\nBob goes to world_the_end\nBob goes to world\n",
                run("Bob world world_nether", "Bob world world_the_end", "Bob world world"));
        // Only the move from world to world_the_end fires it, which clears the inventory and sets
        // health to 0.
        assertEquals("Bob goes to world_the_end\ninventory of Bob cleared\nhealth of Bob set to 0.0\n",
                run("Bob world world_the_end"));
        assertTrue(eventMenu().contains("  12 WOOL:14 "));
        // Once fired, the trap is off, so the same move prints only the world change.
        assertEquals("Bob goes to world\nBob goes to world_the_end\n", run("Bob world world", "Bob world world_the_end"));
    }
}
