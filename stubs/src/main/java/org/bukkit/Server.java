// Stand-in for the Minecraft server (not rebuilt): one world, plugins/, ticks and players driven by console lines.
package org.bukkit;

import static java.lang.Integer.parseInt;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final World world = new World();
	public final List<JavaPlugin> plugins = new ArrayList<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public Server(File folder) throws Exception {
		Bukkit.server = this;
		for (File file : new File(folder, "plugins").listFiles()) {
			if (file.getName().endsWith(".jar") || new File(file, "plugin.yml").exists()) {
				plugins.add(JavaPlugin.load(this, file));
			}
		}

		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
			System.out.println("enabled " + plugin.getName());
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
	}

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Unlike Bukkit, which schedules through its BukkitScheduler on a running tick clock, tasks
	 * here run only when a tick console line advances the counter; a task whose due tick has been
	 * reached runs once, in insertion order.
	 */
	public void runTaskLater(Runnable task, long delay) { tasks.put(task, ticks + delay); }

	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("tick")) {
				for (long n = Long.parseLong(words[1]); n > 0; n--) {
					ticks++;
					for (Runnable task : new ArrayList<>(tasks.keySet())) {
						if (tasks.get(task) <= ticks) {
							tasks.remove(task);
							task.run();
						}
					}
				}

			} else if (words.length > 1) {
				act(player(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
			}

		} catch (Exception e) {
			System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, key -> {
			System.out.println(name + " joins at 0,64,0");
			return new Player(name, new Location(world, 0, 64, 0));
		});
	}

	private Location at(String[] args, int i) { return new Location(world, parseInt(args[i]), parseInt(args[i + 1]), parseInt(args[i + 2])); }

	private void act(Player player, String action, String[] args) throws Exception {
		switch (action) {
		case "op":
		case "deop":
			player.op = action.equals("op");
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(args[0].toUpperCase()), args.length > 1 ? parseInt(args[1]) : 1));
			break;
		case "xp":
			player.setTotalExperience(parseInt(args[0]));
			break;
		case "tp":
			player.location = at(args, 0);
			break;
		case "die":
			die(player, args.length > 0 ? player(args[0]) : null);
			break;
		case "click":
			Block block = args.length > 3 ? at(args, 1).getBlock() : null;
			pluginManager.callEvent(new PlayerInteractEvent(player,
					Action.valueOf(args[0].toUpperCase() + (block == null ? "_CLICK_AIR" : "_CLICK_BLOCK")), block));
			break;
		case "inv":
			System.out.println(player);
			break;
		default:
			for (JavaPlugin plugin : plugins) {
				if (action.startsWith("/") && plugin.getDescription().getCommands().containsKey(action.substring(1).toLowerCase())) {
					plugin.onCommand(player, new Command(), action.substring(1), args);
					return;
				}
			}
			System.out.println("unknown: " + action);
		}
	}

	private void die(Player player, Player killer) throws Exception {
		List<ItemStack> drops = Inventory.held(player.getInventory().getContents());
		drops.addAll(Inventory.held(player.getInventory().getArmorContents()));
		player.killer = killer;
		System.out.println(player.getDisplayName() + " died at " + player.location);
		// Handlers get the same list that is printed afterwards, so removing drops in a handler
		// prints fewer drops; nothing is placed in the world as Bukkit would.
		pluginManager.callEvent(new PlayerDeathEvent(player, drops));
		System.out.println("dropped at " + player.location + ": " + drops);
		player.getInventory().setContents(new ItemStack[0]);
		player.getInventory().setArmorContents(new ItemStack[0]);
		player.setTotalExperience(0);
		// Unlike Bukkit, the player is emptied and moved back to 0,64,0 at once, with no respawn
		// step.
		player.location = new Location(world, 0, 64, 0);
	}
}
