/*
 * Drives the hub commands through a fresh TestServer per test, feeding console lines such as
 * "join", "move", "wait" and player commands, and asserting on the text the server printed. Each
 * TestServer wipes the plugins folder first, so tests share no hubs. Restart builds a new server,
 * so players must join again afterwards. A message a player receives is printed as "[Name] "
 * followed by the configured prefix. "wait n" runs n ticks at once, so countdowns are checked
 * without real time passing.
 */
package commands;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import main.TestServer;

import org.junit.Test;

public class HubCommandsTest {

	@Test
	public void sethubSavesTheLocationUnderTheLowerCasedName() throws Exception {
		TestServer s = new TestServer();
		// Puts Alice at x 10, y 64, z -3 with yaw 90 and pitch 10, which the saved hub must
		// reproduce below.
		s.run("join Alice op", "Alice move 10 64 -3 90 10");
		// Typed as "Spawn" but confirmed, and stored, as "spawn".
		assertThat(s.run("Alice /sethub Spawn"), containsString("§3Set hub §eSpawn§3!"));
		// The name "primary" is confirmed in bold, unlike "Spawn" above.
		assertThat(s.run("Alice /sethub primary"), containsString("§3§lSet hub §e§lprimary§3§l!"));
		String hubs = new String(Files.readAllBytes(Paths.get("plugins/Hubbynator/Hubs.yml")), StandardCharsets.UTF_8);
		// Each hub sits two spaces deep in Hubs.yml, with every number written with a decimal
		// point, e.g. z -3 as -3.0.
		assertThat(hubs, containsString("  spawn:\n    World: world\n    X: 10.0\n    Y: 64.0\n    Z: -3.0\n    Yaw: 90.0\n    Pitch: 10.0\n"));
		assertThat(hubs, containsString("  primary:\n"));
	}

