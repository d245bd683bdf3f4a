// Stand-in for Bukkit's FixedMetadataValue: the plug-in only asks whether a block has one.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
	public FixedMetadataValue(JavaPlugin owner, Object value) {
	}
}
