/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit;

public enum Material {
    AIR, WALL_SIGN, DISPENSER, CHEST, BREAD, WHEAT, MILK_BUCKET, EGG, CAKE, RED_MUSHROOM, BROWN_MUSHROOM,
    MUSHROOM_SOUP, IRON_ORE, IRON_INGOT, GOLD_ORE, GOLD_INGOT, SAND, GLASS
}
