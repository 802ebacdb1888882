/*
 * Turns the first block break after arming into an explosion around the breaker. It then disarms
 * itself and resets the event menu's state byte.
 */
package de.dravetix.trollplugin.events;

import de.dravetix.trollplugin.gui.eventsfeaturesgui;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class block implements Listener {
    /**
     * Static so that the event menu, a separate object, can arm and disarm it.
     */
    public static Boolean active = false;
    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if (active) {
            // Cleared before spawning so the effect fires once per arming. The byte is set to 14,
            // which the menu reads as deactivated, so its icon and lore stay in step.
            active = false;
            eventsfeaturesgui.onfirstbreak = 14;
            event.getPlayer().sendTitle("§c§lTACTICAL NUKE", "§§", 20, 40, 20);
            // Twelve primed TNT spawn at the player's feet with 39-tick fuses. They go off while
            // the title is still showing, since it takes 20 ticks to fade in and holds for 40.
            for (int i = 0; i < 12; i++) {
                TNTPrimed tnt = (TNTPrimed) event.getPlayer().getWorld().spawnEntity(event.getPlayer().getLocation(), EntityType.PRIMED_TNT);
                tnt.setFuseTicks(39);
            }
        }
    }
}
