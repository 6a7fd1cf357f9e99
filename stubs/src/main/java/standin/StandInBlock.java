/* Stand-in for a Minecraft server (see README): just what the plugin, its example and its tests need. */
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Sign;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A block; a chest holds 27 slots and a dispenser 9, and a sign four lines. */
public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private Inventory inventory;
    String[] lines = {"", "", "", ""};

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
        inventory = type == Material.CHEST ? new StandInInventory(27) : type == Material.DISPENSER ? new StandInInventory(9) : null;
    }

    @Override
    public BlockState getState() {
        switch (type) {
            case WALL_SIGN:
                return new SignState();
            case CHEST:
                return new ChestState();
            case DISPENSER:
                return new DispenserState();
            default:
                return new State();
        }
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Block getRelative(BlockFace face) {
        // Unlike Bukkit, getModY is ignored, so UP and DOWN give this same block.
        return world.getBlockAt(x + face.getModX(), y, z + face.getModZ());
    }

    private class State implements BlockState {
        @Override
        public boolean update() {
            // Bukkit's update() returns false if the block's type has changed since the snapshot;
            // this stub always returns true.
            return true;
        }
    }

    /** A snapshot of the lines: they reach the block only through update(). */
    private class SignState extends State implements Sign {
        private final String[] snapshot = lines.clone();

        @Override
        public String getLine(int index) {
            return snapshot[index];
        }

        @Override
        public void setLine(int index, String line) {
            snapshot[index] = line;
        }

        @Override
        public boolean update() {
            lines = snapshot.clone();
            return true;
        }
    }

    private class ChestState extends State implements Chest {
        @Override
        public Inventory getInventory() {
            return inventory;
        }
    }

    private class DispenserState extends State implements Dispenser {
        @Override
        public Inventory getInventory() {
            return inventory;
        }

        /** Takes one item from the first slot that holds one and drops it into the world here. */
        @Override
        public boolean dispense() {
            // Bukkit's dispenser picks a random non-empty slot and applies the item's dispense
            // behaviour; this stub takes the first and only drops it.
            for (ItemStack stack : inventory.getContents()) {
                if (stack != null) {
                    ItemStack one = new ItemStack(stack.getType(), 1);
                    inventory.removeItem(one);
                    world.drop(one, getLocation());
                    return true;
                }
            }
            return false;
        }
    }
}
