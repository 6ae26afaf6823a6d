// Stands in for Minecraft's CommandRegistryAccess: only passed along here.
package net.minecraft;

public class class_7157 {
}
