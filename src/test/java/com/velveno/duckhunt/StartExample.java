package com.velveno.duckhunt;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the game as Android does, runs it for -Dstart.seconds (default 5) and prints its log. */
public class StartExample extends GameHarness {
	@Test
	public void run() throws InterruptedException {
		ShadowLog.stream = System.out;
		start();
		waitReal(Float.parseFloat(System.getProperty("start.seconds", "5")));
		System.out.println("screen: " + game.getScreen().getClass().getSimpleName());
	}
}
