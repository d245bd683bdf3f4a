// Stand-in for Bukkit's FixedMetadataValue: only its presence is read.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
	public FixedMetadataValue(JavaPlugin owner, Object value) {}
}
