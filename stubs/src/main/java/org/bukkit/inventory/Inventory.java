/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
    boolean contains(Material material, int amount);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    ItemStack[] getContents();

    void setItem(int index, ItemStack item);
}
