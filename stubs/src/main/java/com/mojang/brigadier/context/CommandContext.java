// Stands in for Brigadier's CommandContext: the arguments parsed from one command line.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext {
    public final Map<String, String> arguments = new HashMap<>();
}
