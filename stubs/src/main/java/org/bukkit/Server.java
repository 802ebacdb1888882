// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A small server: loads the plug-in named by plugin.yml on the class path, takes typed lines
 * (see the README) and prints what the players would see and hear.
 */
public class Server {
    private final PrintStream out;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender() { };
    private Map<String, Object> description;
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World(name));
        }
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.line(line);
        }
        server.stop();
    }

    /** Reads plugin.yml, creates its main class with its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load() throws ReflectiveOperationException {
        description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Collection<String> commands = ((Map<String, Object>) description.get("commands")).keySet();
        plugin.init(this, commands);
        plugin.onEnable();
        print("enabled " + description.get("name") + " " + description.get("version") + ": "
                + pluginManager.countListeners() + " listeners, commands " + commands);
    }

    public void stop() {
        plugin.onDisable();
        print("disabled " + description.get("name"));
    }

    /** One typed line: join NAME, NAME /LABEL ARGS, /LABEL ARGS, NAME click SLOT, NAME break, NAME world WORLD, tick N. */
    public void line(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].isEmpty()) {
                return;
            } else if (words[0].equals("tick")) {
                for (int n = Integer.parseInt(words[1]); n > 0; n--) {
                    scheduler.tick();
                }
            } else if (words[0].equals("join")) {
                players.put(words[1], new Player(words[1], worlds.get("world"),
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), 50000 + players.size())));
                print(words[1] + " joins");
            } else if (words[0].startsWith("/")) {
                command(console, words);
            } else if (getPlayer(words[0]) == null) {
                print(words[0] + " is not online");
            } else if (words[1].startsWith("/")) {
                command(getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
            } else if (words[1].equals("click")) {
                getPlayer(words[0]).click(Integer.parseInt(words[2]));
            } else if (words[1].equals("break")) {
                pluginManager.callEvent(new BlockBreakEvent(getPlayer(words[0])));
            } else if (words[1].equals("world") && worlds.containsKey(words[2])) {
                getPlayer(words[0]).changeWorld(worlds.get(words[2]));
            } else {
                print("unknown line: " + line);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            print("unknown line: " + line);
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            print("Unknown command: " + label);
        } else {
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void print(String line) {
        out.println(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        // This returns the live map values, so kickPlayer's remove really takes the player
        // offline. Bukkit's online player collection cannot be modified.
        return players.values();
    }

    public Player getPlayer(String name) {
        // This matches the exact name only, unlike Bukkit, which also accepts a case-insensitive
        // name prefix.
        return players.get(name);
    }

    public void broadcastMessage(String message) {
        // This only prints and returns nothing, unlike Bukkit, which sends the message to the
        // players and returns how many got it.
        print("broadcast: " + message);
    }
}
