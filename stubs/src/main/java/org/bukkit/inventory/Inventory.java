// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() { return contents.clone(); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, 36); }
	public void setArmorContents(ItemStack[] items) { armor = Arrays.copyOf(items, 4); }

	/**
	 * Never merges stacks and drops items when full; Bukkit merges and returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot >= 0) {
				contents[slot] = item;
			}
		}
	}

	public static List<ItemStack> held(ItemStack[] items) {
		List<ItemStack> held = new ArrayList<>(Arrays.asList(items));
		held.removeIf(item -> item == null);
		return held;
	}

	@Override
	public String toString() { return "contents " + held(contents) + ", armor " + held(armor); }
}
