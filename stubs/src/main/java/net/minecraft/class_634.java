// Stands in for Minecraft's ClientPlayNetworkHandler: holds the connection to the server.
package net.minecraft;

public class class_634 {
    public class_2535 method_48296() {
        return new class_2535();
    }
}
