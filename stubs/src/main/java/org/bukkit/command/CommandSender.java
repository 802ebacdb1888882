// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.command;

public interface CommandSender {
}
