/*
 * Shows two actions aimed at the player chosen in the player list. The target's name comes from
 * playersgui's static map, keyed by the clicker's name. A click here acts only after the clicker
 * has picked someone there, and a target who is not online ends the action. One action plays a
 * horse death sound with the guardian appearance particle. The other kicks the target with a
 * message showing their name and address.
 */
package de.dravetix.trollplugin.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class playerfeaturesgui implements Listener {
    private Inventory inv;
    /**
     * Set on the shared registered instance during a click and used only within that same click.
     */
    private Player target;

    public void create(Player plr) {
        createGui(plr);
        initializeItems();
        plr.openInventory(inv);
    }

    private void createGui(Player plr) {
        inv = Bukkit.createInventory(plr, 27, "§cPlayer Features");
    }

    private void initializeItems() {
        for (int i = 0; i < 27; i++) {
            ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta filler_meta = filler.getItemMeta();
            filler_meta.setDisplayName("§§");
            filler.setItemMeta(filler_meta);
            inv.setItem(i, filler);
        }

        // Slot 10 holds the jumpscare and slot 12 the kick. Both are matched on click by localized
        // name.
        ItemStack jumpscare = new ItemStack(Material.SKULL_ITEM, 1, (short)1);
        ItemMeta jumpscare_meta = jumpscare.getItemMeta();
        jumpscare_meta.setLocalizedName("Jumpscare");
        List<String> lore = new ArrayList<>();
        lore.add("§7Shows a Guardian \"Jumpscare\"");
        jumpscare_meta.setLore(lore);
        jumpscare.setItemMeta(jumpscare_meta);
        inv.setItem(10, jumpscare);

        ItemStack kick = new ItemStack(Material.BEACON, 1, (short)1);
        ItemMeta kick_meta = kick.getItemMeta();
        kick_meta.setLocalizedName("Kicks Player with a Troll Message");
        kick.setItemMeta(kick_meta);
        inv.setItem(12, kick);
    }

    @EventHandler
    public void ClickedItem(InventoryClickEvent event) {
        if (event.getView().getTitle().equals("§cPlayer Features")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null)
                return;
            Player plr = (Player) event.getWhoClicked();


            if ("Jumpscare".equals(event.getCurrentItem().getItemMeta().getLocalizedName())) {
                plr.closeInventory();
                Server server = Bukkit.getServer();
                // Uses the name this clicker stored in the player list. getPlayer gives null if
                // that player is no longer online.
                target = server.getPlayer(playersgui.selectedPlayerName.get(plr.getName()));
                if (target == null)
                    return;
                target.playSound(target.getLocation(), Sound.ENTITY_HORSE_DEATH, 10, 0);
                // The particle is sent through the target's own client, so only the target sees
                // it.
                target.spawnParticle(Particle.MOB_APPEARANCE, target.getLocation(),1);
            }

            else if ("Kicks Player with a Troll Message".equals(event.getCurrentItem().getItemMeta().getLocalizedName())) {
                plr.closeInventory();
                Server server = Bukkit.getServer();
                target = server.getPlayer(playersgui.selectedPlayerName.get(plr.getName()));
                if (target == null)
                    return;
                // getAddress is a socket address, so its text includes the port. The message shows
                // on the target's disconnect screen.
                target.kickPlayer("Due to safety reasons, you were kicked.\nYour Name + IP: " + target.getName() + " + " + target.getAddress());
            }

        }
    }
}
