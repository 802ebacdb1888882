// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.entity;

public enum EntityType { PRIMED_TNT }
