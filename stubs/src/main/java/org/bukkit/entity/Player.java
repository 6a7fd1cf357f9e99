/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    World getWorld();

    boolean isSneaking();

    void setSneaking(boolean sneak);

    boolean hasPermission(String name);

    void chat(String msg);
}
