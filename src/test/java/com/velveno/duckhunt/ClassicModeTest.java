package com.velveno.duckhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.settings.GameSettings;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.effects.Bird;
import app.effects.ScorePopup;
import app.game.GameScreen;
import app.game.MainMenuScreen;
import app.menu.ResultPanel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.games.PlayGames;

import java.util.function.BooleanSupplier;

import org.junit.Test;

/** Classic mode (jobs 4-7): mode list, shooting, level ends, game over and result, pause. */
public class ClassicModeTest extends GameHarness {
	private GameScreen gs;

	/** Launches the game and starts classic mode 1-3 from the menu; the first wave is out. */
	private void play(int mode) {
		if (game == null || game.getScreen() == null) {
			start();
			frames(0.3f);
		}
		MainMenuScreen m = (MainMenuScreen) game.getScreen();
		tap(m.modeButton);
		tap(mode == 1 ? m.mode1Button : mode == 2 ? m.mode2Button : m.mode3Button);
		gs = game.gameScreen;
		frames(0.05f);
	}

	private void until(BooleanSupplier done, float seconds) {
		for (float t = 0; !done.getAsBoolean(); t += 0.05f) {
			assertTrue("timed out", t < seconds);
			frames(0.05f);
		}
	}

	/** The wave's two ducks, set apart (they may start overlapping) and given these colours. */
	private Bird[] wave(Bird.BirdColor c0, Bird.BirdColor c1) {
		until(() -> GameLogic.birds.size == 2 && GameLogic.birds.get(1).state == Bird.BirdState.Flying, 5);
		Bird a = GameLogic.birds.get(0), b = GameLogic.birds.get(1);
		a.color = c0;
		b.color = c1;
		a.setX(200);
		b.setX(800);
		return new Bird[] {a, b};
	}

	/** Taps a point of the sky that no actor covers. */
	private void miss() {
		for (float x = 100; ; x += 40)
			for (float y = 650; y > 300; y -= 50)
				if (stage().hit(x, y, true) == null) {
					tapWorld(x, y);
					return;
				}
	}

	private int ducksOnStage() {
		int n = 0;
		for (Actor a : gs.stage.getActors()) if ("duck".equals(a.getName())) n++;
		return n;
	}

	private String text(CharSequence s) {
		return s.toString();
	}

	/** Job 4, with the mode's speed and the reset of a running game. */
	@Test
	public void classicStartsFromTheModeList() {
		start();
		frames(0.3f);
		MainMenuScreen m = (MainMenuScreen) game.getScreen();
		tap(m.modeButton);
		assertTrue(m.modeGroup.isVisible());
		assertFalse(m.menuGroup.isVisible());
		tap(m.modeBackButton);
		assertTrue(m.menuGroup.isVisible());
		assertFalse(m.modeGroup.isVisible());

		play(1);
		assertSame(gs, game.getScreen());
		assertEquals(1, GameSettings.prefs.getInteger("gameMode", 0));
		assertEquals(2, GameLogic.birds.size);
		float easy = GameLogic.birds.get(0).velocity.len();

		GameLogic.score = 700;
		GameLogic.difficulty = 4;
		game.setScreen(new MainMenuScreen(game));
		frames(0.05f);
		play(3);
		assertSame(gs, game.getScreen());
		assertEquals(3, GameSettings.prefs.getInteger("gameMode", 0));
		assertEquals(0, GameLogic.score);
		assertEquals(1, GameLogic.difficulty);
		// The Easy game's ducks are gone; Hard ducks fly faster.
		assertEquals(2, ducksOnStage());
		assertTrue(GameLogic.birds.get(0).velocity.len() > easy);
	}