	@Test
	public void delhubDeletesTheHubForGood() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice /sethub spawn", "Alice /sethub lobby");
		assertThat(s.run("Alice /delhub spawn"), containsString("§3Deleted hub §espawn§3!"));
		// Deleting "Home" reports "home", so the lookup uses the lower-cased name too.
		assertThat(s.run("Alice /sethub Home", "Alice /delhub Home"), containsString("§3Deleted hub §ehome§3!"));
		// Restarting reads Hubs.yml from disk again, proving the deletions were saved and not only
		// dropped from memory.
		s.restart();
		// Only lobby survives; the list puts "§f, §e" after every name, leaving a trailing
		// separator.
		assertThat(s.run("join Alice op", "Alice /hubs"), containsString("§3§lHubs: §elobby§f, §e\n"));
		assertThat(s.run("Alice /delhub spawn"), containsString("§cCan't delete hub §espawn §cbecause it doesn't exist!"));
	}

	@Test
	public void gethubShowsTheLocation() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice move 10 64 -3 90 10", "Alice /sethub spawn");
		// Each coordinate is sent as its own prefixed message, in the order World, X, Y, Z, Yaw,
		// Pitch.
		assertThat(s.run("Alice /gethub spawn"), containsString("§3World: §eworld\n[Alice] §7[§cHubbynator§7] §3X: §e10.0\n"
				+ "[Alice] §7[§cHubbynator§7] §3Y: §e64.0\n[Alice] §7[§cHubbynator§7] §3Z: §e-3.0\n"
				+ "[Alice] §7[§cHubbynator§7] §3Yaw: §e90.0\n[Alice] §7[§cHubbynator§7] §3Pitch: §e10.0"));
		// Asking for "Spawn" finds "spawn" and echoes the lower-cased name in the heading.
		assertThat(s.run("Alice /gethub Spawn"), containsString("§cLocation of hub §espawn§c:"));
		assertThat(s.run("Alice /gethub nowhere"), containsString("§cHub §enowhere §cdoesn't exist!"));
	}

	@Test
	public void hubsListsTheHubs() throws Exception {
		TestServer s = new TestServer();
		assertThat(s.run("join Alice op", "Alice /hubs"), containsString("§cThere are no hubs!"));
		// Both hubs appear, each followed by the "§f, §e" separator.
		assertThat(s.run("Alice /sethub a", "Alice /sethub b", "Alice /hubs"), containsString("§3§lHubs: §ea§f, §eb§f, §e"));
	}

	@Test
	public void hubCountsDownThenTeleportsToThePrimaryHub() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op");
		// /hub with no name targets the hub stored as "primary", which does not exist yet.
		assertThat(s.run("Alice /hub"), containsString("§cCan't teleport to the primary hub because it doesn't exist!"));
		s.run("Alice move 10 64 -3 90 10", "Alice /sethub primary", "Alice move 0 64 0");
		// 61 ticks is just past three seconds at Minecraft's 20 ticks a second: the countdown 3,
		// 2, 1 ends in a teleport to the hub's full position, yaw 90 and pitch 10 included.
		assertThat(s.run("Alice /hub", "wait 61"), containsString("Teleporting in §e3\n[Alice] §7[§cHubbynator§7] §3Teleporting in §e2\n"
				+ "[Alice] §7[§cHubbynator§7] §3Teleporting in §e1\nAlice teleported to world 10.0 64.0 -3.0 90.0 10.0"));
		// Bob starts 10 ticks after Alice, so the two countdowns overlap; Bob must still get his
		// own full countdown and teleport.
		String both = s.run("join Bob op", "Alice /hub", "wait 10", "Bob /hub", "wait 61");
		assertThat(both, containsString("[Bob] §7[§cHubbynator§7] §3Teleporting in §e3"));
		assertThat(both, containsString("Bob teleported to world 10.0 64.0 -3.0"));
		// Forty more ticks bring no further teleport, so each countdown fires only once.
		assertThat(s.run("wait 40"), not(containsString("teleported")));
	}

	@Test
	public void hubNameCountsDownThenTeleportsToTheHub() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice move 10 64 -3", "Alice /sethub spawn", "Alice move 0 64 0");
		assertThat(s.run("Alice /hub spawn", "wait 61"), containsString("Teleporting in §e3\n[Alice] §7[§cHubbynator§7] §3Teleporting in §e2\n"
				+ "[Alice] §7[§cHubbynator§7] §3Teleporting in §e1\nAlice teleported to world 10.0 64.0 -3.0"));
		// Same overlap check for a named hub, with the name typed as "Spawn".
		String both = s.run("join Bob op", "Alice /hub Spawn", "wait 10", "Bob /hub Spawn", "wait 61");
		assertThat(both, containsString("[Bob] §7[§cHubbynator§7] §3Teleporting in §e3"));
		assertThat(both, containsString("Bob teleported to world 10.0 64.0 -3.0"));
		assertThat(s.run("wait 40"), not(containsString("teleported")));
		assertThat(s.run("Alice /hub nowhere"), containsString("§cCan't teleport to hub §enowhere §cbecause it doesn't exist!"));
	}

	@Test
	public void perWarpPermissionsAskForThePermissionOfTheHub() throws Exception {
		// The extra config line is written into config.yml and the server restarted before the
		// test runs.
		TestServer s = new TestServer("PerWarpPermissions: true");
		// Bob is not op and holds only hub.hub, which is not enough for a named hub while per-warp
		// permissions are on.
		s.run("join Alice op", "Alice /sethub spawn", "join Bob", "perm Bob hub.hub");
		assertThat(s.run("Bob /hub spawn"), containsString("[Bob] §7[§cHubbynator§7] §cYou don't have permissions!"));
		// With hub.hub.spawn he reaches 0.5 64.0 0.5, where Alice stood after joining when she set
		// spawn.
		assertThat(s.run("perm Bob hub.hub.spawn", "Bob /hub spawn", "wait 61"), containsString("Bob teleported to world 0.5 64.0 0.5"));
	}

	@Test
	public void huballTeleportsEveryoneElse() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "join Bob", "Alice move 10 64 -3", "Alice /sethub spawn", "Alice move 0 64 0");
		// No wait is run: /huball teleports at once, without a countdown.
		String out = s.run("Alice /huball spawn");
		assertThat(out, containsString("Bob teleported to world 10.0 64.0 -3.0"));
		// The sender herself stays where she is.
		assertThat(out, not(containsString("Alice teleported")));
		assertThat(s.run("Alice /huball nowhere"), containsString("§cCan't teleport everyone to hub §enowhere §cbecause it doesn't exist!"));
	}

	@Test
	public void quitKicksThePlayer() throws Exception {
		TestServer s = new TestServer();
		assertThat(s.run("join Alice op", "Alice /quit"), containsString("Alice kicked: §cThanks for playing on this server!:)"));
	}

	@Test
	public void hubhelpListsTheCommands() throws Exception {
		TestServer s = new TestServer();
		// Bob is neither op nor given any permission, yet /hubhelp still answers him.
		String out = s.run("join Bob", "Bob /hubhelp");
		assertThat(out, containsString("§3§lHere's a list of all available commands:"));
		assertThat(out, containsString("§6/hubhelp §f§l| §r§cto get this menu"));
		assertThat(s.run("Bob /hubhelp me"), containsString("[Bob] §7[§cHubbynator§7] §cToo many arguments!"));
	}

	@Test
	public void commandsRefuseMissingPermissionsAndWrongArguments() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "join Bob");
		String refused = "§cYou don't have permissions!";
		// Bob, without op or permissions, is refused by each of these; the command string labels
		// any failing assertion.
		for (String command : new String[] {"/sethub a", "/delhub a", "/gethub a", "/hubs", "/hub", "/hub a", "/huball a", "/quit"}) {
			assertThat(command, s.run("Bob " + command), containsString(refused));
		}
		// Commands that need a hub name complain when it is missing, even for op Alice.
		for (String command : new String[] {"/sethub", "/delhub", "/gethub", "/huball"}) {
			assertThat(command, s.run("Alice " + command), containsString("§cToo less arguments!"));
		}
		// One word too many is refused by every command here, including those that take no
		// argument.
		for (String command : new String[] {"/sethub a b", "/delhub a b", "/gethub a b", "/hubs a", "/hub a b", "/huball a b", "/quit a"}) {
			assertThat(command, s.run("Alice " + command), containsString("§cToo many arguments!"));
		}
	}
}
