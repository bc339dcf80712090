/*
 * Redirects every player respawn to the static Main.spawnPoint, but only while the plugin's config
 * has isSpawnSetup set to true; otherwise the event keeps the location it arrived with.
 */
package alrefen.perfectspawn;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

//Respawn Listener Class
public class onSpawnListener implements Listener {
	Main plugin; //The plugin, to read its config
	
	public onSpawnListener(Main plugin) {
		this.plugin = plugin; //Keep the plugin
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event) {
		if(plugin.getConfig().getBoolean("isSpawnSetup")) { //if the spawn is setup
			event.setRespawnLocation(Main.spawnPoint); //then respawn the player at the spawn point
		}
	}
}
