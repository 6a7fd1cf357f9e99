/*
 * Runs a smelter from a wall sign whose first line reads "[Smelter]", for players with the
 * useSmelter permission who right-click without sneaking. The second line picks the recipe: iron
 * ore to an iron ingot, gold ore to a gold ingot, or sand to glass, one for one. As in Bakery, the
 * block below the sign must be a dispenser, and a chest on one of its four horizontal sides
 * supplies the input. The product is put into the dispenser and fired, the input is taken from the
 * chest, and the player is told through plugin callbacks.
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

public class Smelter implements Listener {
	/**
	 * Owning plugin, used only for player messages.
	 */
	private IndustrialRevolution plugin;

	public Smelter(IndustrialRevolution instance) {
		this.plugin = instance;
	}

	/**
	 * The action and sneaking are tested together first, so getClickedBlock is read only when a
	 * block was clicked.
	 */
	@EventHandler
	public void schmelze(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK
				&& !e.getPlayer().isSneaking()) {

			if (e.getPlayer().hasPermission("iRevolution.useSmelter")) {

				if (e.getClickedBlock().getType() == Material.WALL_SIGN) {

					Block b = e.getClickedBlock();
					Player s = e.getPlayer();

					// The cast holds because the block was just checked to be a wall sign.
					Sign schild = (Sign) b.getState();


					// Header compared ignoring case; the second line then selects at most one
					// branch below, since each branch compares it with a different word.
					if (schild.getLine(0).equalsIgnoreCase("[Smelter]")) {
						// Locals shared by the branches and set inside each branch before use.
						World w;
						Location dispLoc;
						Dispenser disp;
						Inventory dispInv;
						Chest kiste;
						Inventory kistenInv;
						Location chestLoc;
						/*
						 * Eiserzschmelze
						 */

						if (schild.getLine(1).equalsIgnoreCase("iron")) {
							// Iron: the dispenser must be the block directly under the sign.
							dispLoc = b.getLocation().subtract(0, 1, 0);

							w = s.getWorld();

							if (dispLoc.getBlock().getType() == Material.DISPENSER) {

								disp = (Dispenser) dispLoc.getBlock()
										.getState();
								dispInv = disp.getInventory();

								// Sides are tried north, south, west, east, and the first chest
								// found wins; with chests to the west and east, the west one feeds
								// the smelter.
								if (dispLoc.getBlock()
										.getRelative(BlockFace.NORTH).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.NORTH)
											.getLocation();

								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.SOUTH).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.SOUTH)
											.getLocation();

								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.WEST).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.WEST)
											.getLocation();
								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.EAST).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.EAST)
											.getLocation();
								} else {
									// null skips the smelting step below; the player has already
									// been told.
									chestLoc = null;
									plugin.missingChest(s);
								}
								if (chestLoc != null) {

									kiste = (Chest) chestLoc.getBlock()
											.getState();
									kistenInv = kiste.getInventory();

									// A single iron ore anywhere in the chest is enough.
									if (kistenInv.contains(Material.IRON_ORE, 1)) {
										// The ingot is added and fired before the ore is removed.
										// The dispenser fires from whatever it holds, so older
										// items inside may leave instead of the ingot. A full
										// dispenser takes no ingot, and no ore is used.
										if (!dispInv.addItem(new ItemStack(
												Material.IRON_INGOT, 1)).isEmpty()) {
											return;
										}

										disp.dispense();

										// Exactly one ore is used per click, so a chest with 10
										// ore takes 10 clicks to empty.
										kistenInv.removeItem(new ItemStack(
												Material.IRON_ORE, 1));

										plugin.IronMelted(s);

										// Three effects play at the dispenser; the iron and gold
										// recipes add one effect that the glass recipe does not.
										w.playEffect(dispLoc,
												Effect.MOBSPAWNER_FLAMES, 2);
										w.playEffect(dispLoc,
												Effect.ZOMBIE_CHEW_IRON_DOOR, 5);
										w.playEffect(dispLoc,
												Effect.EXTINGUISH, 9);
									} else {
										plugin.IronOreMissing(s);
									}
								}

							} else {
								// Reached when the block under the sign is not a dispenser; no
								// chest is searched then.
								plugin.missingStove(s);
							}
						}

						/*
						 * goldschmelze
						 */
						if (schild.getLine(1).equalsIgnoreCase("gold")) {
							// Gold follows the iron steps with gold ore and a gold ingot.
							dispLoc = b.getLocation().subtract(0, 1, 0);

							w = s.getWorld();

							if (dispLoc.getBlock().getType() == Material.DISPENSER) {

								disp = (Dispenser) dispLoc.getBlock()
										.getState();
								dispInv = disp.getInventory();

								if (dispLoc.getBlock()
										.getRelative(BlockFace.NORTH).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.NORTH)
											.getLocation();

								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.SOUTH).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.SOUTH)
											.getLocation();

								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.WEST).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.WEST)
											.getLocation();
								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.EAST).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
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
									if (kistenInv.contains(Material.GOLD_ORE, 1)) {
										// As with iron, if the ingot does not fit in the
										// dispenser, the handler returns before any ore is taken.
										if (!dispInv.addItem(new ItemStack(
												Material.GOLD_INGOT, 1)).isEmpty()) {
											return;
										}

										disp.dispense();

										// One gold ore is taken per ingot.
										kistenInv.removeItem(new ItemStack(
												Material.GOLD_ORE, 1));

										plugin.GoldMelted(s);

										w.playEffect(dispLoc,
												Effect.MOBSPAWNER_FLAMES, 2);
										w.playEffect(dispLoc,
												Effect.ZOMBIE_CHEW_IRON_DOOR, 9);
										w.playEffect(dispLoc,
												Effect.EXTINGUISH, 9);
									} else {
										plugin.GoldOreMissing(s);
									}
								}
							} else {
								plugin.missingStove(s);
							}
						}

						/*
						 * Glaserzeugung
						 */
						if (schild.getLine(1).equalsIgnoreCase("glass")) {
							// Glass turns one sand into one glass block through the same
							// dispenser-and-chest layout.
							dispLoc = b.getLocation().subtract(0, 1, 0);

							w = s.getWorld();

							if (dispLoc.getBlock().getType() == Material.DISPENSER) {

								disp = (Dispenser) dispLoc.getBlock()
										.getState();
								dispInv = disp.getInventory();

								if (dispLoc.getBlock()
										.getRelative(BlockFace.NORTH).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.NORTH)
											.getLocation();

								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.SOUTH).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.SOUTH)
											.getLocation();

								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.WEST).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
											.getRelative(BlockFace.WEST)
											.getLocation();
								} else if (dispLoc.getBlock()
										.getRelative(BlockFace.EAST).getType() == Material.CHEST) {
									chestLoc = dispLoc.getBlock()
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

									if (kistenInv.contains(Material.SAND, 1)) {
										if (!dispInv.addItem(new ItemStack(
												Material.GLASS, 1)).isEmpty()) {
											return;
										}

										disp.dispense();

										// One sand is taken per glass block, drawn from whichever
										// stack holds it.
										kistenInv.removeItem(new ItemStack(
												Material.SAND, 1));

										plugin.GlassMelted(s);

										w.playEffect(dispLoc,
												Effect.MOBSPAWNER_FLAMES, 2);
										w.playEffect(dispLoc,
												Effect.EXTINGUISH, 9);
									} else {
										// Only the missing sand is reported here; the dispenser
										// and chest were already found.
										plugin.SandMissing(s);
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
