// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's class, this stub extends no event type and has no handler list.
 */
public class PlayerChangedWorldEvent {
    private final Player player;
    private final World from;

    public PlayerChangedWorldEvent(Player player, World from) {
        this.player = player;
        this.from = from;
    }

    public Player getPlayer() {
        return player;
    }

    public World getFrom() {
        return from;
    }
}
