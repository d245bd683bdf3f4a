// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds only four of Bukkit's colors.
	 */
	DARK_AQUA('3'), DARK_RED('4'), BLUE('9'), AQUA('b');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
	@Override
	public String toString() { return "\u00a7" + code; }
}
