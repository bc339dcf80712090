// Stand-in for the Bukkit API.
package org.bukkit;

public final class Bukkit {
	static Server server; //Set when the server starts

	public static Server getServer() {
		return server;
	}
}
