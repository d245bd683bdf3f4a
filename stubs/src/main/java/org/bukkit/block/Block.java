// Stand-in for Bukkit's Block.
package org.bukkit.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class Block {
	private final Location location;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	private Material type = Material.AIR;

	public Block(Location location) { this.location = location; }
	public Material getType() { return type; }
	public int getTypeId() { return type.getId(); }

	public void setType(Material type) {
		this.type = type;
		System.out.println("block " + location + " is now " + type);
	}

	public void setTypeId(int id) { setType(Material.getMaterial(id)); }
	/**
	 * Data and physics flags are ignored, unlike Bukkit.
	 */
	public void setTypeIdAndData(int id, byte data, boolean applyPhysics) { setTypeId(id); }
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public List<FixedMetadataValue> getMetadata(String key) { return Collections.singletonList(metadata.get(key)); }
	public void removeMetadata(String key, JavaPlugin owner) { metadata.remove(key); }
	/**
	 * Always a Skull state whatever the type; Bukkit returns a state matching the block.
	 */
	public Skull getState() { return new Skull(location); }
}
