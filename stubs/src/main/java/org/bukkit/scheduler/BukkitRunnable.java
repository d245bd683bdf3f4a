// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Returns nothing; Bukkit returns the scheduled task.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) { plugin.getServer().runTaskLater(this, delay); }
}
