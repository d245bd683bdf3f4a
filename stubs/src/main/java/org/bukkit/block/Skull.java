// Stand-in for Bukkit's Skull block state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.SkullType;

public class Skull {
	private final Location location;
	private SkullType skullType;
	private String owner;

	Skull(Location location) { this.location = location; }
	public void setSkullType(SkullType skullType) { this.skullType = skullType; }
	public void setOwner(String owner) { this.owner = owner; }
	/**
	 * Only prints; Bukkit's update applies the state and returns a boolean.
	 */
	public void update(boolean force) { System.out.println("skull at " + location + " is now " + skullType + " of " + owner); }
}
