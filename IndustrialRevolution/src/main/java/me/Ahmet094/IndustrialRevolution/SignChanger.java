/*
 * Lets players set up and switch the signs that Bakery and Smelter read. When a sign is written,
 * an "[iRevolution]" header gets usage hints, and all-lowercase "[bakery]" or "[smelter]" headers
 * are capitalised. While the player sneaks, a left-click swaps the machine type on the first line
 * and a right-click steps the recipe on the second line through a fixed cycle; both act only on
 * wall signs.
 */
package me.Ahmet094.IndustrialRevolution;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignChanger implements Listener {

	private IndustrialRevolution plugin;

	public SignChanger(IndustrialRevolution instance) {
		this.plugin = instance;
	}

	/**
	 * Runs before the text is stored, so lines set on the event are what the placed sign shows,
	 * without any call to update.
	 */
	@EventHandler
	public void editLines(SignChangeEvent e) {
		if (e.getPlayer().hasPermission("iRevolution.createSign")) {
			if (e.getLine(0).equalsIgnoreCase("[iRevolution]")) {
				e.setLine(1, "Right/left");
				e.setLine(2, "click the sign");
				e.setLine(3, "while sneaking!");
			}

			/*
			 * Kleine Konvertierung
			 */
			if (e.getLine(0).equals("[bakery]")) {
				// Uses exact equals, so only the all-lowercase spelling is rewritten; Bakery and
				// Smelter match the header ignoring case either way.
				e.setLine(0, "[Bakery]");
			}
			if (e.getLine(0).equals("[smelter]")) {
				e.setLine(0, "[Smelter]");
			}
		}
	}

	/**
	 * Both click kinds require sneaking, which keeps them apart from the machine handlers that act
	 * only on right-clicks without sneaking.
	 */
	@EventHandler
	public void changeSign(PlayerInteractEvent e) {
		
		if (e.getPlayer().isSneaking()) {

			if (e.getPlayer().hasPermission("iRevolution.switchMachines")) {
				if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
					if (e.getClickedBlock().getType() == Material.WALL_SIGN) {
						Sign schild = (Sign) e.getClickedBlock().getState();
						// A fresh "[iRevolution]" sign becomes "[Bakery]" on the first left-click.
						if (schild.getLine(0).equalsIgnoreCase("[iRevolution]")) {
							schild.setLine(0, "[Bakery]");
							schild.update();
						} else if (schild.getLine(0).equalsIgnoreCase("[Bakery]")) {
							schild.setLine(0, "[Smelter]");
							schild.setLine(1, "");
							schild.setLine(2, "");
							schild.setLine(3, "");
							schild.update();
						} else if (schild.getLine(0)
								.equalsIgnoreCase("[Smelter]")) {
							schild.setLine(0, "[Bakery]");
							schild.setLine(1, "");
							schild.setLine(2, "");
							schild.setLine(3, "");
							schild.update();
						}
					}
				}
			}
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (e.getClickedBlock().getType() == Material.WALL_SIGN) {
					Sign schild = (Sign) e.getClickedBlock().getState();
					if (schild.getLine(0).equalsIgnoreCase("[Bakery]")) {

						schild.setLine(2, "");
						schild.setLine(3, "");
						// The bakery cycle runs empty, bread, cake, soup, empty. The hint
						// "Right/left" from a fresh sign is matched by contains("Right") and
						// treated like an empty line; any other text is left as it is.
						if(schild.getLine(1).contains("Right") || schild.getLine(1).equals("")){
							schild.setLine(1, "bread");
							schild.update();
						}else{
						if (schild.getLine(1).equalsIgnoreCase("bread")) {
							schild.setLine(1, "cake");
							schild.update();
						} else if (schild.getLine(1).equalsIgnoreCase("cake")) {
							schild.setLine(1, "soup");
							schild.update();
						} else if (schild.getLine(1).equalsIgnoreCase("soup")) {
							schild.setLine(1, "");
							schild.update();
						}
						}

					} else if (schild.getLine(0).equalsIgnoreCase("[Smelter]")) {

						schild.setLine(2, "");
						schild.setLine(3, "");
						// The smelter cycle runs empty, iron, gold, glass, empty, with the same
						// handling of the hint line as the bakery.
						if(schild.getLine(1).contains("Right") || schild.getLine(1).equals("")){
							schild.setLine(1, "iron");
							schild.update();
						}else{
						if (schild.getLine(1).equalsIgnoreCase("iron")) {
							schild.setLine(1, "gold");
							schild.update();
						} else if (schild.getLine(1).equalsIgnoreCase("gold")) {
							schild.setLine(1, "glass");
							schild.update();
						} else if (schild.getLine(1).equalsIgnoreCase("glass")) {
							schild.setLine(1, "");
							schild.update();
						}
					}
				}
				}
			}
		}

	}
}
