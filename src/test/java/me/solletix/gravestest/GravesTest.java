/*
 * Drives the Graves plugin through the console-driven stub server and checks what it prints.
 * Before each test, start() links the compiled classes into a fresh temporary plugins folder and
 * builds a Server, which loads and enables the plugin, so its config file already exists when a
 * test begins. Tests feed console lines through run(), which captures System.out, then assert on
 * that text, on block types, on the hologram list and on the live config.
 */
package me.solletix.gravestest;

import static org.junit.Assert.*;

import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GravesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Graves graves;
	private Path config;

	@Before
	public void start() throws Exception {
		// The server loads only a plugins entry that is a jar or holds plugin.yml, so this link is
		// what loads the plugin; the target is made absolute because a relative symlink target
		// resolves against the link's own folder.
		Files.createSymbolicLink(folder.newFolder("plugins").toPath().resolve("classes"), new File("target/classes").getAbsoluteFile().toPath());
		server = new Server(folder.getRoot());
		// The link is the only entry in plugins, so the plugin list has exactly one element.
		graves = (Graves) server.plugins.get(0);
		config = folder.getRoot().toPath().resolve("plugins/Graves/config.yml");
	}

	/**
	 * Swaps System.out for a buffer around the action and returns what was printed; console()
	 * catches exceptions and prints them as error lines, so failures appear in the returned text
	 * instead of escaping.
	 */
	private String run(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		action.run();
		System.setOut(out);
		return printed.toString();
	}

	private String run(String... lines) {
		return run(() -> { for (String line : lines) server.console(line); });
	}

	private Material type(int x, int y, int z) {
		return server.world.getBlockAt(x, y, z).getType();
	}

	@Test
	public void enableWritesEveryDefault() throws Exception {
		String text = new String(Files.readAllBytes(config));
		assertTrue(text.contains("Physical-Grave:\n  Enable: true") && text.contains("Message: 1") && text.endsWith("Config: Graves.GC\n"));
	}

	@Test
	public void secretGivesCookie() {
		assertTrue(run("Steve /grave secret", "Steve inv").contains("Shhh!!!!\nSteve: contents [COOKIE x1]"));
	}

	@Test
	public void infoShowsVersion() {
		assertTrue(run("Steve /grave info").contains("Kestrel You Are Running Version 1.0"));
		// CommandSender has one method, so a lambda serves as a sender that discards messages; the
		// call is expected to return false for info.
		assertFalse(graves.onCommand(message -> {}, null, "grave", new String[] {"info"}));
	}

	@Test
	public void reloadReadsEditedConfigForOpsOnly() throws Exception {
		// The edit goes only to disk, and the stub keeps the config it loaded on the first
		// getConfig, so the new value can appear only after a reload that goes through.
		Files.write(config, new String(Files.readAllBytes(config)).replace("SaveInv: false", "SaveInv: true").getBytes());
		assertTrue(run("Steve /grave reload").contains("Not allowed"));
		assertFalse(graves.getConfig().getBoolean("Graves.SaveInv"));
		assertTrue(run("Steve op", "Steve /grave reload").contains("Config Reloaded"));
		assertTrue(graves.getConfig().getBoolean("Graves.SaveInv"));
		assertEquals("", run("Steve /grave"));
	}

	@Test
	public void deathRaisesGrave() {
		// xp 100 gives level 7 in the stub: steps 7, 9, 11, 13, 15, 17 and 19 sum to 91, leaving
		// 9, short of the next step of 21.
		String out = run("Bob op", "Steve op", "Steve xp 100", "Steve die Bob");
		assertTrue(out.contains("hologram at 0,69,-1: Steve | Was Killed Here | -=-=-=-=-=-=-=-=-=-=- | Level: 7 | Time of death: "));
		assertFalse(out.contains("Killer"));
		assertTrue(out.contains("floating CHEST at 0,66,-1\n") && out.contains("lightning strikes 0,71,-1\n") && out.contains("Bob hears AMBIENCE_THUNDER"));
		assertTrue(out.contains("0,65,0 is now JACK_O_LANTERN\nblock 0,64,0 is now DOUBLE_STEP\nblock 1,65,0 is now STEP\nblock -1,65,0 is now STEP\n"));
	}

	@Test
	public void deathHologramFollowsConfig() {
		graves.getConfig().set("Graves.Known-Player.Killer", true);
		assertTrue(run("Steve op", "Steve die Bob").contains(" | Killer: Bob | "));
		graves.getConfig().set("Graves.Known-Player.Stats", false);
		graves.getConfig().set("Physical-Grave.Enable", false);
		server.world.getBlockAt(0, 65, 0).setType(Material.AIR);
		String out = run("Steve die");
		assertTrue(out.contains("0,69,-1: -=-=-=-=-=-=-=-=-=-=- | Steve | Was Killed Here | -=-=-=-=-=-=-=-=-=-=-\n"));
		assertFalse(out.contains("block") || out.contains("lightning"));
	}

	@Test
	public void deathWithoutPermissionShowsUnknownGrave() {
		// Bob is never made op, and the stub grants permissions only to ops.
		assertTrue(run("Bob die").contains("floating ROTTEN_FLESH at 0,66,0\nhologram at 0,69,0: some one was killed here"));
		graves.getConfig().set("Graves.Unknown-Player.Use", false);
		assertFalse(run("Bob die").contains("hologram"));
	}

	@Test
	public void hologramsGoAfterLifeSpan() {
		// All deaths happen at tick 0, and a task runs once the tick count reaches its due tick,
		// so the holograms are expected to survive tick 1499 and go at tick 1500.
		run("Steve op", "Steve die", "Bob die", "tick 1499");
		assertEquals(2, HolographicDisplaysAPI.getHolograms(graves).length);
		String out = run("tick 1");
		assertEquals(0, HolographicDisplaysAPI.getHolograms(graves).length);
		assertTrue(out.contains("removed floating CHEST") && out.contains("removed floating ROTTEN_FLESH"));
	}

	@Test
	public void saveInvKeepsDrops() {
		// The server prints the drop list after the death event, so a handler that empties it
		// shows as [].
		assertTrue(run("Steve op", "Steve give DIAMOND", "Steve die").contains("0,64,0: [DIAMOND x1]"));
		graves.getConfig().set("Graves.SaveInv", true);
		assertTrue(run("Steve give DIAMOND", "Steve die").contains("0,64,0: []"));
		server.world.getBlockAt(6, 65, 5).setType(Material.CHEST);
		assertTrue(run("Steve give DIAMOND", "Steve tp 5 64 5", "Steve die").contains("5,64,5: [DIAMOND x1]"));
		graves.getConfig().set("Physical-Grave.Enable", false);
		assertTrue(run("Steve give DIAMOND", "Steve die").contains("0,64,0: [DIAMOND x1]"));
	}

	@Test
	public void graveClickRecovers() {
		graves.getConfig().set("Graves.SaveInv", true);
		// Steve dies at 0,64,0 and again at 5,64,5; right-clicking the first grave is expected to
		// restore the first death's items and xp, and the later left click on the second grave to
		// clear it with nothing left to recover.
		String out = run("Steve op", "Bob op", "Steve give DIAMOND 3", "Steve xp 100", "Steve die", "Bob click left 0 65 0", "Steve tp 5 64 5", "Steve die",
				"Steve click right 0 65 0", "Steve inv", "Steve click left 5 65 5");
		assertTrue(out.contains("[Steve] Your Inventory Has Been Recovered\nSteve hears LEVEL_UP\nSteve gets ABSORPTION"));
		assertTrue(out.contains("contents [DIAMOND x3], armor [], xp 100, health 20.0, saturation 20.0, fire 0\nblock 5,65,5 is now AIR\n[Steve] You Have No Inventory To Recover"));
	}

	@Test
	public void slabClickClears() {
		run("Steve op", "Steve die");
		assertTrue(run("Steve click left 1 65 0", "Steve click right 0 64 0").contains("CLICK"));
		assertEquals(Material.AIR, type(1, 65, 0));
		assertEquals(Material.AIR, type(0, 64, 0));
	}

	@Test
	public void clickOnAirOrOtherBlockDoesNothing() {
		server.world.getBlockAt(5, 64, 5).setType(Material.JACK_O_LANTERN);
		run("Steve op");
		// A click with no coordinates becomes LEFT_CLICK_AIR with a null block; both clicks are
		// expected to print nothing.
		assertEquals("", run("Steve click left", "Steve click right 5 64 5"));
		assertEquals(Material.JACK_O_LANTERN, type(5, 64, 5));
	}

	@Test
	public void spawnHeadBlockMakesPlayerSkull() {
		assertTrue(run(() -> graves.spawnHeadBlock(new Location(server.world, 5, 64, 5), "Notch", "NORTH")).contains("skull at 5,64,5 is now PLAYER of Notch"));
		assertEquals(Material.SKULL, type(5, 64, 5));
	}

	@Test
	public void saveStackListsItems() {
		run("Steve give DIAMOND 2", "Steve /grave secret");
		YamlConfiguration yaml = new YamlConfiguration();
		graves.saveStack(Bukkit.getOnlinePlayers().iterator().next(), "Steve.items", yaml);
		assertEquals("[DIAMOND x2, COOKIE x1]", String.valueOf(yaml.get("Steve.items")));
	}
}
