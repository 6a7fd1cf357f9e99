/* Stand-in for a Minecraft server (see README): just what the plugin, its example and its tests need. */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/** Blocks by x, y, z (AIR where nothing is set); dropped items and played effects are kept and printed. */
public class StandInWorld implements World {
    private final Map<String, Block> blocks = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<String> effects = new ArrayList<>();

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new StandInBlock(this, x, y, z));
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect + " " + data);
        System.out.println("  effect " + effect + " " + data + " at " + location);
    }

    void drop(ItemStack item, Location location) {
        drops.add(item);
        System.out.println("  dropped " + item + " at " + location);
    }
}
