// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface supplied by the server software. This stub is a class that
 * builds the worlds, loads and enables the plugin named by plugin.yml's main entry, then replays
 * scripted player lines.
 */
public class Server {
	final Map<String, World> worlds = new LinkedHashMap<>();
	final Map<String, CommandSender> players = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	public final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
	final JavaPlugin plugin;

	public Server(String... worldNames) throws ReflectiveOperationException {
		Bukkit.server = this;
		for(String name : worldNames) worlds.put(name, new World(name));
		plugin = (JavaPlugin)Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public World getWorld(String name) { return worlds.get(name); }
	public PluginManager getPluginManager() { return pluginManager; }

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		CommandSender sender = players.computeIfAbsent(words[0], name -> name.equals("console")
				? new CommandSender(name) : new Player(name, worlds.values().iterator().next().spawn));
		String command = words[1].substring(1);
		if(words[1].startsWith("/") && description.contains("commands." + command))
			plugin.onCommand(sender, new Command(command), command, Arrays.copyOfRange(words, 2, words.length));
		if(!(sender instanceof Player player)) return;
		if(words[1].equals("op")) player.op = true;
		if(words[1].equals("at")) player.teleport(new Location(getWorld(words[2]), Double.valueOf(words[3]),
				Double.valueOf(words[4]), Double.valueOf(words[5]), Float.valueOf(words[6]), Float.valueOf(words[7])));
		if(words[1].equals("respawn")) {
			PlayerRespawnEvent event = new PlayerRespawnEvent(player.getWorld().spawn);
			pluginManager.callEvent(event);
			player.teleport(event.getRespawnLocation());
		}
		System.out.println(words[0] + " is at " + player.getLocation());
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) server.run(in.nextLine());
	}
}
