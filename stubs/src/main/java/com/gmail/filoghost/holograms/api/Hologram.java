// Stand-in for HolographicDisplays' Hologram.
package com.gmail.filoghost.holograms.api;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Hologram {
	final JavaPlugin plugin;
	private final String shown;

	Hologram(JavaPlugin plugin, String shown) {
		this.plugin = plugin;
		// Prints text with colors stripped; the library spawns a visible hologram instead.
		this.shown = ChatColor.stripColor(shown);
		System.out.println(this.shown);
	}

	public void delete() {
		HolographicDisplaysAPI.holograms.remove(this);
		System.out.println("removed " + shown);
	}
}
