// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
	private final Object value;

	/**
	 * Ignores the owner, which Bukkit keeps.
	 */
	public FixedMetadataValue(JavaPlugin owner, Object value) { this.value = value; }
	public String asString() { return String.valueOf(value); }
}
