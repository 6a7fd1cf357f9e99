/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
    private final Player player;
    private final String[] lines;

    /**
     * This stub ignores the block, so unlike Bukkit there is no getBlock.
     */
    public SignChangeEvent(Block theBlock, Player thePlayer, String[] theLines) {
        player = thePlayer;
        lines = theLines;
    }

    public Player getPlayer() {
        return player;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
