// Stands in for Minecraft's TextFieldWidget: holds its text and draws it, or its placeholder while empty.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder = class_2561.method_43470("");

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    @Override
    public class_2561 label() {
        return text.isEmpty() ? placeholder : class_2561.method_43470(text);
    }
}
