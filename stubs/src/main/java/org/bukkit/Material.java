// Stand-in for Bukkit's Material.
package org.bukkit;

import java.util.Arrays;

public enum Material {
	/**
	 * Only nine materials; Bukkit's enum has hundreds.
	 */
	AIR(0), DOUBLE_STEP(43), STEP(44), CHEST(54), JACK_O_LANTERN(91), SKULL(144),
	DIAMOND(264), COOKIE(357), ROTTEN_FLESH(367);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }

	public static Material getMaterial(int id) { return Arrays.stream(values()).filter(material -> material.id == id).findFirst().orElse(null); }
	public static Material getMaterial(String name) { return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null); }
}
