/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
    Material getType();

    void setType(Material type);

    BlockState getState();

    Location getLocation();

    Block getRelative(BlockFace face);
}
