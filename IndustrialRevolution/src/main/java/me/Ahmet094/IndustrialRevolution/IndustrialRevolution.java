/*
 * Registers the plugin's chat listener, the Smelter, Bakery, SignChanger and PartyChat listeners,
 * and the partychat command, then seeds the configuration with default message texts and saves it.
 * The remaining methods are called with a Player and send that player a message built from two
 * config entries: the shared chat prefix followed by one message under messages.*. Those entries
 * are read fresh from the config on each call, so edited values take effect after the config is
 * reloaded. The helpers depend on onEnable having written the defaults.
 */
package me.Ahmet094.IndustrialRevolution;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class IndustrialRevolution extends JavaPlugin implements Listener{
	/**
	 * Each listener gets this plugin instance, so it can call the message helpers below and reach
	 * the shared config.
	 */
	public void onEnable()
	{
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		pm.registerEvents(new Smelter(this), this);
		pm.registerEvents(new Bakery(this), this);
		pm.registerEvents(new SignChanger(this), this);
		// One PartyChat object is both the event listener and the command executor, so any state
		// it keeps is shared between chat events and /partychat.
		PartyChat partyChat = new PartyChat(this);
		pm.registerEvents(partyChat, this);
		getCommand("partychat").setExecutor(partyChat);
		// With copyDefaults on, saveConfig writes every default below into the config file if the
		// key is absent. Values already in the file are left unchanged, so server edits survive
		// restarts.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("messages.general.ChatPrefix", "&c[&eiRevolution&c] ");
		getConfig().addDefault("messages.general.StoveMissing", "&cStove (Dispenser) is missing!");
		getConfig().addDefault("messages.general.ChestMissing", "&cIngredients chest is missing!");
		// This key starts with a lowercase "wheat" while the cake key is "WheatMissing". Config
		// paths are case-sensitive, so these are separate entries that must be edited separately.
		getConfig().addDefault("messages.bakery.bread.wheatMissing","&cWheat is missing!");
		getConfig().addDefault("messages.bakery.bread.BreadBaked","&aBread was baked!");
		getConfig().addDefault("messages.bakery.cake.WheatMissing","&cWheat is missing!");
		getConfig().addDefault("messages.bakery.cake.EggMissing","&cEgg is missing!");
		getConfig().addDefault("messages.bakery.cake.MilkMissing","&cMilk is missing!");
		getConfig().addDefault("messages.bakery.cake.CakeBaked","&aCake was baked!");
		getConfig().addDefault("messages.bakery.soup.RedMushroomMissing","&cRed mushroom missing!");
		getConfig().addDefault("messages.bakery.soup.BrownMushroomMissing","&cBrown mushroom missing!");
		getConfig().addDefault("messages.bakery.soup.MadeSoup","&aMade soup!");
		getConfig().addDefault("messages.smelter.iron.IronOreMissing","&cYou need more iron ore!");
		getConfig().addDefault("messages.smelter.iron.IronMelted","&aIron melted!");
		getConfig().addDefault("messages.smelter.gold.GoldOreMissing","&cYou need more gold ore!");
		getConfig().addDefault("messages.smelter.gold.GoldMelted","&aGold melted!");
		getConfig().addDefault("messages.smelter.glass.SandMissing","&cYou need more sand!");
		getConfig().addDefault("messages.smelter.glass.GlassMelted","&aGlass melted!");
		saveConfig();
	}
	
	/**
	 * Runs for every chat message from any player and turns &-codes into colour codes before the
	 * message is shown. For example, "&aHi" shows "Hi" in green.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event)
	{
	        String nachricht = ChatColor.translateAlternateColorCodes('&', event.getMessage());
	        event.setMessage(nachricht);
	}
	
	/**
	 * Each helper builds its text the same way: it takes the prefix and the message, swaps each
	 * "&" for "§", and joins them. "&" is not a regex metacharacter, so replaceAll swaps it
	 * literally. The default prefix "&c[&eiRevolution&c] " becomes "§c[§eiRevolution§c] ".
	 */
	public void missingStove(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.general.StoveMissing").replaceAll("&", "§"));
	}
	public void missingChest(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.general.ChestMissing").replaceAll("&", "§"));
	}
	public void WheatMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.bread.wheatMissing").replaceAll("&", "§"));
	}
	public void BreadBaked(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.bread.BreadBaked").replaceAll("&", "§"));
	}
	/**
	 * Reads the cake entry rather than the bread one, so bread and cake can show different wheat
	 * texts.
	 */
	public void WheatMissingCake(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.cake.WheatMissing").replaceAll("&", "§"));
	}
	public void EggMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.cake.EggMissing").replaceAll("&", "§"));
	}
	public void MilkMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.cake.MilkMissing").replaceAll("&", "§"));
	}
	public void CakeBaked(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.cake.CakeBaked").replaceAll("&", "§"));
	}
	/**
	 * The soup messages are stored under messages.bakery.soup, so they sit in the bakery section
	 * of the config.
	 */
	public void RedMushMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.soup.RedMushroomMissing").replaceAll("&", "§"));
	}
	public void BrownMushMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.soup.BrownMushroomMissing").replaceAll("&", "§"));
	}
	public void SoupMade(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.bakery.soup.MadeSoup").replaceAll("&", "§"));
	}
	public void IronOreMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.smelter.iron.IronOreMissing").replaceAll("&", "§"));
	}
	public void IronMelted(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.smelter.iron.IronMelted").replaceAll("&", "§"));
	}
	public void GoldOreMissing(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.smelter.gold.GoldOreMissing").replaceAll("&", "§"));
	}
	public void GoldMelted(Player s)
	{
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.smelter.gold.GoldMelted").replaceAll("&", "§"));
	}
	/**
	 * The glass messages are stored under messages.smelter.glass, so they sit in the smelter
	 * section next to iron and gold.
	 */
	public void SandMissing(Player s) {
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.smelter.glass.SandMissing").replaceAll("&", "§"));
	}
	/**
	 * Sends the prefix followed by messages.smelter.glass.GlassMelted, with the same "&" to "§"
	 * swap as the other helpers.
	 */
	public void GlassMelted(Player s) {
		s.sendMessage(getConfig().getString("messages.general.ChatPrefix").replaceAll("&", "§")+getConfig().getString("messages.smelter.glass.GlassMelted").replaceAll("&", "§"));
	}
}
