/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
