// Stands in for Minecraft's TextRenderer: only passed along here.
package net.minecraft;

public class class_327 {
}
