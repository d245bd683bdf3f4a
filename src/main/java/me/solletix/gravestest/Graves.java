/*
 * Builds holographic graves when players die and lets them restore their belongings by clicking
 * the grave. On death, a permitted player gets a floating item and a text hologram, and optionally
 * a four-block grave tagged with "Skull" metadata. When Graves.SaveInv is on and the grave was
 * built, saveInv snapshots the inventory, armor and XP into in-memory maps keyed by player name. A
 * later click on the grave block calls recover, which reads those maps. The holograms are deleted
 * by tasks scheduled to run after the configured LifeSpan in ticks.
 */
package me.solletix.gravestest;

import com.gmail.filoghost.holograms.api.FloatingItem;
import com.gmail.filoghost.holograms.api.Hologram;
import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Acts as both the plugin and its own event listener; onEnable registers this same instance, so
 * the death and interact handlers below share its fields and config.
 */
public class Graves extends JavaPlugin implements Listener {

	// Main Vars
	private Inventory inv;
    public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * These four maps hold the death-time snapshot keyed by player name. saveInv writes them and
     * recover reads them, removing each entry it uses when oneRecovery is true.
     */
    private HashMap<String, ItemStack[]> inventory = new HashMap<String, ItemStack[]>();
    private HashMap<String, ItemStack[]> armor = new HashMap<String, ItemStack[]>();
    private HashMap<String, Integer> xp = new HashMap<String, Integer>();
    private HashMap<String, List<ItemStack>> drops = new HashMap<String, List<ItemStack>>();


    /**
     * oneRecovery starts true, so each snapshot can be restored once. drop and saveEmpty start as
     * false, Java's default for a boolean field with no initializer.
     */
    private boolean oneRecovery = true, drop, saveEmpty;
    /**
     * These are the two chat replies recover picks between, depending on whether anything was
     * restored.
     */
    private String success = ChatColor.AQUA + "Your Inventory Has Been Recovered", fail = ChatColor.DARK_RED + "You Have No Inventory To Recover";
	private final static int List = 0;
	FileConfiguration config;
	
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(this, this);
            
            
        FileConfiguration config = this.getConfig();
        config.addDefault("Physical-Grave.Enable", true);
        config.addDefault("Physical-Grave.Item", "JACK_O_LANTERN");
        config.addDefault("Physical-Grave.Sounds.Create", "AMBIENCE_THUNDER");
        config.addDefault("Physical-Grave.Sounds.Clicked", "LEVEL_UP");
        config.addDefault("Graves.SaveInv", false);
        config.addDefault("Graves.Known-Player.Stats", true);
        List <String> item = Arrays.asList("Grave");
        this.getConfig().set("Graves.Known-Player.Message", 1);
        config.addDefault("Graves.Known-Player.Killer", false);
        config.addDefault("Graves.Known-Player.LifeSpan", 1500);
        config.addDefault("Graves.Known-Player.Item", "CHEST");
        config.addDefault("Graves.Unknown-Player.Use", true);
        config.addDefault("Graves.Unknown-Player.LifeSpan", 1500);
        config.addDefault("Graves.Unknown-Player.Item", "ROTTEN_FLESH");
        config.addDefault("Permission.Reload", "Graves.GR");
        config.addDefault("Permission.Graves", "Graves.Use");
        config.addDefault("Permission.Config", "Graves.GC");

        // copyDefaults(true) copies the addDefault values into the stored config only for keys it
        // lacks. saveConfig then writes a complete file while keeping any value an admin already
        // edited.
        config.options().copyDefaults(true);
        
        this.saveConfig();

