// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR(0), DOUBLE_STEP(43), STEP(44), CHEST(54), JACK_O_LANTERN(91), SKULL(144),
	DIAMOND(264), DIAMOND_SWORD(276), COOKIE(357), ROTTEN_FLESH(367);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
