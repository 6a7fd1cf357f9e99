/*
 * Drives the machine signs through player actions and checks sign text, chat replies, chest
 * contents and dropped items. Every test builds the same layout: a wall sign with a dispenser (the
 * stove) directly below and a chest on the dispenser's west side, plus a player holding all four
 * plugin permissions. Writing a sign sets it up, a sneaking left-click switches machine, a
 * sneaking right-click picks the recipe and a plain right-click cooks from the chest. Failed
 * attempts are expected to report each problem and leave the chest untouched.
 */
package me.Ahmet094.IndustrialRevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

class MachinesTest {
    /**
     * Every plugin reply starts with this prefix, followed by a colour code and the text.
     */
    private static final String PREFIX = "\u00a7c[\u00a7eiRevolution\u00a7c] ";
    private final StandInWorld world = new StandInWorld();
    private StandInServer server;
    private StandInPlayer player;
    private Block sign;
    private Inventory chest;

    @BeforeEach
    void start(@TempDir File root) throws Exception {
        server = new StandInServer(root);
        server.loadPlugin();
        // Permissions are passed by name at join; the guest in withoutPermissionNothingChanges
        // joins with none.
        player = server.join("Ahmet", world,
                "iRevolution.createSign", "iRevolution.switchMachines", "iRevolution.useBakery", "iRevolution.useSmelter");
        // The sign sits at y 65 directly over the dispenser at y 64, and the chest is at x -1
        // beside the dispenser.
        sign = place(0, 65, 0, Material.WALL_SIGN);
        place(0, 64, 0, Material.DISPENSER);
        // The inventory is taken once, and tests add and inspect items through this one reference.
        chest = ((Chest) place(-1, 64, 0, Material.CHEST).getState()).getInventory();
    }

    private Block place(int x, int y, int z, Material type) {
        Block block = world.getBlockAt(x, y, z);
        block.setType(type);
        return block;
    }

    /**
     * Reads all four lines from a fresh state each time, so it sees the latest writes and clicks.
     */
    private List<String> lines() {
        Sign state = (Sign) sign.getState();
        return Arrays.asList(state.getLine(0), state.getLine(1), state.getLine(2), state.getLine(3));
    }

    /**
     * Rewrites the machine and recipe lines, clears earlier messages so assertions see only this
     * click's replies, then right-clicks; no test that calls it sets sneaking, so the click uses
     * the machine.
     */
    private void use(String machine, String recipe) {
        player.writeSign(sign, machine, recipe, "", "");
        player.messages.clear();
        player.click(Action.RIGHT_CLICK_BLOCK, sign);
    }

    @Test
    void signSetup() {
        player.writeSign(sign, "[iRevolution]", "", "", "");
        // A bare [iRevolution] sign is filled with the usage hint, and lowercase machine names are
        // capitalised.
        assertEquals(Arrays.asList("[iRevolution]", "Right/left", "click the sign", "while sneaking!"), lines());
        player.writeSign(sign, "[bakery]", "", "", "");
        assertEquals("[Bakery]", lines().get(0));
        player.writeSign(sign, "[smelter]", "", "", "");
        assertEquals("[Smelter]", lines().get(0));
    }

    @Test
    void machineSwitch() {
        player.writeSign(sign, "[iRevolution]", "", "", "");
        player.setSneaking(true);
        // Sneaking left-clicks alternate between the two machines: the first keeps the hint lines,
        // later ones clear the other three lines.
        player.click(Action.LEFT_CLICK_BLOCK, sign);
        assertEquals(Arrays.asList("[Bakery]", "Right/left", "click the sign", "while sneaking!"), lines());
        player.click(Action.LEFT_CLICK_BLOCK, sign);
        assertEquals(Arrays.asList("[Smelter]", "", "", ""), lines());
        player.click(Action.LEFT_CLICK_BLOCK, sign);
        assertEquals(Arrays.asList("[Bakery]", "", "", ""), lines());
    }

    @Test
    void recipeSelect() {
        player.setSneaking(true);
        for (String[] machine : new String[][] {{"[Bakery]", "bread", "cake", "soup"}, {"[Smelter]", "iron", "gold", "glass"}}) {
            player.writeSign(sign, machine[0], "Right/left", "click the sign", "while sneaking!");
            // Each sneaking right-click moves the second sign line to the next recipe: for the
            // bakery bread, cake, soup, then blank, then bread again.
            for (String recipe : new String[] {machine[1], machine[2], machine[3], "", machine[1]}) {
                player.click(Action.RIGHT_CLICK_BLOCK, sign);
                assertEquals(Arrays.asList(machine[0], recipe, "", ""), lines());
            }
        }
    }