        for (Hologram hologram : HolographicDisplaysAPI.getHolograms(this)) {

        }
	}
	
	
	public boolean onCommand(CommandSender sender,Command cmd,String
			commandLable,String[] args){
		
		// Returning false for the console or a command block makes Bukkit show the command's usage
		// text; only players get past this point.
		if (!(sender instanceof Player))
			return false;
		Player player = (Player) sender;
		PluginDescriptionFile pdffile = this.getDescription();
		
		
		// Only the label is checked. A bare "/grave" or an unknown sub-argument falls through to
		// return true, so no usage text appears.
		if(commandLable.equalsIgnoreCase("Grave") && args.length > 0){
			
			if(args[0].equalsIgnoreCase("Secret")){
				player.sendMessage(ChatColor.AQUA + "Shhh!!!!");
				player.getInventory().addItem(new ItemStack(357, 1, (short) 00));
			}
			else if(args[0].equalsIgnoreCase("Info")){
				player.sendMessage(ChatColor.BLUE + "[Holographic Graves]" + ChatColor.AQUA + "Holographic Graves Is a Plugin Made By");
				player.sendMessage(ChatColor.BLUE + "Kestrel " + ChatColor.AQUA + "You Are Running Version " + pdffile.getVersion());
			}
			else if(args[0].equalsIgnoreCase("reload")){
				// The permission node is read from config on every call, so after a reload a
				// different node can guard reloading.
				if (player.hasPermission(this.getConfig().getString("Permission.Reload"))) {
					this.reloadConfig();
					player.sendMessage(ChatColor.AQUA + "Reloading Config......");
					player.sendMessage(ChatColor.AQUA + "Config Reloaded");
					}
				else{
				player.sendMessage(ChatColor.DARK_RED + "You Are Not allowed to that Silly");
				}
			}
					
			
		}
				
		return true;
		
	}

	/**
	 * Collects only the occupied inventory slots into a list and stores it in the given YAML under
	 * the path "where". For example, a 36-slot inventory holding 3 stacks yields a list of 3.
	 * Writing the YAML to disk is left to the caller.
	 */
	public void saveStack(Player p, String where, YamlConfiguration yaml) {

        List<ItemStack> stack = new ArrayList<ItemStack>();
        for(ItemStack item : p.getInventory().getContents()) {
            if(item != null && !item.getType().equals(Material.AIR)) {
                stack.add(item);
            }
        }

        yaml.set(where, stack);

    }
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		// The permission node comes from config. Players without it skip the grave and inventory
		// logic and fall to the Unknown-Player branch at the end.
		if(e.getEntity().hasPermission(this.getConfig().getString("Permission.Graves"))){
		
		// Stats hologram
		if(this.getConfig().getBoolean("Graves.Known-Player.Stats")){
		
			// Killer Holo add or Remove
			if(this.getConfig().getBoolean("Graves.Known-Player.Killer")){
			World world = e.getEntity().getWorld();
			Calendar c = Calendar.getInstance();
			// The floating item sits 2 blocks up and 1 block toward negative Z from the body. The
			// hologram sits 5 up on the same offset, and the lightning strikes 7 up.
			final Location loc = e.getEntity().getLocation().add(0, 2, -1);
			ItemStack itemStack  = new ItemStack(Material.getMaterial(this.getConfig().getString("Graves.Known-Player.Item")));
			final FloatingItem floatingItem = HolographicDisplaysAPI.createFloatingItem(this, loc, itemStack);
			final Hologram h = HolographicDisplaysAPI.createHologram(this, e.getEntity().getLocation().add(0, 5, -1),
					ChatColor.DARK_AQUA + e.getEntity().getDisplayName(),
					ChatColor.DARK_AQUA + "Was Killed Here",
					ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-",
					ChatColor.DARK_AQUA + "Level: " + e.getEntity().getLevel(),
					ChatColor.DARK_AQUA + "Time of death: " + new SimpleDateFormat("h:mm a").format(c.getTime()),
					ChatColor.DARK_AQUA + "Killer: " + (e.getEntity().getKiller() != null ? e.getEntity().getKiller().getDisplayName() : "Unknown"),
					ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-");
			// graveFits runs before any block is placed, so it judges the ground as it was at
			// death. The same result gates saveInv, so a snapshot is taken only when there is a
			// grave to click.
			boolean fits = graveFits(e.getEntity());
			
			   //Grave Creation and effects
			if(fits){
				
				// The grave layout is the configured item one block above the feet, block id 43 at
				// the feet, and id 44 one block up on each side along X. These ids are the
				// double-slab and slab cases onClick looks for.
				e.getEntity().getLocation().add(0, 1, 0).getBlock().setType(Material.getMaterial(this.getConfig().getString("Physical-Grave.Item")));
				e.getEntity().getLocation().add(0, 0, 0).getBlock().setTypeId(43);
				e.getEntity().getLocation().add(1, 1, 0).getBlock().setTypeId(44);
				e.getEntity().getLocation().add(-1, 1, 0).getBlock().setTypeId(44);
				
				// The top block stores the dead player's name, which onClick compares with the
				// clicker when SaveInv is on. The three base blocks store the plugin name, which
				// only marks them as grave parts for graveFits and onClick.
				e.getEntity().getLocation().add(0, 1, 0).getBlock().setMetadata("Skull",
						new FixedMetadataValue(this, e.getEntity().getName()));
				e.getEntity().getLocation().add(0, 0, 0).getBlock().setMetadata("Skull",
						new FixedMetadataValue(this, this.getName()));
				e.getEntity().getLocation().add(1, 1, 0).getBlock().setMetadata("Skull",
						new FixedMetadataValue(this, this.getName()));
				e.getEntity().getLocation().add(-1, 1, 0).getBlock().setMetadata("Skull",
						new FixedMetadataValue(this, this.getName()));
				
				world.strikeLightning(e.getEntity().getLocation().add(0, 7, -1));
				// The thunder sound is played to every online player, positioned at the death
				// location, with volume and pitch 1.
				for (Player p : Bukkit.getOnlinePlayers()){
				p.playSound(e.getEntity().getLocation(), Sound.AMBIENCE_THUNDER, 1, 1);
				}
				
				} 	
			
			 if(this.getConfig().getBoolean("Graves.SaveInv") == true && fits){
				 saveInv(e.getEntity(), e.getDrops());				 
		         }
				
			 //Ends Invisiable Entity
			new BukkitRunnable() {

					// This runs once, LifeSpan ticks after death. At the normal 20 ticks per
					// second, the default 1500 is about 75 seconds. It removes both holograms
					// created above, which the task reaches through the captured final locals.
					@Override
					public void run() {
						h.delete();
						floatingItem.delete();
						
						
					}
					
				}.runTaskLater(this, this.getConfig().getLong("Graves.Known-Player.LifeSpan"));
			}
			else{// Killer Holo is Removed
				
				// This matches the killer branch step for step except that the hologram leaves out
				// the "Killer:" line.
				World world = e.getEntity().getWorld();
				Calendar c = Calendar.getInstance();
				final Location loc = e.getEntity().getLocation().add(0, 2, -1);
				ItemStack itemStack  = new ItemStack(Material.getMaterial(this.getConfig().getString("Graves.Known-Player.Item")));
				final FloatingItem floatingItem = HolographicDisplaysAPI.createFloatingItem(this, loc, itemStack);
				final Hologram h = HolographicDisplaysAPI.createHologram(this, e.getEntity().getLocation().add(0, 5, -1),
						ChatColor.DARK_AQUA + e.getEntity().getDisplayName(),
						ChatColor.DARK_AQUA + "Was Killed Here",
						ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-",
						ChatColor.DARK_AQUA + "Level: " + e.getEntity().getLevel(),
						ChatColor.DARK_AQUA + "Time of death: " + new SimpleDateFormat("h:mm a").format(c.getTime()),
						ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-");
				boolean fits = graveFits(e.getEntity());
				//Grave Physical Grave Creation
				if(fits){
					
					e.getEntity().getLocation().add(0, 1, 0).getBlock().setType(Material.getMaterial(this.getConfig().getString("Physical-Grave.Item")));
					e.getEntity().getLocation().add(0, 0, 0).getBlock().setTypeId(43);
					e.getEntity().getLocation().add(1, 1, 0).getBlock().setTypeId(44);
					e.getEntity().getLocation().add(-1, 1, 0).getBlock().setTypeId(44);
					
					e.getEntity().getLocation().add(0, 1, 0).getBlock().setMetadata("Skull",
							new FixedMetadataValue(this, e.getEntity().getName()));
					e.getEntity().getLocation().add(0, 0, 0).getBlock().setMetadata("Skull",
							new FixedMetadataValue(this, this.getName()));
					e.getEntity().getLocation().add(1, 1, 0).getBlock().setMetadata("Skull",
							new FixedMetadataValue(this, this.getName()));
					e.getEntity().getLocation().add(-1, 1, 0).getBlock().setMetadata("Skull",
							new FixedMetadataValue(this, this.getName()));
					 
					world.strikeLightning(e.getEntity().getLocation().add(0, 7, -1));
					 
					for (Player p : Bukkit.getOnlinePlayers()){
					p.playSound(e.getEntity().getLocation(), Sound.AMBIENCE_THUNDER, 1, 1);
					}
					} 	
				
				// Inv Saves
				if(this.getConfig().getBoolean("Graves.SaveInv") == true && fits){
			         saveInv(e.getEntity(), e.getDrops());				 
			    }

				//Ends Invisiable Entity 
				new BukkitRunnable() {
									
					@Override
					public void run() {
						h.delete();
						floatingItem.delete();
						
											
					}		
				}.runTaskLater(this, this.getConfig().getLong("Graves.Known-Player.LifeSpan"));
				
				}
				}else{
					// Didn't Ask For Stats
					
					World world = e.getEntity().getWorld();
					// When stats are off, only the name and "Was Killed Here" framed by separator
					// lines are shown. The physical grave and inventory save still follow the same
					// rules.
					Calendar c = Calendar.getInstance();
					final Location loc = e.getEntity().getLocation().add(0, 2, -1);
					ItemStack itemStack  = new ItemStack(Material.getMaterial(this.getConfig().getString("Graves.Known-Player.Item")));
					final FloatingItem floatingItem = HolographicDisplaysAPI.createFloatingItem(this, loc, itemStack);
					final Hologram h = HolographicDisplaysAPI.createHologram(this, e.getEntity().getLocation().add(0, 5, -1),
							ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-",
							ChatColor.DARK_AQUA + e.getEntity().getDisplayName(),
							ChatColor.DARK_AQUA + "Was Killed Here",
							ChatColor.DARK_AQUA + "-=-=-=-=-=-=-=-=-=-=-");
					boolean fits = graveFits(e.getEntity());
					
				   //Grave Creation
					if(fits){
						
						e.getEntity().getLocation().add(0, 1, 0).getBlock().setType(Material.getMaterial(this.getConfig().getString("Physical-Grave.Item")));
						e.getEntity().getLocation().add(0, 0, 0).getBlock().setTypeId(43);
						e.getEntity().getLocation().add(1, 1, 0).getBlock().setTypeId(44);
						e.getEntity().getLocation().add(-1, 1, 0).getBlock().setTypeId(44);
						
						e.getEntity().getLocation().add(0, 1, 0).getBlock().setMetadata("Skull",
								new FixedMetadataValue(this, e.getEntity().getName()));
						e.getEntity().getLocation().add(0, 0, 0).getBlock().setMetadata("Skull",
								new FixedMetadataValue(this, this.getName()));
						e.getEntity().getLocation().add(1, 1, 0).getBlock().setMetadata("Skull",
								new FixedMetadataValue(this, this.getName()));
						e.getEntity().getLocation().add(-1, 1, 0).getBlock().setMetadata("Skull",
								new FixedMetadataValue(this, this.getName()));
						
						world.strikeLightning(e.getEntity().getLocation().add(0, 7, -1));
						for (Player p : Bukkit.getOnlinePlayers()){
						p.playSound(e.getEntity().getLocation(), Sound.AMBIENCE_THUNDER, 1, 1);
						}
						} 	
					
					// Inv Saves
					if(this.getConfig().getBoolean("Graves.SaveInv") == true && fits){
				         saveInv(e.getEntity(), e.getDrops());				 
				    }

					//Ends Invisiable Entity
					new BukkitRunnable() {
											
						@Override
						public void run() {
							h.delete();
							floatingItem.delete();
							
												
						}		
					}.runTaskLater(this, this.getConfig().getLong("Graves.Known-Player.LifeSpan"));
					
					}
				}
		else {
			if(this.getConfig().getBoolean("Graves.Unknown-Player.Use")){
				// Unlike the known-player branches, no Z offset is applied, and no grave, sound or
				// inventory save happens here.
				Location loc = e.getEntity().getLocation().add(0, 2, 0);
				ItemStack itemStack  = new ItemStack(Material.getMaterial(this.getConfig().getString("Graves.Unknown-Player.Item")));
				final FloatingItem floatingItem = HolographicDisplaysAPI.createFloatingItem(this, loc, itemStack);
				final Hologram h = HolographicDisplaysAPI.createHologram(this, e.getEntity().getLocation().add(0, 5, 0),
						ChatColor.DARK_AQUA + "some one was killed here Dont know who though?");
				
				//Ends Invisiable Entity
				new BukkitRunnable() {
					
					// The task is scheduled with the Unknown-Player LifeSpan rather than the
					// Known-Player one.
					@Override
					public void run() {
						h.delete();
						floatingItem.delete();
												
					}
				}.runTaskLater(this, this.getConfig().getLong("Graves.Unknown-Player.LifeSpan"));
			}
			
		}
	}

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Clicks in the air never reach a block. Any other action with a null block is dropped by
		// the next check, and the later checks accept only block clicks.
		if (e.getAction().equals(Action.LEFT_CLICK_AIR) ) {
			return;
			}
		else if (e.getAction().equals(Action.RIGHT_CLICK_AIR) ){
			return;
			}
		if (e.getClickedBlock() == null) {
			return;
			}
		
			// Grave item
		
		
			if ((e.getClickedBlock().getType() == Material.getMaterial(this.getConfig().getString("Physical-Grave.Item"))
					&& e.getClickedBlock().hasMetadata("Skull"))
					&& (!this.getConfig().getBoolean("Graves.SaveInv") || p.getName().equals(e.getClickedBlock().getMetadata("Skull").get(0).asString()))
					&& (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)
					|| e.getAction().equals(Action.LEFT_CLICK_BLOCK))) {
				
				// Reaching here means the block has the configured grave type and Skull metadata,
				// the clicker is left- or right-clicking it, and either SaveInv is off or the
				// clicker's name equals the name stored at death. With SaveInv off, any player may
				// open any grave.
				e.getClickedBlock().setType(Material.AIR);
				// The metadata is removed under this plugin's ownership, which matches the
				// FixedMetadataValue owner used when it was set.
				e.getClickedBlock().removeMetadata("Skull", this);
				// recover only runs when SaveInv is on, because only then did onPlayerDeath fill
				// the maps. With it off, the click just heals the player.
				if(this.getConfig().getBoolean("Graves.SaveInv") == true){
				recover(p);
				p.updateInventory();
				}
				p.setHealth(20);
				p.setSaturation(20);
				p.setFireTicks(00);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				// The PotionEffect arguments are duration in ticks and amplifier, so this gives 4
				// ticks of Absorption at amplifier 5.
				p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 4, 5));
				}
				// Double slab
								
				if(e.getClickedBlock().getTypeId() == 43
					&& e.getClickedBlock().hasMetadata("Skull")
						&& (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)
						|| e.getAction().equals(Action.LEFT_CLICK_BLOCK))){
					// The slab checks run after the grave check against the block's current type.
					// A grave block just turned to air cannot match them. Each base block is
					// cleared by one click from any player, with no owner check.
					e.getClickedBlock().setType(Material.AIR);
					e.getClickedBlock().removeMetadata("Skull", this);
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
				
				// Slab
				
				if(e.getClickedBlock().getTypeId() == 44
					&& e.getClickedBlock().hasMetadata("Skull")
						&& (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)
						|| e.getAction().equals(Action.LEFT_CLICK_BLOCK))){
					// This does the same as the double-slab case for id 44, the two side blocks.
					e.getClickedBlock().setType(Material.AIR);
					e.getClickedBlock().removeMetadata("Skull", this);
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					
						
	}

	/**
	 * Sets the block at loc to a skull, then reads its state and makes it a player head owned by
	 * name. The state has to be fetched after the type change for the Skull cast to work.
	 * update(true) forces the state back onto the block.
	 */
	public void spawnHeadBlock(Location loc, String name, String face) {
	    Block b = loc.getBlock();
	    b.setTypeIdAndData(Material.SKULL.getId(), (byte)1, true);
	    Skull skull = (Skull)b.getState();
	    skull.setSkullType(SkullType.PLAYER);
	    skull.setOwner(name);
	    skull.update(true); 
	}

	// A grave replaces only air and old grave blocks
	private boolean graveFits(Player p) {
		// The result starts from Physical-Grave.Enable, so turning it off makes every grave "not
		// fit" and also turns off inventory saving. Each of the four grave positions is then ANDed
		// in.
		boolean fits = this.getConfig().getBoolean("Physical-Grave.Enable");
		// For example, if the setting is on and three spots are air but the side spot holds
		// untagged stone, the result becomes false. An old grave block with Skull metadata still
		// counts as free.
		for (Location l : new Location[] {p.getLocation().add(0, 1, 0), p.getLocation(), p.getLocation().add(1, 1, 0), p.getLocation().add(-1, 1, 0)})
			fits &= l.getBlock().getType() == Material.AIR || l.getBlock().hasMetadata("Skull");
		return fits;
	}

	// Saving A Player's inventory
	protected void saveInv(Player player, List<ItemStack> drops)
	{	
			
		// The snapshot is skipped only when saveEmpty is false and both the inventory and the
		// armor arrays are empty. A single non-null slot in either one is enough to save.
		if (saveEmpty || !(isItemStackArrayEmpty(player.getInventory().getContents()) &&
			isItemStackArrayEmpty(player.getInventory().getArmorContents())))
		{
	        // Snapshots are keyed by name, so a second death before recovery replaces the earlier
	        // snapshot.
	        inventory.put(player.getName(), player.getInventory().getContents());
	        armor.put(player.getName(), player.getInventory().getArmorContents());
	        xp.put(player.getName(), player.getTotalExperience());
	        // When drop is true, the death's drop list is kept under the player's name. Otherwise
	        // the passed list is cleared, so those items are not dropped in the world and come
	        // back only through recover.
	        if (drop)
	        	this.drops.put(player.getName(), drops);
			else
				drops.clear();
		}
	}
	
	/**
	 * Only null slots count as empty here. A stack of any type, including AIR, makes the array
	 * non-empty.
	 */
	private boolean isItemStackArrayEmpty(ItemStack[] items)
	{
		for (ItemStack item : items)
		{
			if (item != null)
			{
				return false;
			}
		}

		return true;
	}

	

	/* Recover the players inventory */
	private boolean recover(Player player)
	{
		// r counts restored inventory and armor only. A player with just an XP entry gets the XP
		// back but still receives the fail message and a false result.
		int r = 0;
		String name = player.getName();

		if (inventory.containsKey(name))
		{
			player.getInventory().setContents(copyItems(inventory.get(name)));
			// With oneRecovery on, each entry is removed once it is used. A second click on
			// another grave therefore finds nothing and sends the fail message.
			if (oneRecovery)
				inventory.remove(name);
			r++;
		}

		if (armor.containsKey(name))
		{
			player.getInventory().setArmorContents(copyItems(armor.get(name)));
			if (oneRecovery)
				armor.remove(name);
			r++;
		}

		if (xp.containsKey(name))
		{
			player.setTotalExperience(xp.get(name));
			if (oneRecovery)
				xp.remove(name);
		}

		// The return value repeats the message decision. onClick ignores it.
		if (r > 0)
			player.sendMessage(success);
		else
			player.sendMessage(fail);

		if (r > 0)
			return true;

		return false;
	}

	/* Deep copy ItemStack[] */
	private ItemStack[] copyItems(ItemStack[] original)
	{
		// The result has the same length as the original, so slot positions line up when passed to
		// setContents or setArmorContents.
		ItemStack[] result = new ItemStack[original.length];

		for (int i = 0; i < result.length; i++)
		{
			// Null slots stay null. Each other slot gets a new ItemStack built from the stored
			// one, so the stored stack objects are not handed to the player's inventory.
			if (original[i] != null)
				result[i] = new ItemStack(original[i]);
		}

		return result;
	}
}
