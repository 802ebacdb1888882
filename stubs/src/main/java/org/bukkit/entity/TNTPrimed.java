// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class TNTPrimed {
    public void setFuseTicks(int ticks) {
        Bukkit.getServer().print("fuse of PRIMED_TNT set to " + ticks + " ticks");
    }
}
