// Stands in for Minecraft's DrawContext: prints each text drawn with its position.
package net.minecraft;

public class class_332 {
    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        System.out.println("[DRAW " + x + "," + y + "] " + text);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_27535(renderer, text, centerX, y, color);
    }
}
