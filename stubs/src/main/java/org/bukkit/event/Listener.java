// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.event;

public interface Listener {
}
