// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns TNTPrimed for any type; Bukkit returns the spawned Entity.
     */
    public TNTPrimed spawnEntity(Location location, EntityType type) {
        Bukkit.getServer().print("spawn " + type + " at " + location);
        return new TNTPrimed();
    }
}
