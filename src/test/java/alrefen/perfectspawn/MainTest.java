/*
 * Drives the plugin end to end through the scripted Server. Each test starts from a deleted
 * config, captures standard output, feeds lines of the form "name action args" and checks the
 * printed chat and positions. In those lines, op grants every permission, at teleports, respawn
 * fires the respawn event and a word starting with / runs a command. Each player line ends by
 * printing where the player stands.
 */
package alrefen.perfectspawn;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

//Through the stand-in server
public class MainTest {
	Path config = Paths.get("plugins/PerfectSpawn/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		// Without this, the config from an earlier test would survive, so isSpawnSetup could
		// already be true and the checks on the defaults would fail.
		Files.deleteIfExists(config); //First start
		// Every println from the server and the plugin lands in out, and autoflush keeps it
		// current before out.toString is read.
		System.setOut(new PrintStream(out, true));
		server = new Server("world");
	}

	String run(String... lines) throws Exception {
		// Clears earlier output so the returned text covers only these lines.
		out.reset();
		for(String line : lines) server.run(line);
		return out.toString();
	}

	void setSpawn() throws Exception {
		// Location holds doubles, so the 64 given here prints later as 64.0.
		assertTrue(run("steve op", "steve at world 10.5 64 -3.2 91.7 -45.9", "steve /setspawn").contains("Spawn Point Changed!"));
	}

	@Test
	public void firstStartWritesDefaults() throws Exception {
		assertTrue(Files.readString(config).contains("isSpawnSetup: false"));
	}

	@Test
	public void spawnGoesToSetspawnPoint() throws Exception {
		setSpawn();
		assertTrue(run("alex op", "alex /spawn").endsWith("[alex] Teleporting to spawn!\nalex is at world 10.5 64.0 -3.2 91.7 -45.9\n"));
	}

	@Test
	public void respawnAtSpawnPointAfterRestart() throws Exception {
		setSpawn();
		// A fresh Server re-creates the plugin and a new steve at the world spawn, so the saved
		// point can come only from config.yml on disk.
		server = new Server("world");
		assertTrue(run("steve respawn").endsWith("steve is at world 10.5 64.0 -3.2 91.7 -45.9\n"));
	}

	@Test
	public void noSpawnPointBeforeSetspawn() throws Exception {
		assertTrue(run("steve op", "steve /spawn").contains("Spawn not setup!"));
		// Without /setspawn the event keeps the world spawn of 0 64 0, not steve's last place at 5
		// 70 5.
		assertTrue(run("steve at world 5 70 5 0 0", "steve respawn").endsWith("steve is at world 0.0 64.0 0.0 0.0 0.0\n"));
	}

	@Test
	public void psreloadReadsEditedConfig() throws Exception {
		setSpawn();
		// Edits the file behind the running plugin, so /psreload must pick up the new message and
		// an X of 20.5 before /spawn uses them.
		Files.writeString(config, Files.readString(config).replace("Teleporting to spawn!", "Off we go!").replace("X: 10.5", "X: 20.5"));
		assertTrue(run("steve /psreload", "steve /spawn").endsWith("[steve] Off we go!\nsteve is at world 20.5 64.0 -3.2 91.7 -45.9\n"));
	}

	@Test
	public void commandsRefusedWithoutPermission() throws Exception {
		// Three refusals split the output into four pieces, because the location line printed
		// after the last command is left as the final piece.
		assertEquals(4, run("alex /setspawn", "alex /spawn", "alex /psreload").split("You do not have permission!").length);
	}

	@Test
	public void consoleIsRefused() throws Exception {
		// The console is not a Player, so Server.run returns before printing a location and the
		// refusal is the whole output.
		assertEquals("[console] PerfectSpawn commands are only usable by players!\n", run("console /setspawn"));
	}
}
