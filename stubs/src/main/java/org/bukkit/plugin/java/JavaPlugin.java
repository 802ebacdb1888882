// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private static JavaPlugin loaded;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;

    /** Called by the server that loads the plug-in, with the commands its plugin.yml declares. */
    public void init(Server server, Collection<String> commandNames) {
        this.server = server;
        for (String name : commandNames) {
            commands.put(name, new PluginCommand(name));
        }
        loaded = this;
    }

    /**
     * Only the plugin last passed to init answers, and only for its own class or a supertype.
     * Bukkit instead finds the plugin through the class's loader.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        if (!clazz.isInstance(loaded)) {
            throw new IllegalArgumentException(clazz + " is not provided by a loaded plug-in");
        }
        return loaded;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
