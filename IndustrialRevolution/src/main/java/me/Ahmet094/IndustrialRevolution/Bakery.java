/*
 * Runs a bakery from a wall sign. A player with the useBakery permission who right-clicks without
 * sneaking on a sign whose first line reads "[Bakery]" bakes the recipe named on the second line.
 * The block directly below the sign must be a dispenser, which acts as the oven, and a chest
 * beside that dispenser holds the ingredients. A recipe checks the chest, puts one product into
 * the dispenser, fires it, takes the ingredients and tells the player through plugin callbacks; a
 * missing block or ingredient gets its own callback instead. Requiring no sneaking keeps this
 * handler apart from SignChanger, which uses sneaking clicks to set the sign up.
 */
package me.Ahmet094.IndustrialRevolution;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Bakery implements Listener {

	/**
	 * Owning plugin; every player message in this listener goes through its methods, such as
	 * BreadBaked or missingStove.
	 */
	private IndustrialRevolution plugin;

	public Bakery(IndustrialRevolution instance) {
		this.plugin = instance;
	}

	/**
	 * Runs on every player interaction and drops out at the first failed check: sneaking,
	 * permission, action, block type, then the sign header. getClickedBlock is read only after the
	 * action is RIGHT_CLICK_BLOCK, where a block was clicked.
	 */
	@EventHandler
	public void baecker(PlayerInteractEvent e) {
		if (!e.getPlayer().isSneaking()) {

			if (e.getPlayer().hasPermission("iRevolution.useBakery")) {

				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {

					if (e.getClickedBlock().getType() == Material.WALL_SIGN) {

						Block b = e.getClickedBlock();
						Player s = e.getPlayer();

						// The cast holds because the clicked block was just checked to be a wall
						// sign.
						Sign schild = (Sign) b.getState();

						// Compared ignoring case, so "[BAKERY]" works as well as "[Bakery]".
						if (schild.getLine(0).equalsIgnoreCase("[Bakery]")) {
							// Locals shared by the three recipe branches; each branch assigns the
							// ones it uses before reading them.
							World w;
							Location dispLoc;
							Dispenser disp;
							Inventory dispInv;
							Chest kiste;
							Inventory kistenInv;
							Location chestLoc;

							ItemStack removeMilk;
							ItemStack removeWheat;
							ItemStack removeEgg;

							ItemStack removeRed;
							ItemStack removeBrown;

							ItemStack isCake;
							ItemStack isBread;
							ItemStack isSoup;

							ItemStack isWheat;
							/*
							 * Brot backen
							 */
							if (schild.getLine(1).equalsIgnoreCase("Bread")) {
								// Bread takes two wheat and gives one bread; the oven must be the
								// block exactly one below the sign.
								dispLoc = b.getLocation().subtract(0, 1, 0);

								w = s.getWorld();

								isBread = new ItemStack(Material.BREAD, 1);
								isWheat = new ItemStack(Material.WHEAT, 2);

								if (dispLoc.getBlock().getType() == Material.DISPENSER) {

									disp = (Dispenser) dispLoc.getBlock()
											.getState();
									dispInv = disp.getInventory();

									// Sides are tried in the order north, south, west, east, and
									// the first chest found wins: with chests to the south and
									// east, the south one is used. Only these four sides are
									// checked, so a chest above or below the dispenser is not
									// found.
									if (dispLoc.getBlock()
											.getRelative(BlockFace.NORTH)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.NORTH)
												.getLocation();

									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.SOUTH)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.SOUTH)
												.getLocation();

									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.WEST)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.WEST)
												.getLocation();
									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.EAST)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.EAST)
												.getLocation();
									} else {
										// null marks the failed search so the crafting step below
										// is skipped; the player has already been told.
										chestLoc = null;
										plugin.missingChest(s);
									}
									if (chestLoc != null) {

										// The cast holds because this block's type was just
										// checked to be a chest.
										kiste = (Chest) chestLoc.getBlock()
												.getState();
										kistenInv = kiste.getInventory();

										// contains adds up wheat across all stacks, so two single
										// wheat in separate slots also pass.
										if (kistenInv.contains(Material.WHEAT,
												2)) {
											// The product is added and fired before the
											// ingredients are removed. dispense fires from
											// whatever the dispenser holds, so items already
											// inside may leave instead of the bread. A full
											// dispenser takes no bread, and nothing is used.
											if (!dispInv.addItem(isBread).isEmpty()) {
												return;
											}
											disp.dispense();

											// Takes two wheat, drawing from as many stacks as
											// needed.
											kistenInv.removeItem(isWheat);

											// Feedback and effects come only after a successful
											// bake; both effects play at the dispenser.
											plugin.BreadBaked(s);

											w.playEffect(dispLoc,
													Effect.MOBSPAWNER_FLAMES,
													2);
											w.playEffect(dispLoc,
													Effect.EXTINGUISH, 5);
										} else {

											plugin.WheatMissing(s);
										}
									}
								} else {
									// Reached when the block under the sign is not a dispenser; no
									// chest is searched then.
									plugin.missingStove(s);
								}

							}

							/*
							 * Kuchen backen
							 */
							if (schild.getLine(1).equalsIgnoreCase("cake")) {
								// Cake needs two wheat, one egg and one milk bucket and gives one
								// cake.
								dispLoc = b.getLocation().subtract(0, 1, 0);

								w = s.getWorld();

								// These stacks give the amounts to remove and match the amounts
								// tested below. The milk bucket is removed whole, and nothing puts
								// an empty bucket back.
								removeMilk = new ItemStack(
										Material.MILK_BUCKET, 1);
								removeWheat = new ItemStack(Material.WHEAT, 2);
								removeEgg = new ItemStack(Material.EGG, 1);
								isCake = new ItemStack(Material.CAKE, 1);

								if (dispLoc.getBlock().getType() == Material.DISPENSER) {

									disp = (Dispenser) dispLoc.getBlock()
											.getState();
									dispInv = disp.getInventory();

									if (dispLoc.getBlock()
											.getRelative(BlockFace.NORTH)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.NORTH)
												.getLocation();

									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.SOUTH)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.SOUTH)
												.getLocation();

									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.WEST)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.WEST)
												.getLocation();
									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.EAST)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.EAST)
												.getLocation();
									} else {
										chestLoc = null;
										plugin.missingChest(s);
									}
									if (chestLoc != null) {

										kiste = (Chest) chestLoc.getBlock()
												.getState();
										kistenInv = kiste.getInventory();

										// All three must be present; if any one is short, nothing
										// is added to the dispenser or taken from the chest.
										if (kistenInv.contains(Material.WHEAT,
												2)
												&& kistenInv.contains(
														Material.EGG, 1)
												&& kistenInv
														.contains(
																Material.MILK_BUCKET,
																1)) {
											if (!dispInv.addItem(isCake).isEmpty()) {
												return;
											}
											disp.dispense();

											kistenInv.removeItem(removeWheat);
											kistenInv.removeItem(removeEgg);
											kistenInv.removeItem(removeMilk);

											plugin.CakeBaked(s);

											w.playEffect(dispLoc,
													Effect.MOBSPAWNER_FLAMES,
													2);
											w.playEffect(dispLoc,
													Effect.EXTINGUISH, 5);
										} else {
											// Each missing ingredient is reported on its own, so a
											// chest holding only wheat yields both the egg and the
											// milk message.
											if (!kistenInv.contains(
													Material.EGG, 1)) {
												plugin.EggMissing(s);
											}
											if (!kistenInv.contains(
													Material.WHEAT, 2)) {
												plugin.WheatMissingCake(s);
											}
											if (!kistenInv.contains(
													Material.MILK_BUCKET, 1)) {
												plugin.MilkMissing(s);
											}
										}
									}
								} else {
									plugin.missingStove(s);
								}
							}

							/*
							 * Suppe kochen
							 */
							if (schild.getLine(1).equalsIgnoreCase("soup")) {
								// Soup takes one red and one brown mushroom and gives one mushroom
								// soup.
								dispLoc = b.getLocation().subtract(0, 1, 0);

								w = s.getWorld();

								removeRed = new ItemStack(
										Material.RED_MUSHROOM, 1);
								removeBrown = new ItemStack(
										Material.BROWN_MUSHROOM, 1);
								isSoup = new ItemStack(Material.MUSHROOM_SOUP,
										1);

								if (dispLoc.getBlock().getType() == Material.DISPENSER) {

									disp = (Dispenser) dispLoc.getBlock()
											.getState();
									dispInv = disp.getInventory();

									if (dispLoc.getBlock()
											.getRelative(BlockFace.NORTH)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.NORTH)
												.getLocation();

									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.SOUTH)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.SOUTH)
												.getLocation();

									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.WEST)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.WEST)
												.getLocation();
									} else if (dispLoc.getBlock()
											.getRelative(BlockFace.EAST)
											.getType() == Material.CHEST) {
										chestLoc = dispLoc
												.getBlock()
												.getRelative(BlockFace.EAST)
												.getLocation();
									} else {
										chestLoc = null;
										plugin.missingChest(s);
									}
									if (chestLoc != null) {

										kiste = (Chest) chestLoc.getBlock()
												.getState();
										kistenInv = kiste.getInventory();

										// Both mushrooms must be present; if either is missing,
										// nothing is added or removed.
										if (kistenInv.contains(
												Material.RED_MUSHROOM, 1)
												&& kistenInv
														.contains(
																Material.BROWN_MUSHROOM,
																1)) {
											if (!dispInv.addItem(isSoup).isEmpty()) {
												return;
											}
											disp.dispense();

											kistenInv.removeItem(removeRed);
											kistenInv.removeItem(removeBrown);

											plugin.SoupMade(s);

											w.playEffect(dispLoc,
													Effect.MOBSPAWNER_FLAMES,
													2);
											w.playEffect(dispLoc,
													Effect.EXTINGUISH, 5);
										} else {
											// Each missing mushroom gets its own message, so an
											// empty chest yields two.
											if (!kistenInv.contains(
													Material.RED_MUSHROOM, 1)) {
												plugin.RedMushMissing(s);
											}
											if (!kistenInv.contains(
													Material.BROWN_MUSHROOM, 1)) {
												plugin.BrownMushMissing(s);
											}
										}
									}
								} else {
									plugin.missingStove(s);
								}

							}
						}
					}

				}
			}
		}
	}
}
