/*
 * Sets up one sign-over-dispenser machine with a chest beside it, then walks three players through
 * the plugin while printing sign lines, chest contents and Carl's messages. Ahmet and Bea hold the
 * four plugin permissions; Carl holds none and only chats. Steps run in a fixed order: the sign is
 * created before it is switched, the chest is filled before any recipe runs, and Bea switches to
 * the smelter only after Ahmet's baking.
 */
package example;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/** Does the server's part: starts the stand-in server, loads the plugin, and has players use each of its jobs. */
public class Example {
    public static void main(String[] args) throws Exception {
        // The server root is the working folder, so the config file named below is written there.
        StandInServer server = new StandInServer(new File("."));
        server.loadPlugin();
        System.out.println("Plugin enabled; configuration in plugins/IndustrialRevolution/config.yml");

        StandInWorld world = new StandInWorld();
        Block sign = world.getBlockAt(0, 65, 0);
        sign.setType(Material.WALL_SIGN);
        Block dispenser = world.getBlockAt(0, 64, 0);
        dispenser.setType(Material.DISPENSER);
        Block chest = world.getBlockAt(1, 64, 0);
        chest.setType(Material.CHEST);
        Inventory ingredients = ((Chest) chest.getState()).getInventory();

        String[] permissions = {"iRevolution.createSign", "iRevolution.switchMachines", "iRevolution.useBakery", "iRevolution.useSmelter"};
        StandInPlayer ahmet = server.join("Ahmet", world, permissions);
        StandInPlayer bea = server.join("Bea", world, permissions);
        StandInPlayer carl = server.join("Carl", world);

        System.out.println("Ahmet writes [iRevolution] on the sign over the dispenser:");
        ahmet.writeSign(sign, "[iRevolution]", "", "", "");
        show(sign);
        System.out.println("Ahmet left-clicks the sign while sneaking:");
        ahmet.setSneaking(true);
        ahmet.click(Action.LEFT_CLICK_BLOCK, sign);
        show(sign);

        System.out.println("Ahmet fills the chest:");
        // Four wheat plus one of each other item is what the six recipes use in the tests, so the
        // chest is expected to end empty.
        ingredients.addItem(new ItemStack(Material.WHEAT, 4), new ItemStack(Material.EGG, 1), new ItemStack(Material.MILK_BUCKET, 1),
                new ItemStack(Material.RED_MUSHROOM, 1), new ItemStack(Material.BROWN_MUSHROOM, 1), new ItemStack(Material.IRON_ORE, 1),
                new ItemStack(Material.GOLD_ORE, 1), new ItemStack(Material.SAND, 1));
        show(ingredients);
        System.out.println("Ahmet bakes each recipe:");
        useEachRecipe(ahmet, sign, ingredients);

        System.out.println("Bea switches the sign to the smelter and smelts each recipe:");
        bea.setSneaking(true);
        // A sneaking left-click moves the sign from bakery to smelter and clears the other lines;
        // the next sneaking right-click then picks iron.
        bea.click(Action.LEFT_CLICK_BLOCK, sign);
        show(sign);
        useEachRecipe(bea, sign, ingredients);

        System.out.println("Ahmet chats with a colour code:");
        ahmet.chat("&aHello &zthere");
        System.out.println("Ahmet and Bea switch party chat on, Ahmet writes to the party, then switches it off:");
        ahmet.chat("/partychat");
        bea.chat("/partychat");
        ahmet.chat("Meet me at the smelter");
        // Ahmet's second /partychat turns his entry off, so the following line goes to open chat;
        // Carl never switched party chat on, so he is expected to hold only the two open chat
        // lines.
        ahmet.chat("/partychat");
        ahmet.chat("Back in the open chat");
        System.out.println("Carl was sent: " + carl.messages);
    }

    /** A sneaking right-click picks the next recipe; a plain right-click then uses the machine. */
    private static void useEachRecipe(StandInPlayer player, Block sign, Inventory ingredients) {
        // Three rounds, one per recipe: bread, cake and soup on the bakery, iron, gold and glass
        // on the smelter.
        for (int i = 0; i < 3; i++) {
            player.setSneaking(true);
            player.click(Action.RIGHT_CLICK_BLOCK, sign);
            show(sign);
            player.setSneaking(false);
            player.click(Action.RIGHT_CLICK_BLOCK, sign);
            show(ingredients);
        }
    }

    private static void show(Block sign) {
        Sign lines = (Sign) sign.getState();
        System.out.println("  sign: " + Arrays.asList(lines.getLine(0), lines.getLine(1), lines.getLine(2), lines.getLine(3)));
    }

    private static void show(Inventory inventory) {
        // Empty slots come back as null and are filtered out, so only stacks are printed.
        System.out.println("  chest: " + Arrays.toString(Arrays.stream(inventory.getContents()).filter(item -> item != null).toArray()));
    }
}
