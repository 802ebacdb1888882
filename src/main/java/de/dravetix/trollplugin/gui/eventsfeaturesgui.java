/*
 * Builds a 27-slot menu with two toggles: one for the block-break trap and one for the End-entry
 * trap. Each toggle's state is kept twice, as a byte here and as the active flag on the matching
 * listener. Clicks update both together, and each listener resets its byte to 14 when it fires.
 * Because create rebuilds the items every time, the menu always shows the current state when it
 * opens.
 */
package de.dravetix.trollplugin.gui;

import de.dravetix.trollplugin.events.block;
import de.dravetix.trollplugin.events.changingportals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class eventsfeaturesgui implements Listener {
    private Inventory inv;
    /**
     * 14 means off and 5 means on. The byte is also passed as the wool item's data value, so the
     * icon changes along with the state.
     */
    public static byte onfirstbreak = 14;
    public static byte onenterend = 14;

    /**
     * createGui must set inv before initializeItems fills it, and both must finish before the
     * inventory is opened.
     */
    public void create(Player plr) {
        createGui(plr);
        initializeItems();
        plr.openInventory(inv);
    }

    private void createGui(Player plr) {
        inv = Bukkit.createInventory(plr, 27, "§cEvent Features");
    }

    private void initializeItems() {
        // Panes fill all 27 slots first, so the later setItem calls replace only slots 10 and 12.
        for (int i = 0; i < 27; i++) {
            ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta filler_meta = filler.getItemMeta();
            filler_meta.setDisplayName("§§");
            filler.setItemMeta(filler_meta);
            inv.setItem(i, filler);
        }


        ItemStack firstbreak = new ItemStack(Material.WOOL, 1, onfirstbreak);
        ItemMeta firstbreak_meta = firstbreak.getItemMeta();
        // The localized name is the hidden key the click handler matches on.
        firstbreak_meta.setLocalizedName("BlockBreakEvent");
        List<String> lore = new ArrayList<>();
        // Any value other than 14 or 5 adds no status line, leaving only the description.
        if (onfirstbreak == 14)
                lore.add("§7Currently deactivated");
        else if (onfirstbreak == 5)
            lore.add("§7Currently activated");
        lore.add("§7If a Player destroys a Block, he/she will explode.");
        lore.add("§7(Everytime this happens, it will be deactivated.)");
        firstbreak_meta.setLore(lore);
        firstbreak.setItemMeta(firstbreak_meta);
        inv.setItem(10, firstbreak);

        ItemStack end = new ItemStack(Material.WOOL, 1, onenterend);
        ItemMeta end_meta = end.getItemMeta();
        end_meta.setLocalizedName("EnteringEndEvent");
        lore = new ArrayList<>();
        if (onenterend == 14)
            lore.add("§7Currently deactivated");
        else if (onenterend == 5)
            lore.add("§7Currently activated");
        lore.add("§7If a Player enters the End, he/she will die + his/her inventory will be cleared.");
        lore.add("§7(Everytime this happens, it will be deactivated.)");
        end_meta.setLore(lore);
        end.setItemMeta(end_meta);
        inv.setItem(12, end);


    }

    @EventHandler
    public void ClickedItem(InventoryClickEvent event) {
        // Any inventory with exactly this title is caught here. Cancelling the click stops items
        // from being taken or moved.
        if (event.getView().getTitle().equals("§cEvent Features")) {
            event.setCancelled(true);
            // getCurrentItem is null when nothing is under the click, for example outside the
            // window.
            if (event.getCurrentItem() == null)
                return;
            Player plr = (Player) event.getWhoClicked();


            if ("BlockBreakEvent".equals(event.getCurrentItem().getItemMeta().getLocalizedName())) {
                plr.closeInventory();
                // Example: with the byte at 14, a click sets block.active to true and the byte to
                // 5. The menu has already closed, so "Currently activated" appears on the next
                // opening.
                if (onfirstbreak == 14) {
                    block.active = true;
                    onfirstbreak = 5;
                }
                else if (onfirstbreak == 5) {
                    block.active = false;
                    onfirstbreak = 14;
                }
            }

            else if ("EnteringEndEvent".equals(event.getCurrentItem().getItemMeta().getLocalizedName())) {
                plr.closeInventory();
                // Same toggle as above, but for the End listener's flag and its own byte.
                if (onenterend == 14) {
                    changingportals.active = true;
                    onenterend = 5;
                }
                else if (onenterend == 5) {
                    changingportals.active = false;
                    onenterend = 14;
                }
            }


        }
    }
}
