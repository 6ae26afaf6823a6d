/*
 * Drives the mod through the stub game, feeding input lines to Main.run and matching the chat,
 * draw and disconnect lines it prints. The game boots once per class, so the client singleton, its
 * player and screen, the commands and the callbacks all carry over between tests. That is why each
 * test first rejoins, closes any screen and resets the timer. Each run call returns only its own
 * output, while game state carries over from one call to the next.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TimerModTest {
    @BeforeAll
    static void boot() throws Exception {
        Main.boot();
    }

    @BeforeEach
    void knownState() {
        // A previous test may have disconnected the player or left the config screen open; the
        // reset's chat output is thrown away.
        Main.join();
        run("esc", "/timer reset");
    }

    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        for (String line : lines) Main.run(line);
        System.setOut(out);
        return buffer.toString();
    }

    @Test
    void startUpRegistersCommandsKeyTickAndHud() {
        // The K press is taken during the tick, so the screen it opens is drawn in that same tick,
        // after the HUD.
        assertTrue(run("/timer set 1m", "key K", "tick").startsWith("[CHAT] [Timer] Set to 1m\n[DRAW 5,5] Timer: 01:00\n[DRAW 108,60] Start\n"));
    }

    @Test
    void setSumsUnitsInAnyCase() {
        assertTrue(run("/timer set 5s", "/timer set 1h 30M", "tick").endsWith("Set to 1h 30M\n[DRAW 5,5] Timer: 01:30:00\n"));
    }

    @Test
    void setTakesBareSecondsAndRejectsNoAmountOrZero() {
        String invalid = "Invalid format! Use: 1h 30m\n";
        // The bare 90 sets 01:30, and the two rejected inputs leave it unchanged.
        assertTrue(run("/timer set 90", "/timer set abc", "/timer set 0s", "tick").endsWith(invalid + "[CHAT] [Timer] " + invalid + "[DRAW 5,5] Timer: 01:30\n"));
    }

    @Test
    void addAddsToTimeLeft() {
        assertTrue(run("/timer set 1m", "/timer add 30s", "tick").endsWith("Added 30s\n[DRAW 5,5] Timer: 01:30\n"));
    }

    @Test
    void startStopResetAndTheHudWhileStopped() {
        // Twenty ticks make one second here: 10s then shows 00:09.
        assertTrue(run("/timer set 10s", "/timer start", "tick 20").endsWith("Started\n[DRAW 5,5] Timer: 00:09\n"));
        assertEquals("[CHAT] [Timer] Paused\n[DRAW 5,5] Timer: 00:09\n", run("/timer stop", "tick 20"));
        assertTrue(run("/timer start", "tick 20").endsWith("Timer: 00:08\n"));
        assertEquals("[CHAT] [Timer] Reset\n", run("/timer reset", "tick"));
    }

    @Test
    void noCountWhilePausedOrOutOfWorld() {
        assertTrue(run("/timer set 10s", "/timer start", "pause", "tick 20", "pause").endsWith("Timer: 00:10\n"));
        class_310.method_1551().field_1724 = null;
        run("tick 20");
        Main.join();
        // The 20 ticks without a player must not count: one tick after rejoining is expected to
        // show 00:09, not a lower time.
        assertEquals("[DRAW 5,5] Timer: 00:09\n", run("tick"));
    }

    @Test
    void disconnectsOnceOnTheTickAfterZero() {
        assertTrue(run("/timer set 1s", "/timer start", "tick 20").endsWith("Timer: 00:00\n"));
        assertEquals("[DISCONNECT] Time limit reached!\n", run("tick"));
        // The disconnect cleared the player, so it must rejoin; the empty output then means no
        // second disconnect and no HUD.
        Main.join();
        assertEquals("", run("tick"));
    }

    @Test
    void togglehudHidesAndShowsTheHud() {
        assertEquals("[CHAT] [Timer] Set to 1m\n", run("/timer set 1m", "/timer togglehud", "tick"));
        assertEquals("[DRAW 5,5] Timer: 01:00\n", run("/timer togglehud", "tick"));
    }

    @Test
    void keyKOpensTheConfigScreenWithoutPausing() {
        assertTrue(run("/timer set 10s", "/timer start", "key K", "tick 21").endsWith("[DRAW 213,30] Timer Config\n[DRAW 213,45] Time Left: 00:08\n"));
    }

    @Test
    void screenButtonsDriveTheTimer() {
        run("key K", "tick");
        // 1m typed and added, plus one and ten minutes from the buttons, gives 12:00; the expected
        // text shows that the minute buttons print no chat.
        assertTrue(run("click Start", "click Stop", "type 1m", "click Add", "click +1 Min", "click +10 Min", "tick")
                .startsWith("[CHAT] [Timer] Started\n[CHAT] [Timer] Paused\n[CHAT] [Timer] Added 1m\n[DRAW 5,5] Timer: 12:00\n"));
        String hidden = run("click Toggle HUD", "tick", "click Toggle HUD", "click Reset");
        assertTrue(hidden.startsWith("[DRAW 108,60] Start\n") && hidden.endsWith("[CHAT] [Timer] Reset\n"));
    }

    @Test
    void addButtonClearsItsFieldEvenOnBadInput() {
        run("key K", "tick");
        // The placeholder is drawn, so the field was emptied even though abc was rejected.
        assertTrue(run("type abc", "click Add", "tick").contains("[DRAW 108,90] e.g. 1h 30m\n"));
    }
}
