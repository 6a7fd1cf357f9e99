/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    Block getBlockAt(int x, int y, int z);

    void playEffect(Location location, Effect effect, int data);
}