	/** Job 5: Black and Gold hits, a miss, a wave out of shots, the marks, and a lost level. */
	@Test
	public void shootingScoresCostsShotsAndLosesTheLevel() {
		play(1);
		assertEquals(3, gs.panel.shotIcons.getChildren().size);
		Bird[] w = wave(Bird.BirdColor.Black, Bird.BirdColor.Gold);
		tap(w[0]);
		assertEquals(100, GameLogic.score);
		assertEquals(2, GameLogic.birdsLeft);
		tap(w[1]);
		assertEquals(350, GameLogic.score);
		assertEquals(1, GameLogic.birdsLeft);
		int popups = 0;
		for (Actor a : gs.stage.getActors()) if (a instanceof ScorePopup) popups++;
		assertEquals(2, popups);
		frames(0.05f);
		assertEquals(1, gs.panel.shotIcons.getChildren().size);
		assertEquals(2, GameLogic.killCount);
		assertEquals(Bird.BirdState.Falling, w[0].state);

		wave(Bird.BirdColor.Black, Bird.BirdColor.Black);
		assertEquals(3, GameLogic.birdsLeft);
		miss();
		assertEquals(2, GameLogic.birdsLeft);
		assertEquals(350, GameLogic.score);
		miss();
		miss();
		frames(0.05f);
		// Out of shots: both ducks fly away and a further tap is swallowed.
		assertEquals("[Killed, Killed, Escaped, Escaped]", GameLogic.events.toString());
		miss();
		assertEquals(0, GameLogic.birdsLeft);
		assertEquals(350, GameLogic.score);

		wave(Bird.BirdColor.Black, Bird.BirdColor.Black);
		miss();
		miss();
		miss();
		until(() -> !gs.inputReady, 5);
		assertEquals(3, GameLogic.phase);
		assertEquals("Missed too many...", text(gs.panel.scoreLabel.getText()));
		frames(2.1f);
		assertTrue(GameLogic.musicOn);
		assertTrue(GameLogic.gameOver);
	}

