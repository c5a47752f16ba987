/*
 * Exercises the main menu through the harness: the language picked from device qualifiers, the
 * settings dialog's music, sound and privacy options, the exit panel with its rate and quit
 * buttons, the language toggle, the Play Games leaderboard button and the store links. Each test
 * calls start() itself, sometimes after choosing a locale with @Config or a Play Games sign-in
 * flag. Results are read from Assets, preferences, the launcher's ad manager and games state, and
 * from the activity Robolectric recorded as started next.
 */
package com.velveno.duckhunt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.assets.Assets;
import app.game.GameScreen;
import app.game.MainMenuScreen;
import app.localization.GameButton;
import app.localization.LocalizedStrings;
import app.menu.OptionToggleListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.PlayGames;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Main menu jobs: start, settings, exit panel, language toggle, Highscore, More Games. */
public class MenuTest extends GameHarness {
	/**
	 * Same size and orientation as the harness default, so only the language differs.
	 */
	private static final String JA = "ja-w1280dp-h720dp-land-mdpi";

	private MainMenuScreen menu() {
		return (MainMenuScreen) game.getScreen();
	}

	/**
	 * A GameButton's text label is taken to be its second child.
	 */
	private static String text(GameButton b) {
		return ((Label) b.getChildren().get(1)).getText().toString();
	}

	/**
	 * Gives the data URI for ACTION_VIEW intents, the action name for any other intent, and null
	 * when nothing was started; getNextStartedActivity consumes the intent, so each call sees the
	 * next one.
	 */
	private String nextUri() {
		Intent i = shadowOf(launcher).getNextStartedActivity();
		return i == null ? null : i.getAction().equals(Intent.ACTION_VIEW) ? i.getDataString() : i.getAction();
	}

	/** The topmost settings button of that mode (the dialog is rebuilt on each open). */
	private Actor option(int mode) {
		// Scanning from the end picks the most recently added matching button, since copies left
		// from earlier opens may still be among the children.
		Actor[] kids = menu().settingsDialog.getChildren().toArray(Actor.class);
		for (int i = kids.length - 1; i >= 0; i--)
			for (EventListener l : kids[i].getListeners())
				if (l instanceof OptionToggleListener && ((OptionToggleListener) l).mode == mode) return kids[i];
		throw new AssertionError("no option " + mode);
	}

