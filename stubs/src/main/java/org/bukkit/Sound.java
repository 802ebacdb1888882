// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit;

public enum Sound { ENTITY_LIGHTNING_THUNDER, ENTITY_HORSE_DEATH }
