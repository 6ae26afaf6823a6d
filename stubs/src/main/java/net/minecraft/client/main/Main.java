// Stands in for the game launched with Fabric: loads the client entrypoints, then runs one action per input line.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class Main {
    private static final CommandDispatcher DISPATCHER = new CommandDispatcher();

    public static void main(String[] args) throws Exception {
        boot();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) run(in.nextLine());
    }

    public static void boot() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
        Matcher clients = Pattern.compile("\"client\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
        // Only the client entrypoints listed in fabric.mod.json are loaded, unlike Fabric Loader,
        // which also runs the main entrypoints listed there.
        clients.find();
        for (Matcher entry = Pattern.compile("\"([^\"]+)\"").matcher(clients.group(1)); entry.find(); ) {
            ((ClientModInitializer) Class.forName(entry.group(1)).getConstructor().newInstance()).onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(DISPATCHER, new class_7157()));
        join();
    }

    public static void join() {
        class_310.method_1551().field_1724 = new class_746();
    }

    public static void run(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        List<class_339> widgets = client.screen == null ? List.of() : client.screen.children;
        switch (words[0]) {
            case "tick" -> {
                // A tick here only fires the end-tick callbacks and advances no game state, and a
                // single draw follows however many ticks ran.
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
                }
                class_332 context = new class_332();
                if (client.field_1724 != null) HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(context, new class_9779()));
                if (client.screen != null) client.screen.method_25394(context, 0, 0, 0);
            }
            case "key" -> client.keyBindings.stream().filter(b -> b.code == arg.charAt(0)).forEach(b -> b.presses++);
            case "click" -> widgets.stream().filter(w -> w instanceof class_4185 && w.label().toString().equals(arg))
                    .forEach(w -> ((class_4185) w).press());
            case "type" -> widgets.stream().filter(w -> w instanceof class_342).forEach(w -> ((class_342) w).method_1852(arg));
            case "esc" -> client.method_1507(null);
            case "pause" -> client.paused = !client.paused;
            default -> {
                try {
                    if (line.startsWith("/")) DISPATCHER.execute(line.substring(1));
                } catch (IllegalArgumentException e) {
                    System.out.println("[CHAT] " + e.getMessage());
                }
            }
        }
    }
}
