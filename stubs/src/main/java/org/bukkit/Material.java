// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit;

public enum Material { SKULL_ITEM, GRASS, COMMAND, STAINED_GLASS_PANE, EMERALD_BLOCK, WOOL, BEACON }
