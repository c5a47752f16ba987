/*
 * Drives the Android launcher under Robolectric, so game tests run against the real activity and
 * its game view. start() resets static game state, builds and resumes the activity, then pumps
 * frames until a first screen exists. frames() advances the paused main looper in 16 ms steps.
 * waitReal() pairs real sleeps with frames for tasks that run on the wall clock. tap() and
 * tapWorld() turn stage coordinates into screen coordinates and send a down/up pair to the game
 * view. Subclasses call start() before any other helper, because those helpers read launcher and
 * game.
 */
package com.velveno.duckhunt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.settings.GameSettings;

import app.ads.ConsentManager;
import app.ads.DuckHuntGame;
import app.game.BaseScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Launches the game as Android does and drives it: frames, real time for libGDX Timer tasks, taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameHarness {
	protected ActivityController<AndroidLauncher> controller;
	protected AndroidLauncher launcher;
	protected DuckHuntGame game;

	protected void start() {
		// Clears static state that an earlier launch may have set, so each launch starts from the
		// same point.
		GameSettings.prefs = null;
		ConsentManager.instance = null;
		DuckHuntGame.screenState = 0;
		DuckHuntGame.sharedGameScreen = null;
		DuckHuntGame.playScreen = null;
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		game = AndroidLauncher.game;
		// Gives the game up to 100 frames (about 1.6 s of looper time) to set its first screen;
		// the assert then fails clearly instead of a later cast throwing.
		for (int i = 0; i < 100 && game.getScreen() == null; i++) frames(0.016f);
		assertNotNull("no screen after start", game.getScreen());
	}

	/** Runs the main looper (and so the game's frames) for this much of its clock. */
	protected void frames(float seconds) {
		// Rounds up to whole 16 ms steps: 0.05 s runs steps at 0, 16, 32 and 48 ms (64 ms in all),
		// and zero seconds runs none.
		for (int ms = 0; ms < seconds * 1000; ms += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Lets real time pass as well, for com.badlogic.gdx.utils.Timer tasks. */
	protected void waitReal(float seconds) throws InterruptedException {
		// Each 16 ms sleep is matched by one frame, so looper-driven animation keeps pace with the
		// real clock; the trailing 0.05 s of frames runs after the last sleep.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			Thread.sleep(16);
			frames(0.016f);
		}
		frames(0.05f);
	}

	protected Stage stage() {
		return ((BaseScreen) game.getScreen()).stage;
	}

	protected void tap(Actor actor) {
		// Taps the actor's centre, mapped from its local coordinates, so nested groups and moved
		// parents are handled.
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tapWorld(p.x, p.y);
	}

	protected void tapWorld(float x, float y) {
		Vector2 p = stage().stageToScreenCoordinates(new Vector2(x, y));
		// The game's view is taken to be the first child of the launcher's ad container.
		View view = launcher.adContainer.getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// Both events share down time t and the up is stamped 50 ms later; the single frame
		// afterwards lets the game process the input.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
		frames(0.016f);
	}
}
