/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES, EXTINGUISH, ZOMBIE_CHEW_IRON_DOOR
}
