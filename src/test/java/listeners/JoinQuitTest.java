/*
 * Checks what the plug-in does when a player joins or quits: the three items, health and food, the
 * teleport to the primary hub, tab colours, join and quit messages, the firework, and making
 * hidden players visible again. Each behaviour is also run with its config key switched off,
 * through TestServer's config lines.
 */
package listeners;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import main.TestServer;

import org.junit.Test;

public class JoinQuitTest {

	@Test
	public void joinGivesTheThreeItems() throws Exception {
		TestServer s = new TestServer();
		String inv = s.run("join Bob", "Bob inv");
		// Each item line shows material, amount, display name and lore in brackets.
		assertThat(inv, containsString("Bob slot 0: SLIME_BALL x1 §aBack to hub [§7Click to teleport back to hub]"));
		assertThat(inv, containsString("Bob slot 1: BLAZE_ROD x1 §6Hide players [§7Rightclick on a player, §7to hide him]"));
		assertThat(inv, containsString("Bob slot 2: STICK x1 §cStackable [§7You are stackable, §7Rightclick to be unstackable]"));
	}

	@Test
	public void joinGivesNoItemThatIsSwitchedOff() throws Exception {
		// The anti-stack key is GetAntiStackItem, without OnJoin, unlike the other two.
		TestServer s = new TestServer("GetTeleportItemOnJoin: false", "GetHideItemOnJoin: false", "GetAntiStackItem: false");
		assertThat(s.run("join Bob", "Bob inv"), not(containsString("Bob slot")));
	}

	@Test
	public void joinFillsHealthAndFoodAndTeleportsToThePrimaryHub() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice move 10 64 -3", "Alice /sethub primary");
		String out = s.run("join Bob");
		// Health and food are filled to 20 before the teleport, in that order.
		assertThat(out, containsString("Bob health 20.0\nBob food 20\nBob teleported to world 10.0 64.0 -3.0"));

		s = new TestServer("TeleportOnJoinToPrimaryHub: false");
		s.run("join Alice op", "Alice move 10 64 -3", "Alice /sethub primary");
		assertThat(s.run("join Bob"), not(containsString("teleported")));
	}

	@Test
	public void joinSetsTheTabColourAndTheOpJoinMessage() throws Exception {
		TestServer s = new TestServer();
		String out = s.run("join Alice op");
		// Ops are listed in dark red (§4) and get the custom join message; non-op Bob is listed in
		// green (§a).
		assertThat(out, containsString("Alice list name §4Alice"));
		assertThat(out, containsString("join message: §4Alice §7joined the server."));
		assertThat(s.run("join Bob"), containsString("Bob list name §aBob"));
	}

	@Test
	public void joinSpawnsARandomFirework() throws Exception {
		TestServer s = new TestServer();
		// The firework spawns where the player joined, 0.5 64 0.5.
		assertThat(s.run("join Bob"), containsString("spawned Firework at world 0.5 64.0 0.5"));
		// Only that a power is printed is checked, since the firework is random.
		assertThat(s.run("join Carl"), containsString(" power "));
		s = new TestServer("SpawnFireworkOnPlayerJoin: false");
		assertThat(s.run("join Bob"), not(containsString("Firework")));
	}

	@Test
	public void quitShowsTheQuitMessageAndClearsTheInventory() throws Exception {
		TestServer s = new TestServer();
		String out = s.run("join Bob", "quit Bob");
		assertThat(out, containsString("Bob inventory cleared"));
		assertThat(out, containsString("quit message: §aBob §7left the server."));
		s = new TestServer("ClearInventoryOnQuit: false");
		assertThat(s.run("join Bob", "quit Bob"), not(containsString("cleared")));
	}

	@Test
	public void aPlayerWhoJoinsIsSeenAgain() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "join Bob", "Alice slot 1");
		assertThat(s.run("Alice use Bob"), containsString("Alice no longer sees Bob"));
		// Rejoining makes Bob visible to Alice again after she hid him with the hide item.
		assertThat(s.run("quit Bob", "join Bob"), containsString("Alice sees Bob again"));
	}
}
