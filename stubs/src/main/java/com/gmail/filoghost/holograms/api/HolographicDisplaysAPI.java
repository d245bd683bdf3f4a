// Stand-in for the HolographicDisplays API (no renderer): prints what holograms show.
package com.gmail.filoghost.holograms.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class HolographicDisplaysAPI {
	static final List<Hologram> holograms = new ArrayList<>();

	/**
	 * Only records and prints the lines; the library spawns a hologram in the world.
	 */
	public static Hologram createHologram(JavaPlugin plugin, Location location, String... lines) {
		Hologram hologram = new Hologram(plugin, "hologram at " + location + ": " + String.join(" | ", lines));
		holograms.add(hologram);
		return hologram;
	}

	public static FloatingItem createFloatingItem(JavaPlugin plugin, Location location, ItemStack item) { return new FloatingItem("floating " + item.getType() + " at " + location); }
	public static Hologram[] getHolograms(JavaPlugin plugin) { return holograms.stream().filter(hologram -> hologram.plugin == plugin).toArray(Hologram[]::new); }
}
