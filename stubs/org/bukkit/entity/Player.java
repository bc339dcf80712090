// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	Location location;
	public boolean op;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	/**
	 * Ignores the permission name and returns the op flag, whereas Bukkit checks the named
	 * permission.
	 */
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location location) { this.location = location; }
}
