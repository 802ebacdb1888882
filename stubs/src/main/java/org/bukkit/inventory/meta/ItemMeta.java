// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private String displayName;
    private String localizedName;
    private List<String> lore = new ArrayList<>();

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLocalizedName(String name) {
        localizedName = name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    /**
     * Keeps the caller's list; Bukkit copies it.
     */
    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public String toString() {
        return "name=" + displayName + " localized=" + localizedName + " lore=" + lore;
    }
}
