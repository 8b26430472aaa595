/*
 * Covers the lobby rules the plug-in applies: stacking players and animals, teleport signs, double
 * jump, blocked fall damage, hunger and pvp, chat style and the server list motd. Tests drive
 * console actions and check the printed lines, then repeat with a config key switched off where
 * one exists.
 */
package listeners;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import main.TestServer;

import org.junit.Test;

public class LobbyRulesTest {

	@Test
	public void stackingCarriesAndThrows() throws Exception {
		TestServer s = new TestServer();
		// Alice holds slot 5, outside the three item slots filled on join.
		s.run("join Alice op", "join Bob", "Alice slot 5");
		assertThat(s.run("Alice use Bob"), containsString("Alice carries Bob\n[Alice] §7[§cHubbynator§7] §7You stacked §eBob"));
		String out = s.run("Alice leftclick");
		// Left-clicking throws the carried player off with a velocity and a sound.
		assertThat(out, containsString("Bob is thrown off Alice\nBob velocity"));
		assertThat(out, containsString("Bob hears GHAST_FIREBALL"));
		// Animals such as a pig are carried and thrown the same way.
		assertThat(s.run("Alice use pig", "Alice leftclick"), containsString("Alice carries pig\npig is thrown off Alice"));
		// Holding the teleport item in slot 0 stops stacking.
		assertThat(s.run("Alice slot 0", "Alice use Bob"), not(containsString("carries")));
	}

	@Test
	public void stackingRefusesUnstackablePlayersAndSwitchedOffRules() throws Exception {
		TestServer s = new TestServer();
		// Bob, given only hub.stack.bypass, switches himself unstackable with the stick; Alice's
		// refusal below shows the toggle took effect.
		s.run("join Alice op", "join Bob", "perm Bob hub.stack.bypass", "Bob slot 2", "Bob rightclick", "Alice slot 5");
		assertThat(s.run("Alice use Bob"), containsString("Can't stack §eBob"));
		// Non-op Bob does not stack Alice.
		assertThat(s.run("Bob slot 5", "Bob use Alice"), not(containsString("carries")));
		s = new TestServer("StackPlayers: false", "StackAnimals: false");
		s.run("join Alice op", "join Bob", "Alice slot 5");
		// With both rules off neither a player nor an animal is carried.
		assertThat(s.run("Alice use Bob", "Alice use pig"), not(containsString("carries")));
	}

