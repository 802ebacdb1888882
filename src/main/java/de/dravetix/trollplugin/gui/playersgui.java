/*
 * Lists online players as heads, one per slot, and records which one each clicker chose before
 * opening the player features menu. The static map is shared with playerfeaturesgui, keyed by the
 * clicker's name with the target's name as the value. Each clicker keeps their own pick, and a new
 * pick overwrites the old one.
 */
package de.dravetix.trollplugin.gui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class playersgui implements Listener {
    private Inventory inv;
    /**
     * Key is the name of the player who clicked; value is the name of the player they chose.
     */
    public static Map<String, String> selectedPlayerName = new HashMap<>();

    public void create(Player plr) {
        createGui(plr);
        initializeItems();
        plr.openInventory(inv);
    }

    private void createGui(Player plr) {
        inv = Bukkit.createInventory(plr, 27, "§cAll Players");
    }

    private void initializeItems() {
        for (int i = 0; i < 27; i++) {
            ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta filler_meta = filler.getItemMeta();
            filler_meta.setDisplayName("§§");
            filler.setItemMeta(filler_meta);
            inv.setItem(i, filler);
        }
        int index = 0;
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            // Stops after 27 heads, so with more players online the rest are not listed. With
            // fewer, the remaining slots keep their panes.
            if (index == 27)
                break;
            ItemStack plrhead = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            ItemMeta plrhead_meta = plrhead.getItemMeta();
            // The player name is stored as the localized name and read back as the target on
            // click.
            plrhead_meta.setLocalizedName(p.getName());
            plrhead.setItemMeta(plrhead_meta);
            inv.setItem(index, plrhead);
            index ++;
        }

    }

    @EventHandler
    public void ClickedItem(InventoryClickEvent event) {
        if (event.getView().getTitle().equals("§cAll Players")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null)
                return;
            Player plr = (Player) event.getWhoClicked();
            // Only head clicks act; pane clicks fall through the switch.
            switch (event.getCurrentItem().getType()) {
                case SKULL_ITEM:
                    plr.closeInventory();
                    // Stored before the features menu opens, so its actions can find the target.
                    selectedPlayerName.put(plr.getName(), event.getCurrentItem().getItemMeta().getLocalizedName());
                    new playerfeaturesgui().create(plr);
                    break;
            }

        }
    }
}