	@Test
	@Config(qualifiers = JA)
	public void startsInDeviceLanguage() {
		start();
		assertEquals("ja", DuckHuntGame.language);
		assertSame(Assets.japaneseFont, Assets.font);
		// The mode button shows the Japanese table entry that the English run shows as "Classic".
		assertEquals(LocalizedStrings.japaneseTexts[21], text(menu().modeButton));
		assertNotNull(menu().languageIcon);
		assertSame(game, GameLogic.game);
		assertNotNull(game.gameScreen);
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	@Config(qualifiers = "sv-w1280dp-h720dp-land-mdpi")
	public void unsupportedLanguageStartsInEnglish() {
		start();
		// Swedish is unsupported, so the game falls back to English text, the world font and no
		// language icon.
		assertEquals("en", DuckHuntGame.supportedLanguage);
		assertSame(Assets.worldFont, Assets.font);
		assertEquals("Classic", text(menu().modeButton));
		assertNull(menu().languageIcon);
	}

	@Test
	public void settingsSwitchMusicAndSound() {
		start();
		tap(menu().settingsIcon);
		frames(0.5f);
		assertTrue(menu().settingsDialog.getY() < DuckHuntGame.cameraHeight);
		// Option 0 switches music; pressing it twice must turn playback off and back on.
		tap(option(0));
		assertFalse(Assets.music.isPlaying());
		tap(option(0));
		assertTrue(Assets.music.isPlaying());
		int[] clicks = {0};
		// Swaps in a mock click sound whose play() counts calls.
		Assets.clickSound = new MockSound() {
			@Override
			public long play() {
				return ++clicks[0];
			}
		};
		// After this press the saved volume flag is false; the click count expects this press to
		// have clicked and the option 2 press to have made no sound.
		tap(option(1));
		assertFalse(Gdx.app.getPreferences("com.velveno.duckhunt.settings").getBoolean("volume", true));
		tap(option(2));
		assertEquals("only the press that switched sound off clicked", 1, clicks[0]);
		frames(0.5f);
		// By now the dialog has slid back above the camera's top.
		assertTrue(menu().settingsDialog.getY() > DuckHuntGame.cameraHeight);
	}

	@Test
	public void privacyOptionsRebuildBanner() {
		start();
		// Kept so the test can check the old banner is hidden and replaced rather than reused.
		AdView old = launcher.adManager.bannerView;
		tap(menu().settingsIcon);
		frames(0.5f);
		tap(menu().settingsDialog.privacyButton);
		frames(0.2f);
		assertEquals(View.GONE, old.getVisibility());
		assertNotSame(old, launcher.adManager.bannerView);
		assertEquals(View.VISIBLE, launcher.adManager.bannerView.getVisibility());
	}

	@Test
	public void exitPanelRateNoAndExit() {
		start();
		tap(menu().exitIcon);
		frames(0.5f);
		assertTrue(menu().exitGroup.getY() < DuckHuntGame.cameraHeight);
		// Opening the exit panel pauses the music, and closing it resumes playback.
		assertFalse(Assets.music.isPlaying());
		tap(menu().rateButton);
		assertEquals("market://details?id=com.example.duckhunt", nextUri());
		tap(menu().closeExitButton);
		frames(0.5f);
		assertTrue(Assets.music.isPlaying());
		// Closed means the panel rests at cameraHeight, within one unit.
		assertEquals(DuckHuntGame.cameraHeight, menu().exitGroup.getY(), 1);
		tap(menu().exitIcon);
		frames(0.5f);
		tap(menu().quitButton);
		assertTrue(launcher.isFinishing());
		// The finished activity is torn down before a second launch; that launch must hide the
		// rate button, so the earlier rate press is expected to persist across launches.
		controller.pause().stop().destroy();
		start();
		assertFalse(menu().rateButton.isVisible());
	}

	@Test
	@Config(qualifiers = JA)
	public void languageToggleRebuildsMenu() {
		start();
		MainMenuScreen ja = menu();
		tap(ja.languageIcon);
		// The toggle installs a new MainMenuScreen instead of relabelling the old one.
		assertNotSame(ja, menu());
		assertEquals("Classic", text(menu().modeButton));
		assertSame(Assets.worldFont, Assets.font);
		tap(menu().languageIcon);
		assertEquals("ja", DuckHuntGame.language);
		assertEquals(LocalizedStrings.japaneseTexts[21], text(menu().modeButton));
	}

	@Test
	public void highscoreSignsInThenOpensLeaderboards() {
		// Declining before start makes the sign-in attempt on resume leave status 0.
		PlayGames.setSignInDeclined(RuntimeEnvironment.getApplication(), true);
		start();
		frames(0.1f);
		assertEquals("declined on resume", 0, launcher.gamesState.signInStatus);
		PlayGames.setSignInDeclined(RuntimeEnvironment.getApplication(), false);
		// The first press only signs in and starts no activity; the second opens the leaderboards.
		tap(menu().leaderboardButton);
		frames(0.1f);
		assertTrue(launcher.gamesState.isSignedIn());
		assertNull(nextUri());
		tap(menu().leaderboardButton);
		frames(0.1f);
		assertEquals(PlayGames.ACTION_VIEW_LEADERBOARDS, nextUri());
	}

	@Test
	public void moreGamesOpenStore() {
		start();
		tap(menu().moreGamesButton);
		assertEquals("market://search?q=pub:Example Publisher", nextUri());
		tap(menu().modeButton);
		tap(menu().mode1Button);
		GameScreen play = (GameScreen) game.getScreen();
		tap(play.pauseButton);
		assertTrue(play.hud.getY() > 0);
		String[] ids = {"antsmasher", "pandaslide", "zombiesmasher", "cobyshy"};
		for (int i = 0; i < 4; i++) {
			// The four store links are the hud's children at indexes 2 to 5, in the order of ids.
			tap(play.hud.getChildren().get(2 + i));
			assertEquals("market://details?id=com.example." + ids[i], nextUri());
		}
	}
}
