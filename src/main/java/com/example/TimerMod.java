/*
 * Runs a client-side countdown kept as a tick count in static fields shared by the chat commands,
 * the key-opened TimerConfigScreen, the end-of-tick handler and the HUD callback. Commands and
 * buttons set, add to, start, pause or reset the count. Text input is turned into seconds by
 * parseTime and then into ticks at 20 per second. While running, the tick handler lowers the count
 * by one per tick; at zero it stops the timer and passes a "Time limit reached!" text to a call
 * reached through the client's field_1724. The HUD and the screen both show the count through
 * formatTime.
 */
package com.example;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class TimerMod implements ClientModInitializer {

    /**
     * Counts down in game ticks, not seconds. applyTime, the quick-add buttons and resetTimer
     * write it, the tick handler lowers it, and formatTime turns it back into seconds for display.
     */
    private static long ticksRemaining = 0;
    private static boolean isRunning = false;
    private static boolean showHud = true;
    /**
     * Used for every seconds-to-ticks conversion, so 60 seconds become 1200 ticks.
     */
    private static final int TICKS_PER_SECOND = 20;
    private static class_304 guiKeyBinding;

    @Override
    public void onInitializeClient() {
        // Register Keybinding to open GUI
        guiKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.timermod.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K, // Press 'K' to open GUI
                "category.timermod.general"
        ));

        // Register Commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Each executes lambda returns 1, which Brigadier reports as one successful run. The
            // set and add arguments are greedy strings, so input with spaces such as 1h 30m
            // reaches parseTime whole.
            dispatcher.register(ClientCommandManager.literal("timer")
                    // START / STOP / RESET
                    .then(ClientCommandManager.literal("start").executes(ctx -> startTimer()))
                    .then(ClientCommandManager.literal("stop").executes(ctx -> stopTimer()))
                    .then(ClientCommandManager.literal("reset").executes(ctx -> resetTimer()))
                    
                    // TOGGLE HUD
                    .then(ClientCommandManager.literal("togglehud").executes(ctx -> {
                        showHud = !showHud;
                        return 1;
                    }))

                    // SET Time: /timer set <time> (Replaces current time)
                    .then(ClientCommandManager.literal("set")
                            .then(ClientCommandManager.argument("time", StringArgumentType.greedyString())
                                    .executes(ctx -> {
                                        String input = StringArgumentType.getString(ctx, "time");
                                        applyTime(input, true); // Replace
                                        return 1;
                                    })))

                    // ADD Time: /timer add <time> (Adds to existing)
                    .then(ClientCommandManager.literal("add")
                            .then(ClientCommandManager.argument("time", StringArgumentType.greedyString())
                                    .executes(ctx -> {
                                        String input = StringArgumentType.getString(ctx, "time");
                                        applyTime(input, false); // Add
                                        return 1;
                                    })))
            );
        });

        // Tick Event (Timer Logic + Keybinding Check)
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats the check on the binding registered above and passes a fresh
            // TimerConfigScreen to method_1507 each time the check returns true.
            while (guiKeyBinding.method_1436()) {
                client.method_1507(new TimerConfigScreen(class_2561.method_43470("Timer Config")));
            }

            // Timer Logic
            if (isRunning && client.field_1724 != null && !client.method_1493()) {
                if (ticksRemaining > 0) {
                    ticksRemaining--;
                } else {
                    // A timer started at zero reaches this branch on its first counted tick.
                    // isRunning is cleared first, so the call below happens once rather than on
                    // every later tick.
                    isRunning = false;
                    // Time is up: disconnect from the server
                    client.field_1724.field_3944.method_48296().method_10747(class_2561.method_43470("Time limit reached!"));
                }
            }
        });

        // Render HUD
        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {
            // A paused timer with time left still shows, while a reset one (stopped at zero) is
            // hidden.
            if (showHud && (isRunning || ticksRemaining > 0)) {
                drawContext.method_27535(
                        class_310.method_1551().field_1772,
                        class_2561.method_43470("§cTimer: §f" + formatTime(ticksRemaining)),
                        5, 5, 0xFFFFFF
                );
            }
        });
    }

    // Parses the input and either replaces or adds to the remaining time
    private static void applyTime(String input, boolean set) {
        // parseTime returns zero both for text it cannot read and for a real zero, so both lead to
        // the invalid-format message and leave the count untouched. For 1h 30m, 5400 seconds
        // become 108000 ticks.
        long seconds = parseTime(input);
        if (seconds > 0) {
            if (set) {
                ticksRemaining = seconds * TICKS_PER_SECOND;
            } else {
                ticksRemaining += seconds * TICKS_PER_SECOND;
            }
            // The message echoes the raw input rather than the parsed value, so text that
            // parseTime skipped still appears in it.
            sendMessage((set ? "Set to " : "Added ") + input);
        } else {
            sendMessage("Invalid format! Use: 1h 30m");
        }
    }

    private static long parseTime(String input) {
        long totalSeconds = 0;
        // Lowercasing lets 1H and 1h parse alike.
        input = input.toLowerCase();
        
        // A digit run must touch its unit, so 5 m matches nothing. Text between matches is
        // skipped, so 1h abc gives 3600 and 1h30m gives 5400.
        Pattern pattern = Pattern.compile("(\\d+)([hms])");
        Matcher matcher = pattern.matcher(input);
        
        boolean foundMatch = false;

        while (matcher.find()) {
            foundMatch = true;
            long val = Long.parseLong(matcher.group(1));
            String unit = matcher.group(2);

            switch (unit) {
                case "h": totalSeconds += val * 3600; break;
                case "m": totalSeconds += val * 60; break;
                case "s": totalSeconds += val; break;
            }
        }
        
        // Fallback: If user just types "180"
        if (!foundMatch && input.matches("\\d+")) {
            totalSeconds = Long.parseLong(input);
        }

        return totalSeconds;
    }

    // --- Logic Methods ---
    private static int startTimer() {
        // Starting leaves the count as is, so a paused timer resumes from where stopTimer left it.
        isRunning = true;
        sendMessage("Started");
        return 1;
    }

    private static int stopTimer() {
        isRunning = false;
        sendMessage("Paused");
        return 1;
    }

    private static int resetTimer() {
        // Clearing both fields also hides the HUD line, which needs the timer running or a
        // positive count.
        isRunning = false;
        ticksRemaining = 0;
        sendMessage("Reset");
        return 1;
    }

    private static void sendMessage(String msg) {
        // With no player present the message is dropped, though the caller has already changed the
        // timer state.
        if(class_310.method_1551().field_1724 != null)
            class_310.method_1551().field_1724.method_7353(class_2561.method_43470("§6[Timer] §f" + msg), false);
    }

    private static String formatTime(long ticks) {
        // Integer division drops partial seconds, so 19 ticks show as 00:00. For 108000 ticks:
        // 5400 s gives h=1, m=30, s=0, so the result is 01:30:00. Under an hour the hours part is
        // left out.
        long totalSec = ticks / TICKS_PER_SECOND;
        long h = totalSec / 3600;
        long m = (totalSec % 3600) / 60;
        long s = totalSec % 60;
        if (h > 0) return String.format("%02d:%02d:%02d", h, m, s);
        return String.format("%02d:%02d", m, s);
    }

    // --- Inner Class for GUI ---
    public static class TimerConfigScreen extends class_437 {
        /**
         * Kept as a field so the Add button's lambda can read the typed text and clear it.
         */
        private class_342 timeInput;

        protected TimerConfigScreen(class_2561 title) {
            super(title);
        }

        @Override
        protected void method_25426() {
            // Widgets sit in rows 30 pixels apart, from centerY-60 down to centerY+30, and each
            // row spans centerX-105 to centerX+105.
            int centerX = this.field_22789 / 2;
            int centerY = this.field_22790 / 2;

            // Row 1: Start / Stop
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Start"), b -> startTimer())
                    .method_46434(centerX - 105, centerY - 60, 100, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Stop"), b -> stopTimer())
                    .method_46434(centerX + 5, centerY - 60, 100, 20).method_46431());

            // Input Field
            timeInput = new class_342(this.field_22793, centerX - 105, centerY - 30, 150, 20, class_2561.method_43470("Input"));
            timeInput.method_47404(class_2561.method_43470("e.g. 1h 30m"));
            this.method_37063(timeInput);

            // Apply Button
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Add"), b -> {
                // Goes through applyTime like /timer add, so bad input gives the same error
                // message; the field is cleared either way.
                applyTime(timeInput.method_1882(), false);
                timeInput.method_1852("");
            }).method_46434(centerX + 50, centerY - 30, 55, 20).method_46431());

            // Quick Add Buttons
            this.method_37063(class_4185.method_46430(class_2561.method_43470("+1 Min"), b -> ticksRemaining += TICKS_PER_SECOND * 60)
                    .method_46434(centerX - 105, centerY, 100, 20).method_46431());
            // Both quick-add buttons write ticksRemaining directly, adding 1200 or 12000 ticks
            // with no chat message and no change to isRunning.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("+10 Min"), b -> ticksRemaining += TICKS_PER_SECOND * 600)
                    .method_46434(centerX + 5, centerY, 100, 20).method_46431());

            // Utility
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), b -> resetTimer())
                    .method_46434(centerX - 105, centerY + 30, 100, 20).method_46431());
            // Flips the same showHud flag as /timer togglehud.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Toggle HUD"), b -> showHud = !showHud)
                    .method_46434(centerX + 5, centerY + 30, 100, 20).method_46431());
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // The title at centerY-90 and the time line at centerY-75 sit above the Start/Stop row
            // at centerY-60. The count is read on every call, so the shown time updates while the
            // screen is open.
            this.method_25420(context, mouseX, mouseY, delta);
            super.method_25394(context, mouseX, mouseY, delta);
            
            // Draw title
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 90, 0xFFFFFF);
            
            // Draw Current Time
            context.method_27534(this.field_22793, 
                class_2561.method_43470("Time Left: " + formatTime(ticksRemaining)), 
                this.field_22789 / 2, this.field_22790 / 2 - 75, 0xAAAAAA);
        }

        @Override
        public boolean method_25421() { return false; }
    }
}
