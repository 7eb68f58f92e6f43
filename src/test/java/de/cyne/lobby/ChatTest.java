/*
 * Checks chat formatting through the scripted ServerTest runner. It covers rank prefixes, the
 * last-matching-rank rule, colour codes only with core.chatcolor, an author reply seen only by the
 * sender, and the server's own format when chat.enabled is false. Each output line starts with its
 * recipient in brackets.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

	@Test
	void chatIsFormattedByRank() throws Exception {
		String out = run("join Alice core.moderator", "join Bob", "chat Alice hallo", "chat Bob hi");
		assertInOrder(out, "[Bob] §cModerator §8┃ §cAlice §8» §7hallo", "[Alice] §7Bob §8» §7hi");
	}

	@Test
	void theLastMatchingRankWinsAndColoursNeedThePermission() throws Exception {
		String out = run("join Alice core.administrator core.premium core.builder core.chatcolor", "join Bob",
				"chat Alice &aGrün 100%", "chat Bob &aGrau 50%");
		// Alice's & codes become colours because she holds core.chatcolor, while Bob's stay
		// literal. The % signs show that the text passes through unchanged.
		assertInOrder(out, "[Bob] §4Admin §8┃ §4Alice §8» §7§aGrün 100%\n", "[Bob] §7Bob §8» §7&aGrau 50%\n");
	}

	@Test
	void theAuthorBlockGoesOnlyToTheSender() throws Exception {
		run("join Alice", "join Bob");
		String out = run("chat Alice @author");
		assertInOrder(out, "[Alice] §8§l┃ §b➤ §8┃ §7Plugin §8» §eLobby", "[Alice] §8§l┃ §b➤ §8┃ §7Version §8» §e1.0");
		assertFalse(out.contains("[Bob]"), out);
	}

	@Test
	void withTheChatDisabledTheServerFormatStays() throws Exception {
		config("chat:\n  enabled: true", "chat:\n  enabled: false");
		run("join Alice core.administrator");
		assertEquals("[Alice] <Alice> hallo\n", run("chat Alice hallo"));
	}
}
