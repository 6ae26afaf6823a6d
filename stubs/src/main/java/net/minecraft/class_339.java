// Stands in for Minecraft's ClickableWidget: a widget at a position that draws one text.
package net.minecraft;

public abstract class class_339 {
    protected int x, y;

    public abstract class_2561 label();

    public void render(class_332 context) {
        context.method_27535(null, label(), x, y, 0xFFFFFF);
    }
}
