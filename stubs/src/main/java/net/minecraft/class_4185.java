// Stands in for Minecraft's ButtonWidget, which is also its own builder: draws its label, runs its action when pressed.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final class_2561 message;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void press() {
        onPress.accept(this);
    }

    @Override
    public class_2561 label() {
        return message;
    }
}
