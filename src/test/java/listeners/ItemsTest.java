/*
 * Exercises the three items handed out on join (slot 0 teleport item, slot 1 hide item, slot 2
 * anti-stack stick) through console actions such as "slot", "rightclick", "use", "drop" and
 * "place". Each test starts its own TestServer, optionally with config lines that replace the
 * defaults after a first start.
 */
package listeners;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import main.TestServer;

import org.junit.Test;

public class ItemsTest {

	@Test
	public void teleportItemCountsDownThenTeleportsToThePrimaryHub() throws Exception {
		// TeleportItemDelay 2 shortens the countdown to two seconds, so 41 ticks cover it.
		TestServer s = new TestServer("TeleportItemDelay: 2");
		s.run("join Alice op", "Alice move 10 64 -3", "Alice /sethub primary", "Alice move 0 64 0");
		assertThat(s.run("Alice rightclick", "wait 41"), containsString("Teleporting in §e2\n[Alice] §7[§cHubbynator§7] §3Teleporting in §e1\n"
				+ "Alice teleported to world 10.0 64.0 -3.0"));
		// Carol starts 10 ticks after Alice; her countdown must run in full despite the overlap,
		// and the extra 40 ticks must bring no second teleport.
		String both = s.run("join Carol op", "Alice rightclick", "wait 10", "Carol rightclick", "wait 41");
		assertThat(both, containsString("[Carol] §7[§cHubbynator§7] §3Teleporting in §e2"));
		assertThat(both, containsString("Carol teleported to world 10.0 64.0 -3.0"));
		assertThat(s.run("wait 40"), not(containsString("teleported")));
		assertThat(s.run("join Bob", "Bob rightclick"), containsString("[Bob] §7[§cHubbynator§7] §cYou don't have permissions!"));
	}

	@Test
	public void hideItemHidesTheClickedPlayer() throws Exception {
		TestServer s = new TestServer();
		// Both select slot 1, the hide item.
		s.run("join Alice op", "join Bob", "Alice slot 1", "Bob slot 1");
		String out = s.run("Alice use Bob");
		assertThat(out, containsString("Alice no longer sees Bob"));
		// The player who was hidden hears a level-up sound.
		assertThat(out, containsString("Bob hears LEVEL_UP"));
		assertThat(s.run("Bob use Alice"), containsString("[Bob] §7[§cHubbynator§7] §cYou don't have permissions!"));
		// hub.hideplayers alone is enough for non-op Bob to hide players.
		assertThat(s.run("perm Bob hub.hideplayers", "Bob use Alice"), containsString("Bob no longer sees Alice"));
	}

	@Test
	public void antiStackItemTogglesStackable() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice slot 2");
		// The toggle message is printed right before the inventory listing, and the stick in slot
		// 2 is renamed and given new lore.
		assertThat(s.run("Alice rightclick", "Alice inv"), containsString("§7You are unstackable now!\nAlice slot 0"));
		assertThat(s.run("Alice inv"), containsString("slot 2: STICK x1 §cUnstackable [§7You are unstackable, §7Rightclick to be stackable]"));
		assertThat(s.run("Alice rightclick", "Alice inv"), containsString("§7You are stackable now!"));
		assertThat(s.run("Alice inv"), containsString("slot 2: STICK x1 §cStackable"));
		assertThat(s.run("join Bob", "Bob slot 2", "Bob rightclick"), containsString("§cYou don't have permissions!"));
	}

	@Test
	public void theItemsCantBeDroppedNorPlaced() throws Exception {
		TestServer s = new TestServer();
		s.run("join Bob");
		for (String slot : new String[] {"0", "1", "2"}) {
			// For each item slot, both dropping the item and placing a block while holding it are
			// cancelled by default.
			assertThat(s.run("Bob slot " + slot, "Bob drop"), containsString(" cancelled"));
			assertThat(s.run("Bob place 3 64 3"), containsString(" cancelled"));
		}
		s = new TestServer("CanDropTeleportItem: true", "CanDropHideItem: true", "CanDropAntiStackItem: true");
		s.run("join Bob");
		for (String slot : new String[] {"0", "1", "2"}) {
			assertThat(s.run("Bob slot " + slot, "Bob drop"), not(containsString(" cancelled")));
		}
		// With dropping allowed, all three items have left the inventory.
		assertThat(s.run("Bob inv"), not(containsString("Bob slot")));
	}
}