	/** Job 6: game over, interstitial, result with a new best, Play again, a lower score, Menu. */
	@Test
	public void gameOverShowsResultThenPlayAgainAndMenu() throws InterruptedException {
		play(1);
		ResultPanel r = gs.resultPanel;
		GameLogic.score = 1200;
		loseLevel();
		long shown = launcher.adManager.lastShownTime;
		waitReal(1.3f);
		frames(0.6f);
		assertNotEquals("interstitial shown", shown, launcher.adManager.lastShownTime);
		assertTrue("result panel on screen", r.getY() < DuckHuntGame.cameraHeight);
		assertEquals("1200", text(r.menuButton.getText()));
		assertEquals("1200", text(r.titleLabel.getText()));
		assertEquals(1200, GameSettings.prefs.getInteger("highScoreModeEasy", 0));
		assertEquals(0, GameSettings.prefs.getInteger("highScoreModeNormal", 0));
		assertEquals(0, GameSettings.prefs.getInteger("highScoreModeHard", 0));
		assertEquals(Long.valueOf(1200), PlayGames.bestScore("YOUR_EASY_LEADERBOARD_ID"));
		assertNull(PlayGames.bestScore("YOUR_NORMAL_LEADERBOARD_ID"));
		// Taps on the sky are swallowed after game over.
		int shots = GameLogic.birdsLeft;
		miss();
		assertEquals(shots, GameLogic.birdsLeft);

		tap(r.resumeButton);
		frames(0.05f);
		assertSame(gs, game.getScreen());
		assertTrue(r.getY() > DuckHuntGame.cameraHeight);
		assertFalse(GameLogic.musicOn || GameLogic.gameOver);
		assertEquals(0, GameLogic.score);
		assertEquals(1, GameLogic.difficulty);
		assertEquals(2, GameLogic.birds.size);

		GameLogic.score = 500;
		loseLevel();
		waitReal(1.3f);
		frames(0.6f);
		assertEquals("500", text(r.menuButton.getText()));
		assertEquals("1200", text(r.titleLabel.getText()));
		assertEquals(1200, GameSettings.prefs.getInteger("highScoreModeEasy", 0));
		assertEquals(Long.valueOf(1200), PlayGames.bestScore("YOUR_EASY_LEADERBOARD_ID"));

		tap(r.quitButton);
		frames(0.05f);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	/** The last wave ended with one kill fewer than needed: "Missed too many..." then game over. */
	private void loseLevel() {
		for (Bird b : GameLogic.birds) b.remove();
		GameLogic.birds.clear();
		GameLogic.phase = GameLogic.lives;
		GameLogic.killCount = GameLogic.ammo - 1;
		frames(2.1f);
		assertTrue(GameLogic.gameOver);
	}

	/** Job 7: pause freezes the ducks and swallows taps; Resume goes on; Menu leaves. */
	@Test
	public void pauseResumesOrLeavesToMenu() {
		play(1);
		Bird d = GameLogic.birds.get(0);
		tap(gs.pauseButton);
		assertTrue(GameLogic.sfxOn);
		assertEquals(3, GameLogic.birdsLeft);
		assertTrue("dialog on screen", gs.overlay.getY() < DuckHuntGame.cameraHeight);
		assertTrue("more games on screen", gs.hud.getY() > 0);
		float x = d.getX(), y = d.getY();
		frames(0.5f);
		assertEquals(x, d.getX(), 0);
		assertEquals(y, d.getY(), 0);
		miss();
		assertEquals(3, GameLogic.birdsLeft);

		tap(gs.overlay.resumeButton);
		assertFalse(GameLogic.sfxOn);
		assertTrue(gs.overlay.getY() > DuckHuntGame.cameraHeight);
		assertTrue(gs.hud.getY() < 0);
		frames(0.1f);
		assertNotEquals(y, d.getY(), 0);

		tap(gs.pauseButton);
		tap(gs.overlay.menuButton);
		frames(0.05f);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	/** Level end: all six killed gives "Perfect!" and its bonus, then the next level; four give "Complete!". */
	@Test
	public void passedLevelGoesOnWithPerfectBonusWhenAllWereKilled() {
		play(2);
		for (int i = 0; i < 3; i++) {
			Bird[] w = wave(Bird.BirdColor.Black, Bird.BirdColor.Black);
			tap(w[0]);
			tap(w[1]);
			frames(0.05f);
		}
		until(() -> !gs.inputReady, 5);
		assertEquals("Perfect!", text(gs.panel.scoreLabel.getText()));
		assertEquals("+350 Bonus", text(gs.panel.hitLabel.getText()));
		assertEquals(600 + 350, GameLogic.score);
		frames(2.6f);
		assertEquals(2, GameLogic.difficulty);
		assertEquals(1, GameLogic.phase);
		assertEquals(0, GameLogic.killCount);
		assertEquals(2, GameLogic.birds.size);

		for (Bird b : GameLogic.birds) b.remove();
		GameLogic.birds.clear();
		GameLogic.phase = GameLogic.lives;
		GameLogic.killCount = GameLogic.ammo;
		frames(0.05f);
		assertEquals("Complete!", text(gs.panel.scoreLabel.getText()));
		assertEquals(950, GameLogic.score);
		frames(2.6f);
		assertEquals(3, GameLogic.difficulty);
		assertFalse(GameLogic.musicOn);
	}

	/** A shot duck falls and can't be scored again; an unshot one escapes after FLY_TIME, and the next wave comes. */
	@Test
	public void shotDuckFallsOnceAndUnshotDuckEscapesInTime() {
		play(1);
		Bird[] w = wave(Bird.BirdColor.Black, Bird.BirdColor.Black);
		tap(w[0]);
		tap(w[0]);
		assertEquals(100, GameLogic.score);
		assertEquals(1, GameLogic.birdsLeft);
		frames(Bird.FLY_TIME - 0.5f);
		assertEquals(Bird.BirdState.Flying, w[1].state);
		frames(0.6f);
		assertEquals(Bird.BirdState.FlyAway, w[1].state);
		assertEquals("[Killed, Escaped]", GameLogic.events.toString());
		until(() -> GameLogic.phase == 2, 5);
		assertFalse(GameLogic.birds.contains(w[1], true));
		assertNull(w[1].getStage());
		assertEquals(2, GameLogic.birds.size);
	}
}
