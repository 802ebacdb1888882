// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
}
