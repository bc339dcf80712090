// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.*;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	final String name = Bukkit.getServer().description.getString("name"); //Set before the plug-in's own fields
	final File configFile = new File(getDataFolder(), "config.yml");
	FileConfiguration config;

	public File getDataFolder() { return new File("plugins", name); }
	public Logger getLogger() { return Logger.getLogger(name); }
	public Server getServer() { return Bukkit.getServer(); }

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	/**
	 * This stub loads only the file on disk, whereas Bukkit also applies the jar's bundled
	 * config.yml as defaults.
	 */
	public void reloadConfig() {
		config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
	}

	public void saveConfig() {
		getDataFolder().mkdirs();
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
