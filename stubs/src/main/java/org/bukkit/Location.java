// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	public final World world;
	/**
	 * Integer coordinates; Bukkit's Location stores doubles plus yaw and pitch.
	 */
	public int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(int x, int y, int z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Block getBlock() { return world.getBlockAt(x, y, z); }
	@Override
	public Location clone() { return new Location(world, x, y, z); }
	@Override
	public String toString() { return x + "," + y + "," + z; }
}
