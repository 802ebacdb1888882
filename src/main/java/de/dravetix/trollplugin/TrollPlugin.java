/*
 * Starts the plugin by registering each menu and event handler with the server and binding the
 * opengui command to the entry menu. Everything after that runs from those callbacks.
 */
package de.dravetix.trollplugin;

import de.dravetix.trollplugin.events.block;
import de.dravetix.trollplugin.events.changingportals;
import de.dravetix.trollplugin.gui.eventsfeaturesgui;
import de.dravetix.trollplugin.gui.fakemessagesgui;
import de.dravetix.trollplugin.gui.maingui;
import de.dravetix.trollplugin.gui.playerfeaturesgui;
import de.dravetix.trollplugin.gui.playersgui;

import org.bukkit.plugin.java.JavaPlugin;

public final class TrollPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        // Each registered instance hears every inventory click on the server. Each handler checks
        // the open view's title, so a menu's clicks are acted on only by its matching handler.
        getServer().getPluginManager().registerEvents(new maingui(), this);
        getServer().getPluginManager().registerEvents(new playersgui(), this);
        getServer().getPluginManager().registerEvents(new playerfeaturesgui(), this);
        getServer().getPluginManager().registerEvents(new fakemessagesgui(), this);
        getServer().getPluginManager().registerEvents(new eventsfeaturesgui(), this);
        getServer().getPluginManager().registerEvents(new block(), this);
        getServer().getPluginManager().registerEvents(new changingportals(), this);
        // The command gets a separate maingui instance from the one registered for clicks. This
        // works because maingui's click handling reads no instance fields.
        getCommand("opengui").setExecutor(new maingui());
    }

    @Override
    public void onDisable() {

    }
}
