/*
 * Checks movement effects: pressure-plate jump pads, and a world border that pushes players back
 * and then returns them to spawn. Edit mode and players who come back inside are spared.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MoveTest extends ServerTest {

	@Test
	void aJumpPadLaunchesThePlayer() throws Exception {
		run("join Alice", "block 5 64 5 STONE_PLATE");
		assertEquals("[Alice] velocity 0.00 1.00 2.00\n[Alice] effect MOBSPAWNER_FLAMES\n[Alice] sound WITHER_SHOOT 0.25 0.5\n", run("move Alice 5.5 64 5.5"));
		// The launch still happens while boots are worn.
		console.server.players.get("Alice").getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0));
		assertInOrder(run("move Alice 5.5 64 5.5"), "[Alice] velocity 0.00 1.00 2.00");
	}

	@Test
	void ironPlatesLaunchGoldPlatesOnlyAboveRedstone() throws Exception {
		run("join Alice", "block 5 64 5 IRON_PLATE", "block 7 64 7 GOLD_PLATE");
		// Yaw 90 points the launch along -X, giving -2, 1, 0. The gold plate launches only once a
		// redstone block sits two below it.
		assertInOrder(run("move Alice 5.5 64 5.5 90 0"), "[Alice] velocity -2.00 1.00 0.00");
		assertEquals("", run("move Alice 7.5 64 7.5"));
		assertInOrder(run("block 7 62 7 REDSTONE_BLOCK", "move Alice 7.5 64 7.5"), "[Alice] velocity 0.00 1.00 2.00");
	}

	@Test
	void theWorldBorderPushesBackAndThenReturnsToSpawn() throws Exception {
		run("join Alice core.set", "cmd Alice set spawn");
		String out = run("move Alice 60 64 0", "tick 39");
		// During the first 39 ticks outside the border she is only pushed back. The 40th tick
		// teleports her to the saved spawn and zeroes her velocity.
		assertEquals("[Alice] effect SMOKE\n[Alice] sound ENDERDRAGON_WINGS 1.0 1.0\n[Alice] velocity -1.25 0.50 0.01\n", out);
		assertInOrder(run("tick 1"), "[Alice] teleport 0.50 64.00 0.50", "[Alice] effect SMOKE", "[Alice] sound ENDERMAN_TELEPORT",
				"[Alice] velocity 0.00 0.00 0.00", "[Alice] " + PREFIX + "§7Du kannst die §eMap §7nicht §cverlassen§7!");
	}

	@Test
	void theBorderSparesEditModeAndThoseBackInside() throws Exception {
		run("join Alice core.set core.edit", "cmd Alice set spawn");
		// Coming back inside before 40 ticks cancels the return: once effects, sounds and
		// velocities are stripped, nothing is left.
		assertEquals("", run("move Alice 0.5 64 -60", "move Alice 0.5 64 40", "tick 40").replaceAll("\\[Alice\\] (effect|sound|velocity) .*\n", ""));
		run("cmd Alice edit");
		assertEquals("", run("move Alice 60 64 60", "tick 40"));
	}
}
