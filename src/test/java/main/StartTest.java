/*
 * Checks the plug-in's start-up: config.yml written with its comments on first start and kept on
 * later ones, /hub reload picking up edits, and a server reload undoing the unstackable state. The
 * config helper reads the file as it is on disk.
 */
package main;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class StartTest {

	private static String config() throws Exception {
		return new String(Files.readAllBytes(Paths.get("plugins/Hubbynator/config.yml")), StandardCharsets.UTF_8);
	}

	@Test
	public void firstStartWritesTheConfigAndALaterStartKeepsIt() throws Exception {
		TestServer s = new TestServer();
		assertThat(config(), containsString("# Configuration file\n# of\n# Hubbynator\n\n# Define the prefix of this plugin\nPrefix: '&7[&cHubbynator&7] '\n"));
		assertThat(config(), containsString("# Define the chat style\n# of a normal player\nPlayerChatStyle: "));
		// Splitting on blank lines gives one part more than there are blank lines, e.g. "a\n\nb"
		// splits into 2 parts for 1 separator, so 34 blank lines are expected.
		assertEquals(34, config().split("\n\n").length - 1);
		assertThat(s.run("join Alice op", "Alice /hubs"), containsString("[Alice] §7[§cHubbynator§7] §cThere are no hubs!"));

		s.edit("Prefix: '&a[Lobby] '");
		s.restart();
		assertThat(s.run("join Alice op", "Alice /hubs"), containsString("[Alice] §a[Lobby] §cThere are no hubs!"));
		assertThat(config(), containsString("# Define the prefix of this plugin\nPrefix: '&a[Lobby] '\n"));
		// After the restart the edited prefix is kept and the count is unchanged, so the file was
		// neither reset to defaults nor doubled.
		assertEquals(34, config().split("\n\n").length - 1);
	}

	@Test
	public void hubReloadReadsTheConfigAgain() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice /sethub primary");
		s.edit("CommandTeleportDelay: 1");
		// The edited delay was written after the start; the reload is what makes it apply.
		assertThat(s.run("Alice /hub reload"), containsString("§aConfig reloaded!"));
		s.run("Alice /hub", "wait 61");
		String out = s.run("Alice /hub", "wait 21");
		// With delay 1 the countdown starts at 1 and 21 ticks cover it; no 2 appears.
		assertThat(out, containsString("Teleporting in §e1\nAlice teleported"));
		assertThat(out, not(containsString("§e2")));

		s.run("join Bob", "perm Bob hub.primary");
		// hub.primary does not let non-op Bob reload.
		assertThat(s.run("Bob /hub reload"), containsString("You don't have permissions!"));
	}

	@Test
	public void disableGivesAnUnstackablePlayerTheStackableItemBack() throws Exception {
		TestServer s = new TestServer();
		s.run("join Alice op", "Alice slot 2", "Alice rightclick");
		assertThat(s.run("Alice inv"), containsString("slot 2: STICK x1 §cUnstackable"));
		// A console "reload" disables and re-enables the plug-in, after which Alice's stick reads
		// Stackable again.
		assertThat(s.run("reload", "Alice inv"), containsString("slot 2: STICK x1 §cStackable"));
	}
}
