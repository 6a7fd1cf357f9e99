/*
 * Lets players toggle a party chat mode with the partychat command and, while it is on, sends
 * their chat only to other online players who also have it on, cancelling the public message. Both
 * handlers share one map from player name to on/off flag, written by the command and read by the
 * chat event.
 */
package me.Ahmet094.IndustrialRevolution;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PartyChat implements Listener, CommandExecutor{
	
	private IndustrialRevolution plugin;
	public PartyChat(IndustrialRevolution instance){
		plugin = instance;
	}
	
	/**
	 * A concurrent map is used because the async chat event may read it off the main thread while
	 * commands write it.
	 */
	ConcurrentHashMap<String, Boolean> PartyUser = new ConcurrentHashMap<String, Boolean>();
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event){
		String pName = event.getPlayer().getName();
		// players who never toggled party chat have no entry
		if(Boolean.TRUE.equals(PartyUser.get(pName))){
		for (Player p : Bukkit.getOnlinePlayers()) {
			if(Boolean.TRUE.equals(PartyUser.get(p.getName()))){
			p.sendMessage(ChatColor.GOLD + "[PartyChat]" + ChatColor.GRAY + pName + ": " + ChatColor.WHITE + event.getMessage());
			// The sender's own flag is true, so the message is cancelled once at least one enabled
			// player, the sender included, is found online.
			event.setCancelled(true);
			}
		}}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
            return false;
        }
		if (label.equalsIgnoreCase("partychat")){
			Player player = (Player) sender;
			String pName = player.getName();
		
			// The first use enables the mode; each later use flips the stored flag.
			if(!PartyUser.containsKey(pName)){
				PartyUser.put(pName, true);
				player.sendMessage(ChatColor.RED + "PartyChat activated!");
			}else if(PartyUser.get(pName)){
				PartyUser.put(pName, false);
				player.sendMessage(ChatColor.GREEN + "PartyChat deactivated!");
			}else{
				PartyUser.put(pName, true);
				player.sendMessage(ChatColor.RED + "PartyChat activated!");
			
			}
			
			
		}
		// Also returns true when the label does not match, so Bukkit shows no usage message then.
		return true;
		}
	}
