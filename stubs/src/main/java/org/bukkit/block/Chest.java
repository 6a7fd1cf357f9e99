/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {
    Inventory getInventory();
}
