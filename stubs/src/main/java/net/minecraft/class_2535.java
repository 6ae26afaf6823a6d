// Stands in for Minecraft's ClientConnection: disconnecting prints the reason and the player leaves the world.
package net.minecraft;

public class class_2535 {
    public void method_10747(class_2561 reason) {
        System.out.println("[DISCONNECT] " + reason);
        class_310.method_1551().field_1724 = null;
    }
}
