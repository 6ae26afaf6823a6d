// Stands in for Minecraft's RenderTickCounter: only passed along here.
package net.minecraft;

public class class_9779 {
}
