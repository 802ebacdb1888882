// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private final InetSocketAddress address;
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private Location location;
    private Inventory openInventory;

    public Player(String name, World world, InetSocketAddress address) {
        this.name = name;
        this.address = address;
        location = new Location(world, 0, 64, 0);
    }

    private static void print(String line) {
        Bukkit.getServer().print(line);
    }

    public String getName() {
        return name;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns nothing, unlike Bukkit's InventoryView, and prints each filled slot.
     */
    public void openInventory(Inventory inv) {
        openInventory = inv;
        print(name + " opens " + inv.getTitle());
        for (int slot = 0; slot < inv.getSize(); slot++) {
            if (inv.getItem(slot) != null) {
                print("  " + slot + " " + inv.getItem(slot));
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            print(name + " closes " + openInventory.getTitle());
        }
        openInventory = null;
    }

    /** The player clicks a slot of the inventory open before them; unless a listener cancels the click, the item is taken out. */
    public void click(int slot) {
        if (openInventory == null) {
            print(name + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(this, openInventory, openInventory.getItem(slot));
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            event.getView().setItem(slot, null);
            print(name + " takes " + event.getCurrentItem() + " out of " + event.getView().getTitle());
        }
    }

    /** The player goes to another world. */
    public void changeWorld(World world) {
        World from = getWorld();
        location = new Location(world, 0, 64, 0);
        print(name + " goes to " + world.getName());
        Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound + " to " + name + " at " + location + " (volume " + volume + ", pitch " + pitch + ")");
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        print("particle " + particle + " x" + count + " to " + name + " at " + location);
    }

    /**
     * The fade times are ignored; only the two texts are printed.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        print("title to " + name + ": " + title + " | " + subtitle);
    }

    public void kickPlayer(String message) {
        closeInventory();
        Bukkit.getServer().getOnlinePlayers().remove(this);
        print("kick " + name + ": " + message.replace("\n", "\\n"));
    }

    /**
     * This only prints and keeps no health, so 0 does not kill the player as it does in Bukkit.
     */
    public void setHealth(double health) {
        print("health of " + name + " set to " + health);
    }
}
