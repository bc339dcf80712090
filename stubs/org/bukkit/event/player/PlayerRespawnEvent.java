// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerRespawnEvent {
	Location respawnLocation;

	public PlayerRespawnEvent(Location respawnLocation) {
		this.respawnLocation = respawnLocation;
	}

	public Location getRespawnLocation() { return respawnLocation; }
	/**
	 * Accepts null in this stub, whereas Bukkit rejects a null respawn location.
	 */
	public void setRespawnLocation(Location respawnLocation) { this.respawnLocation = respawnLocation; }
}
