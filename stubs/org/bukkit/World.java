// Stand-in for the Bukkit API.
package org.bukkit;

public class World {
	final String name;
	Location spawn = new Location(this, 0, 64, 0, 0, 0);

	World(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	/**
	 * Returns nothing in this stub, unlike Bukkit, whose setSpawnLocation returns a boolean.
	 */
	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z, 0, 0);
	}
}
