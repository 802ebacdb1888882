/*
 * Offers one menu entry that stages a fake arrival. It broadcasts a join line and plays thunder to
 * every online player. After 200 ticks it broadcasts a chat line under that name, followed by a
 * leave line.
 */
package de.dravetix.trollplugin.gui;

import de.dravetix.trollplugin.TrollPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class fakemessagesgui implements Listener {
    private Inventory inv;

    public void create(Player plr) {
        createGui(plr);
        initializeItems(plr);
        plr.openInventory(inv);
    }

    private void createGui(Player plr) {
        inv = Bukkit.createInventory(plr, 27, "§cMSG Features");
    }

    /**
     * Panes fill every slot, then slot 10 gets the only actionable item, keyed by its localized
     * name.
     */
    private void initializeItems(Player plr) {
        for (int i = 0; i < 27; i++) {
            ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta filler_meta = filler.getItemMeta();
            filler_meta.setDisplayName("§§");
            filler.setItemMeta(filler_meta);
            inv.setItem(i, filler);
        }
        ItemStack herobrine = new ItemStack(Material.EMERALD_BLOCK, 1);
        ItemMeta herobrine_meta = herobrine.getItemMeta();
        herobrine_meta.setLocalizedName("Herobrine");
        herobrine.setItemMeta(herobrine_meta);
        inv.setItem(10, herobrine);

    }

    @EventHandler
    public void ClickedItem(InventoryClickEvent event) {
        // Cancelling keeps the panes and the button from being moved into the player's own
        // inventory.
        if (event.getView().getTitle().equals("§cMSG Features")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null)
                return;
            Player plr = (Player) event.getWhoClicked();


            if ("Herobrine".equals(event.getCurrentItem().getItemMeta().getLocalizedName())) {
                plr.closeInventory();
                Bukkit.getServer().broadcastMessage("§eHerobrine joined the game");
                for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                    // The sound plays at each listener's own location, so every player hears it
                    // wherever they are.
                    target.playSound(target.getLocation(), Sound.ENTITY_LIGHTNING_THUNDER, 10, 0);
                }
                BukkitScheduler scheduler = Bukkit.getScheduler();
                // getProvidingPlugin finds the running plugin through its class loader, because
                // this listener holds no reference to it. 200 ticks is ten seconds at the normal
                // 20 ticks per second.
                scheduler.runTaskLater(JavaPlugin.getProvidingPlugin(TrollPlugin.class), new Runnable() {
                    public void run() {
                        Bukkit.getServer().broadcastMessage("<Herobrine> \u09ae\u09cb\u09f0 \u0997\u09be\u09a1\u09bc\u09c0\u0996\u09a8 \u0995\u09b2\u09f0 \u09f0\u09b8 \u0986\u09f0\u09c1 \u0987\u09af\u09bc\u09be\u09a4 \u09a4\u09bf\u09b2 \u09aa\u09a5\u09f0 \u09b8\u09c8\u09a4\u09c7 \u09ae\u09c2\u09f0 \u09b8\u09cd\u09a5\u09be\u09aa\u09a8 \u0995\u09f0\u09c7\u0964");
                        // Sent in the same delayed task so it always follows the chat line.
                        Bukkit.getServer().broadcastMessage("§eHerobrine left the game");
                    }
                }, 200L);

            }
        }
    }
}
