/* Stand-in for a Minecraft server (see README): just what the plugin, its example and its tests need. */
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A fixed number of slots, each holding a stack of up to 64. */
public class StandInInventory implements Inventory {
    /**
     * Bukkit caps each stack at its material's max stack size, such as 1 for tools; this stub uses
     * 64 for every material.
     */
    private static final int MAX_STACK = 64;
    private final ItemStack[] slots;

    StandInInventory(int size) {
        slots = new ItemStack[size];
    }

    @Override
    public boolean contains(Material material, int amount) {
        int total = 0;
        for (ItemStack stack : slots) {
            if (stack != null && stack.getType() == material) {
                total += stack.getAmount();
            }
        }
        return total >= amount;
    }

    /** Tops up stacks of the same type first, then fills empty slots. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            Material type = items[i].getType();
            int amount = items[i].getAmount();
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (slots[slot] != null && slots[slot].getType() == type) {
                    amount = put(slot, type, amount);
                }
            }
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (slots[slot] == null) {
                    amount = put(slot, type, amount);
                }
            }
            if (amount > 0) {
                leftOver.put(i, new ItemStack(type, amount));
            }
        }
        return leftOver;
    }

    private int put(int slot, Material type, int amount) {
        if (slots[slot] == null) {
            slots[slot] = new ItemStack(type, 0);
        }
        int moved = Math.min(amount, MAX_STACK - slots[slot].getAmount());
        slots[slot].setAmount(slots[slot].getAmount() + moved);
        return amount - moved;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            Material type = items[i].getType();
            int amount = items[i].getAmount();
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (slots[slot] != null && slots[slot].getType() == type) {
                    int taken = Math.min(amount, slots[slot].getAmount());
                    amount -= taken;
                    slots[slot].setAmount(slots[slot].getAmount() - taken);
                    if (slots[slot].getAmount() == 0) {
                        slots[slot] = null;
                    }
                }
            }
            if (amount > 0) {
                leftOver.put(i, new ItemStack(type, amount));
            }
        }
        return leftOver;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }
}
