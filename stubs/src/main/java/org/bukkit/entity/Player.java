// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	public Location location;
	public boolean op;
	public Player killer;
	private final String name;
	private final Inventory inventory = new Inventory();
	private double health = 20;
	private float saturation = 5;
	private int fireTicks, totalExperience;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	@Override
	public void sendMessage(String message) { System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
	/**
	 * Any permission is granted exactly when op is set; Bukkit checks actual permissions and their
	 * defaults.
	 */
	public boolean hasPermission(String permission) { return op; }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public World getWorld() { return location.world; }
	public Location getLocation() { return location.clone(); }
	public Inventory getInventory() { return inventory; }
	public Player getKiller() { return killer; }
	public int getTotalExperience() { return totalExperience; }
	public void setTotalExperience(int totalExperience) { this.totalExperience = totalExperience; }

	/**
	 * Level is derived from total experience here; in Bukkit level is stored apart and
	 * setTotalExperience leaves it unchanged.
	 */
	public int getLevel() {
		int level = 0;
		for (int left = totalExperience, next = 7; left >= next; next = level < 16 ? 2 * level + 7 : level < 31 ? 5 * level - 38 : 9 * level - 158) {
			left -= next;
			level++;
		}
		return level;
	}

	public void setHealth(double health) { this.health = health; }
	public void setSaturation(float saturation) { this.saturation = saturation; }
	public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }
	public void updateInventory() {}
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
	public void addPotionEffect(PotionEffect effect) { System.out.println(name + " gets " + effect); }
	@Override
	public String toString() { return name + ": " + inventory + ", xp " + totalExperience + ", health " + health + ", saturation " + saturation + ", fire " + fireTicks; }
}
