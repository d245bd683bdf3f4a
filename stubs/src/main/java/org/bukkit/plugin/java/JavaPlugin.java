// Stand-in for Bukkit's JavaPlugin and its loader: plugin.yml, main class, plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private YamlConfiguration config;

	public static JavaPlugin load(Server server, File source) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.configFile = new File(source.getParentFile(), description.getName() + "/config.yml");
		return plugin;
	}

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public String getName() { return description.getName(); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads only the file on disk; Bukkit also attaches the jar's bundled config.yml as defaults.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

	public void saveConfig() {
		try {
			// Saving before getConfig or reloadConfig fails here; Bukkit's saveConfig loads the
			// config first.
			config.save(configFile);
		} catch (IOException e) {
			System.out.println("cannot save " + configFile + ": " + e);
		}
	}
}
