/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.block;

public interface Sign extends BlockState {
    String getLine(int index);

    void setLine(int index, String line);
}
