// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Inventory {
    private final Player holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(Player holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : null;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
        // Also prints a line naming the holder, which Bukkit's clear does not.
        Bukkit.getServer().print("inventory of " + holder.getName() + " cleared");
    }
}
