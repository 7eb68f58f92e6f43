/*
 * Checks that the lobby cancels every listed event for a joined player, and that after the edit
 * command, given core.edit, the building events, item pickup and inventory clicks go through while
 * the rest stay cancelled.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProtectionTest extends ServerTest {

	private static final String[] EDIT_ONLY = { "BlockBreak", "BlockPlace", "BucketEmpty", "BucketFill", "ArmorStand" };
	private static final String[] ALWAYS = { "Physics", "CreatureSpawn", "Damage", "Explosion", "FoodLevel", "LeavesDecay", "Achievement",
			"Drop", "Consume", "Weather" };

	@Test
	void theLobbyIsProtected() throws Exception {
		run("join Alice");
		for (String type : EDIT_ONLY) {
			// The event type is the assertion message, so a failure names which event broke.
			assertEquals("cancelled\n", run("event Alice " + type), type);
		}
		for (String type : ALWAYS) {
			assertEquals("cancelled\n", run("event Alice " + type), type);
		}
		// Pickup is checked alone because a cancelled pickup also reports the item as removed.
		assertEquals("cancelled, item removed\n", run("event Alice Pickup"));
		assertEquals("cancelled\n", run("click Alice 0"));
	}

	@Test
	void editModeAllowsBuildingButNotTheRest() throws Exception {
		run("join Alice core.edit", "cmd Alice edit");
		for (String type : EDIT_ONLY) {
			assertEquals("allowed\n", run("event Alice " + type), type);
		}
		for (String type : ALWAYS) {
			assertEquals("cancelled\n", run("event Alice " + type), type);
		}
		assertEquals("allowed\n", run("event Alice Pickup"));
		assertEquals("allowed\n", run("click Alice 0"));
	}
}
