/*
 * Starts the game through the harness, runs one frame and asserts a MainMenuScreen is showing.
 */
package com.velveno.duckhunt;

import static org.junit.Assert.assertTrue;

import app.game.MainMenuScreen;

import org.junit.Test;

public class StartTest extends GameHarness {
	@Test
	public void launcherReachesMainMenu() {
		start();
		frames(1);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
