// Stands in for Minecraft's MinecraftClient: the player, the open screen, pause and the key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();
    public class_437 screen;
    public boolean paused;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) return;
        // Every screen gets a fixed 427 by 240 size here, while Minecraft passes the window's
        // scaled size.
        screen.field_22789 = 427;
        screen.field_22790 = 240;
        screen.field_22793 = field_1772;
        screen.method_25426();
    }

    public boolean method_1493() {
        return paused || screen != null && screen.method_25421();
    }
}
