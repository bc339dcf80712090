// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	AQUA, RED, WHITE;

	public String toString() {
		return "\u00a7" + "bcf".charAt(ordinal()); //Minecraft's colour codes
	}
}
