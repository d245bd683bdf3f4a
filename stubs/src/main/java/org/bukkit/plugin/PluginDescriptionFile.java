// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> values;

	/**
	 * No checks here; Bukkit rejects a file missing name, main or version.
	 */
	public PluginDescriptionFile(InputStream in) { values = new Yaml().load(in); }
	public String getName() { return (String) values.get("name"); }
	public String getMain() { return (String) values.get("main"); }
	public String getVersion() { return String.valueOf(values.get("version")); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) values.getOrDefault("commands", Collections.emptyMap()); }
}