	@Test
	public void teleportSigns() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice move 10 64 -3", "Alice /sethub spawn", "Alice move 0 64 0");
		// Sign lines are given separated by "|"; the first is rewritten to the coloured plug-in
		// tag and line four stays empty.
		assertThat(s.run("Alice sign 5 64 5 hub|spawn|2"), containsString("sign at 5 64 5: §c[Hubbynator]|spawn|2|"));
		// The third line, 2, sets a two-second countdown, covered by 41 ticks.
		assertThat(s.run("Alice rightclick 5 64 5", "wait 41"), containsString("Teleporting in §e2\n[Alice] §7[§cHubbynator§7] §3Teleporting in §e1\n"
				+ "Alice teleported to world 10.0 64.0 -3.0"));
		// A sign naming "Spawn" with a one-second delay also leads to spawn.
		s.run("join Carol op", "Alice sign 9 64 9 hub|Spawn|1");
		// Alice's one-second and Carol's two-second countdowns overlap; both must end in a
		// teleport and neither may repeat.
		String both = s.run("Alice rightclick 9 64 9", "wait 10", "Carol rightclick 5 64 5", "wait 41");
		assertThat(both, containsString("Alice teleported to world 10.0 64.0 -3.0"));
		assertThat(both, containsString("Carol teleported to world 10.0 64.0 -3.0"));
		assertThat(s.run("wait 40"), not(containsString("teleported")));
		// A sign missing its delay or its hub is broken straight away with an error.
		assertThat(s.run("Alice sign 6 64 6 hub|spawn"), containsString("§cYou need to define a teleport delay!\nblock at 6 64 6 broken"));
		assertThat(s.run("Alice sign 6 64 6 hub||3"), containsString("§cYou need to define a hub!\nblock at 6 64 6 broken"));
		s.run("Alice sign 7 64 7 hub|nowhere|1");
		// Clicking a sign whose hub doesn't exist breaks the sign.
		assertThat(s.run("Alice rightclick 7 64 7"), containsString("§cCan't teleport to hub §enowhere §cbecause it doesn't exist!\nblock at 7 64 7 broken"));
		s.run("join Bob");
		// Non-op Bob can neither place a teleport sign nor use one.
		assertThat(s.run("Bob sign 8 64 8 hub|spawn|1"), containsString("You don't have permissions!\nblock at 8 64 8 broken"));
		assertThat(s.run("Bob rightclick 5 64 5"), containsString("You don't have permissions!"));
	}

	@Test
	public void doubleJumpLaunchesAPlayerOnTheGround() throws Exception {
		TestServer s = new TestServer();
		s.run("join Bob");
		assertThat(s.run("Bob move 0 70 0"), not(containsString("may fly")));
		assertThat(s.run("Bob move 0 64 0"), containsString("Bob may fly"));
		String out = s.run("Bob fly");
		// Trying to fly launches him instead: flight is taken away, a velocity and sound are
		// applied and the flight event is cancelled.
		assertThat(out, containsString("Bob may not fly\nBob velocity"));
		assertThat(out, containsString("Bob hears GHAST_FIREBALL\nBob flight cancelled"));
		// Standing in water at 3 64 3 (3.5 floors to 3) does not count as ground.
		assertThat(s.run("block 3 64 3 WATER", "Bob move 3.5 64 3.5"), not(containsString("may fly")));
		s = new TestServer("DoubleJump: false");
		assertThat(s.run("join Bob", "Bob move 0 64 0"), not(containsString("may fly")));
	}

	@Test
	public void noFallDamageHungerNorPvpWhileSwitchedOff() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "join Bob");
		// By default falls, hunger and hits are all cancelled.
		assertThat(s.run("Bob fall 5"), containsString("Bob damage cancelled"));
		assertThat(s.run("Bob hunger"), containsString("Bob hunger cancelled"));
		assertThat(s.run("Alice hit Bob"), containsString("Bob damage cancelled"));
		s = new TestServer("FallDamage: true", "Hunger: true", "Pvp: true");
		s.run("join Alice op", "join Bob");
		// With the rules on, a 5-block fall costs 5 health (20 to 15), hunger drops food from 20
		// to 19 and Alice's hit costs Bob one more point.
		assertThat(s.run("Bob fall 5"), containsString("Bob health 15.0"));
		assertThat(s.run("Bob hunger"), containsString("Bob food 19"));
		assertThat(s.run("Alice hit Bob"), containsString("Bob health 14.0"));
	}

	@Test
	public void chatIsStyledAndMutedForPlayersWhenCanChatIsFalse() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "join Bob");
		// A message with a percent sign must come through unchanged; ops chat in bold yellow after
		// an Operator tag.
		assertThat(s.run("Alice chat 100% sure"), containsString("§7[§4Operator§7] §4Alice§f:§e§l 100% sure"));
		assertThat(s.run("Bob chat hi"), containsString("§7[§aUser§7] §aBob§f:§f hi"));
		s = new TestServer("CanChat: false");
		s.run("join Alice op", "join Bob");
		assertThat(s.run("Alice chat hi"), containsString("§7[§4Operator§7] §4Alice§f:§e§l hi"));
		// CanChat false mutes only non-op players; Alice still chats.
		assertThat(s.run("Bob chat hi"), containsString("[Bob] §7[§cHubbynator§7] §cYou don't have permissions!\nBob chat cancelled"));
	}

	@Test
	public void serverListShowsTheMotd() throws Exception {
		TestServer s = new TestServer();
		assertThat(s.run("ping"), containsString("motd: §cMinecraft Server"));
	}
}
