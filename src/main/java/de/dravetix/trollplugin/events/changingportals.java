/*
 * Kills an armed target who moves from the world named world into world_the_end, clearing the
 * inventory first. It then disarms and resets the event menu's byte.
 */
package de.dravetix.trollplugin.events;

import de.dravetix.trollplugin.gui.eventsfeaturesgui;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class changingportals implements Listener {
    public static Boolean active = false;
    @EventHandler
    public void toEnd(PlayerChangedWorldEvent event) {
        // Both worlds are looked up by name. If no world has that name, getWorld gives null, the
        // comparison fails and nothing happens.
        if (event.getFrom().equals(Bukkit.getWorld("world")))
            if (event.getPlayer().getWorld().equals(Bukkit.getWorld("world_the_end")))
                if (active) {
                    active = false;
                    eventsfeaturesgui.onenterend = 14;
                    // The inventory is emptied before health drops to zero, so there is nothing
                    // left to drop on death.
                    event.getPlayer().getInventory().clear();
                    event.getPlayer().setHealth(0);
                }
    }
}
