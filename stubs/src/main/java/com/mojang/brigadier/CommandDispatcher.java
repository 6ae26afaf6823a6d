// Stands in for Brigadier's CommandDispatcher: walks the command tree word by word and runs the node it ends at.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher {
    private final ArgumentBuilder root = new ArgumentBuilder("", null);

    public void register(ArgumentBuilder command) {
        root.then(command);
    }

    public int execute(String input) {
        CommandContext context = new CommandContext();
        ArgumentBuilder node = root;
        for (String rest = input; node != null && !rest.isEmpty(); ) {
            String word = rest.split(" ", 2)[0];
            ArgumentBuilder parent = node;
            node = null;
            for (ArgumentBuilder child : parent.children) {
                if (child.type != null) context.arguments.put(child.name, word = rest);
                if (child.type != null || child.name.equals(word)) {
                    node = child;
                    break;
                }
            }
            rest = rest.substring(word.length()).stripLeading();
        }
        if (node == null || node.command == null) {
            // Unknown or incomplete input throws IllegalArgumentException here, unlike Brigadier,
            // which throws its checked CommandSyntaxException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(context);
    }
}
