/*
 * Entry menu opened by the opengui command. It shows three icons and, on a click, opens the player
 * list, the message features or the event features. It routes clicks by item material rather than
 * by localized name. The filler panes match no case, so clicking them does nothing.
 */
package de.dravetix.trollplugin.gui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One class serves both as the command handler and as a click listener. The two roles are
 * registered as different instances.
 */
public class maingui implements Listener, CommandExecutor {
    private Inventory inv;

    private void createGui(Player plr) {
        inv = Bukkit.createInventory(plr, 27, "§cTroll GUI");
    }

    private void initializeItems() {
        // Made before the fill loop but placed after it, so they replace the panes in slots 12, 14
        // and 22.
        ItemStack showplayers = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        ItemStack fakemessages = new ItemStack(Material.GRASS);
        ItemStack events = new ItemStack(Material.COMMAND);
        for (int i = 0; i < 27; i++) {
            ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta filler_meta = filler.getItemMeta();
            filler_meta.setDisplayName("§§");
            filler.setItemMeta(filler_meta);
            inv.setItem(i, filler);
        }
        ItemMeta showplayers_meta = showplayers.getItemMeta();
        // The localized names are set but not read, because clicks are routed by type.
        showplayers_meta.setLocalizedName("Show all Players");
        showplayers.setItemMeta(showplayers_meta);
        inv.setItem(12, showplayers);

           ItemMeta fakemessages_meta = fakemessages.getItemMeta();
        fakemessages_meta.setLocalizedName("Fake Join/Leave Message");
        fakemessages.setItemMeta(fakemessages_meta);
        inv.setItem(14, fakemessages);

        ItemMeta events_meta = events.getItemMeta();
        events_meta.setLocalizedName("Event Settings");
        events.setItemMeta(events_meta);
        inv.setItem(22, events);
    }

    /**
     * Non-player senders such as the console get no menu. The method still returns true, so Bukkit
     * shows no usage message.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player plr = (Player) sender;
            // inv is rebuilt on every command before it is opened.
            createGui(plr);
            initializeItems();
            plr.openInventory(inv);
        }
        return true;
    }

    @EventHandler
    public void ClickedItem(InventoryClickEvent event) {
        if (event.getView().getTitle().equals("§cTroll GUI")) {
            event.setCancelled(true);
             if (event.getCurrentItem() == null)
                 return;
             Player plr = (Player) event.getWhoClicked();
             // A skull opens the player list, a command block opens the event settings and grass
             // opens the fake messages. Other materials fall through.
             switch (event.getCurrentItem().getType()) {
                 case SKULL_ITEM:
                     plr.closeInventory();
                     // Each sub-menu is a fresh object used only to draw and open its inventory.
                     // Its clicks are handled by the instance registered at startup, which matches
                     // on the title.
                     new playersgui().create(plr);
                     break;
                 case COMMAND:
                     plr.closeInventory();
                     new eventsfeaturesgui().create(plr);
                     break;
                 case GRASS:
                     plr.closeInventory();
                     new fakemessagesgui().create(plr);
                     break;
             }
        }
    }
}