    @Test
    void bakery() {
        chest.addItem(new ItemStack(Material.WHEAT, 4), new ItemStack(Material.EGG, 1), new ItemStack(Material.MILK_BUCKET, 1),
                new ItemStack(Material.RED_MUSHROOM, 1), new ItemStack(Material.BROWN_MUSHROOM, 1));
        // Bread takes exactly two wheat: of four, two remain and not three.
        use("[Bakery]", "bread");
        assertEquals(Arrays.asList(PREFIX + "\u00a7aBread was baked!"), player.messages);
        assertTrue(chest.contains(Material.WHEAT, 2) && !chest.contains(Material.WHEAT, 3));
        use("[Bakery]", "cake");
        assertEquals(Arrays.asList(PREFIX + "\u00a7aCake was baked!"), player.messages);
        use("[Bakery]", "soup");
        assertEquals(Arrays.asList(PREFIX + "\u00a7aMade soup!"), player.messages);

        // With every ingredient used the 27-slot chest ends empty, and each recipe drops one
        // product in the order made.
        assertEquals("[1 BREAD, 1 CAKE, 1 MUSHROOM_SOUP]", world.drops.toString());
        assertEquals(Arrays.asList(new ItemStack[27]), Arrays.asList(chest.getContents()));
        assertEquals("MOBSPAWNER_FLAMES 2", world.effects.get(0));
    }

    @Test
    void smelter() {
        chest.addItem(new ItemStack(Material.IRON_ORE, 1), new ItemStack(Material.GOLD_ORE, 1), new ItemStack(Material.SAND, 1));
        use("[Smelter]", "iron");
        assertEquals(Arrays.asList(PREFIX + "\u00a7aIron melted!"), player.messages);
        use("[Smelter]", "gold");
        assertEquals(Arrays.asList(PREFIX + "\u00a7aGold melted!"), player.messages);
        use("[Smelter]", "glass");
        assertEquals(Arrays.asList(PREFIX + "\u00a7aGlass melted!"), player.messages);

        assertEquals("[1 IRON_INGOT, 1 GOLD_INGOT, 1 GLASS]", world.drops.toString());
        assertEquals(Arrays.asList(new ItemStack[27]), Arrays.asList(chest.getContents()));
    }

    @Test
    void withoutPermissionNothingChanges() {
        // The guest holds no permissions: his sign text is stored as written but never rewritten,
        // and neither click has any effect.
        StandInPlayer guest = server.join("Guest", world);
        chest.addItem(new ItemStack(Material.WHEAT, 2), new ItemStack(Material.SAND, 1));
        guest.writeSign(sign, "[bakery]", "bread", "", "");
        assertEquals("[bakery]", lines().get(0));
        guest.click(Action.RIGHT_CLICK_BLOCK, sign);
        guest.setSneaking(true);
        guest.click(Action.LEFT_CLICK_BLOCK, sign);
        assertEquals(Arrays.asList("[bakery]", "bread", "", ""), lines());
        guest.writeSign(sign, "[Smelter]", "glass", "", "");
        guest.setSneaking(false);
        guest.click(Action.RIGHT_CLICK_BLOCK, sign);

        assertTrue(world.drops.isEmpty() && guest.messages.isEmpty());
        assertTrue(chest.contains(Material.WHEAT, 2) && chest.contains(Material.SAND, 1));
    }

    @Test
    void missingStoveOrChestIsReported() {
        chest.addItem(new ItemStack(Material.IRON_ORE, 1));
        // The chest goes first, so the smelter reports only the chest; after the dispenser also
        // goes, only the stove message appears for the bakery.
        world.getBlockAt(-1, 64, 0).setType(Material.AIR);
        use("[Smelter]", "iron");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cIngredients chest is missing!"), player.messages);
        world.getBlockAt(0, 64, 0).setType(Material.AIR);
        use("[Bakery]", "soup");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cStove (Dispenser) is missing!"), player.messages);
        assertTrue(world.drops.isEmpty());
    }

    @Test
    void eachMissingIngredientIsReported() {
        // With an empty chest the cake names each missing ingredient in its own message, egg
        // first.
        use("[Bakery]", "cake");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cEgg is missing!", PREFIX + "\u00a7cWheat is missing!", PREFIX + "\u00a7cMilk is missing!"),
                player.messages);
        // One wheat is not enough: cake and bread both still report wheat missing.
        chest.addItem(new ItemStack(Material.WHEAT, 1), new ItemStack(Material.EGG, 1), new ItemStack(Material.MILK_BUCKET, 1));
        use("[Bakery]", "cake");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cWheat is missing!"), player.messages);
        use("[Bakery]", "bread");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cWheat is missing!"), player.messages);
        chest.addItem(new ItemStack(Material.RED_MUSHROOM, 1));
        use("[Bakery]", "soup");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cBrown mushroom missing!"), player.messages);
        use("[Smelter]", "gold");
        assertEquals(Arrays.asList(PREFIX + "\u00a7cYou need more gold ore!"), player.messages);
        // Failed attempts drop nothing and take nothing, so the single wheat is still in the
        // chest.
        assertTrue(world.drops.isEmpty() && chest.contains(Material.WHEAT, 1));
    }

    @Test
    void ingredientsSpreadOverStacksCount() {
        // Two single wheat in slots 3 and 20 add up to the two that bread needs, and both are
        // taken.
        chest.setItem(3, new ItemStack(Material.WHEAT, 1));
        chest.setItem(20, new ItemStack(Material.WHEAT, 1));
        use("[Bakery]", "bread");
        assertEquals("[1 BREAD]", world.drops.toString());
        assertFalse(chest.contains(Material.WHEAT, 1));
    }
}
