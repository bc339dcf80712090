package alrefen.perfectspawn;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//Base Plugin Class
public class Main extends JavaPlugin {
	static String prefix = ChatColor.WHITE + "[" + ChatColor.AQUA + "PerfectSpawn" + ChatColor.WHITE + "]"; //Chat Prefix for all Messages
	public String permission = ChatColor.RED + "You do not have permission!"; //No permission message
	File config = new File(getDataFolder() + File.separator + "config.yml");  //Config File link
	public static boolean isSpawnSetup; //Is spawn setup?
	public static Location spawnPoint; //Spawn Location
	
	public void onEnable() {
		getLogger().log(Level.INFO, "PerfectSpawn Enabled!"); //Log the fact that PerfectSpawn is Enabled
		// Defaults are only written when the file is missing, so an existing file keeps its
		// values.
		if(!config.exists()) { //If no configuration exists, then create one
			getLogger().log(Level.INFO, "Creating Configuration File!"); //Log that the configuration file is being created
			getConfig().addDefault("isSpawnSetup", false); //Whether the spawn is setup or not
			getConfig().addDefault("SpawnPoint.X", 0); //Spawn Location X
			getConfig().addDefault("SpawnPoint.Y", 0); //Spawn Location Y
			getConfig().addDefault("SpawnPoint.Z", 0); //Spawn Location Z
			getConfig().addDefault("SpawnPoint.World", "world"); //Spawn Location World
			getConfig().addDefault("SpawnPoint.Yaw", 0); //Spawn Location Yaw
			getConfig().addDefault("SpawnPoint.Pitch", 0); //Spawn Location Pitch
			getConfig().addDefault("Core.TeleportMessage", "Teleporting to spawn!"); //Teleport Message
			getConfig().options().copyDefaults(true); //Add in the default values in the config
			saveConfig(); //Save the config to the file
		}
		isSpawnSetup = getConfig().getBoolean("isSpawnSetup"); //Get whether the spawn is set up or not
		// If no world with this name is loaded, getWorld returns null and the location has no
		// world.
		spawnPoint = new Location(getServer().getWorld(getConfig().getString("SpawnPoint.World")), //Build the spawn location from the config
		getConfig().getDouble("SpawnPoint.X"), getConfig().getDouble("SpawnPoint.Y"),
		getConfig().getDouble("SpawnPoint.Z"), (float)getConfig().getDouble("SpawnPoint.Yaw"),
		(float)getConfig().getDouble("SpawnPoint.Pitch"));
		
		PluginManager manager = Bukkit.getServer().getPluginManager(); //Get PluginManager
		manager.registerEvents(new onSpawnListener(this), this); //Register events
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) { //if the sender is a player
			Player player = (Player)sender; //then treat him as a player
			if(cmd.getName().equalsIgnoreCase("setspawn")) { //if the command is setspawn
				if(!player.hasPermission("ps.setspawn")) { //if the player does not have permission, then
					player.sendMessage(permission); //return the no permission message
					return true;
				}
				// The world's own spawn takes whole block coordinates, while the config below
				// keeps the exact position and facing.
				player.getWorld().setSpawnLocation(player.getLocation().getBlockX(), //Set the world spawn to the player's block position
				player.getLocation().getBlockY(), player.getLocation().getBlockZ());
				getConfig().set("SpawnPoint.X", player.getLocation().getX()); //set the spawn x
				getConfig().set("SpawnPoint.Y", player.getLocation().getY()); //set the spawn y
				getConfig().set("SpawnPoint.Z", player.getLocation().getZ()); //set the spawn z
				getConfig().set("SpawnPoint.Yaw", player.getLocation().getYaw()); //set the spawn yaw
				getConfig().set("SpawnPoint.Pitch", player.getLocation().getPitch()); //set the spawn pitch
				getConfig().set("SpawnPoint.World", player.getWorld().getName()); //set the spawn world
				saveConfig(); //save the config
				reloadConfig(); //reload the config
				// Rebuilt here so that /spawn uses the new point right away, without a restart.
				spawnPoint = new Location(getServer().getWorld(getConfig().getString("SpawnPoint.World")),
				getConfig().getDouble("SpawnPoint.X"), getConfig().getDouble("SpawnPoint.Y"),
				getConfig().getDouble("SpawnPoint.Z"), (float)getConfig().getDouble("SpawnPoint.Yaw"),
				(float)getConfig().getDouble("SpawnPoint.Pitch")); //rebuild the spawn location from the config
				player.sendMessage(prefix + ChatColor.AQUA + "Spawn Point Changed!"); //confirm that the spawn has changed
				getConfig().set("isSpawnSetup", true); //then, set the spawn to be setup
				saveConfig(); //save the config again
				reloadConfig(); //reload the config again
			}
			if(cmd.getName().equalsIgnoreCase("spawn")) { //if the command is spawn
				if(!player.hasPermission("ps.spawn")) { //if the player does not have permission
					player.sendMessage(permission); //then return the no permission message
					return true;
				}
				// This reads the config flag, not the static field, so the flag set after
				// /setspawn is what allows teleporting.
				if(getConfig().getBoolean("isSpawnSetup")) { //if the spawn is setup
					player.sendMessage(getConfig().getString("Core.TeleportMessage")); //return the teleport message
					player.teleport(spawnPoint); //and teleport him to the spawn point
				}
				else { //If the spawn is not set up
					player.sendMessage("Spawn not setup! Setup spawn first!"); //return the error message 
				}
			}
			if(cmd.getName().equalsIgnoreCase("psreload")) {  //if the command is the reload command
				if(!player.hasPermission("ps.reload")) {  //and if the player does not have permission
					player.sendMessage(permission);  //return the no permission message
					return true;
				}
				reloadConfig(); //Reload the config
				spawnPoint = new Location(getServer().getWorld(getConfig().getString("SpawnPoint.World")),
				getConfig().getDouble("SpawnPoint.X"), getConfig().getDouble("SpawnPoint.Y"),
				getConfig().getDouble("SpawnPoint.Z"), (float)getConfig().getDouble("SpawnPoint.Yaw"),
				(float)getConfig().getDouble("SpawnPoint.Pitch")); //rebuild the spawn location from the config
				player.sendMessage(prefix + ChatColor.AQUA + "Config Reloaded!"); //send the confirmation message
			}
		}
		else { //If the sender is not in game
			sender.sendMessage("PerfectSpawn commands are only usable by players!"); //then return the message
		}
		// Always returning true means the server never shows the command's usage text.
		return true; //return true after all else has run
	}
}
