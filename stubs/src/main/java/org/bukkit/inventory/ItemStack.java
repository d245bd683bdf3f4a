// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(Material type) { this(type, 1); }
	/**
	 * Damage is ignored; Bukkit keeps it as durability.
	 */
	public ItemStack(int id, int amount, short damage) { this(Material.getMaterial(id), amount); }
	public ItemStack(ItemStack stack) { this(stack.type, stack.amount); }
	public Material getType() { return type; }
	@Override
	public String toString() { return type + " x" + amount; }
}
