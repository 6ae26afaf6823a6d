// Stands in for Brigadier's literal and argument builders: one node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * One class is both builder and node, unlike Brigadier, whose builders build separate node
 * objects.
 */
public class ArgumentBuilder {
    public final String name;
    public final StringArgumentType type;
    public final List<ArgumentBuilder> children = new ArrayList<>();
    public ToIntFunction<CommandContext> command;

    public ArgumentBuilder(String name, StringArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder then(ArgumentBuilder child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder executes(ToIntFunction<CommandContext> command) {
        this.command = command;
        return this;
    }
}
