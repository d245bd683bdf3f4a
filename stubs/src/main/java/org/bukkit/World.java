// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z))); }
	/**
	 * Only prints; Bukkit spawns a lightning strike.
	 */
	public void strikeLightning(Location location) { System.out.println("lightning strikes " + location); }
}
