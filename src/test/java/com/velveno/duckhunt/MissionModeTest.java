/*
 * Tests mission mode: the level list reached through the menu's endlessButton, one PlayScreen per
 * level with its goal card, Bird2 targets, a 12-round magazine, three lives, goal counters and the
 * end dialogs. launch() seeds MathUtils.random before start so bird spawns repeat from run to run;
 * open() and play() reach a level by tapping, and play() also waits out the card. place() and
 * shoot() add a bird of a chosen type at a fixed point and tap it. complete() waits through the
 * win sequence using looper frames and real time for timer tasks. Results come from PlayScreen's
 * public fields, stage actors found by name or type, preferences, Play Games best scores and the
 * ads log.
 */
package com.velveno.duckhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.settings.GameSettings;

import app.effects.Bird2;
import app.effects.Bird2.BirdType;
import app.game.LevelSelectScreen;
import app.game.MainMenuScreen;
import app.game.PlayScreen;
import app.localization.GameButton;
import app.menu.InfoPanel;
import app.menu.RateDialog;
import app.menu.RowLayout;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.games.PlayGames;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Mission mode (jobs 8-12 and 18): the list, the level's card and birds, its end and dialogs, pause, rate prompt. */
public class MissionModeTest extends GameHarness {
	/**
	 * The best score posted here follows the level just unlocked: 2 after winning level 1, 3 after
	 * level 2, and nothing when a replay unlocks no new level.
	 */
	static final String BOARD = "YOUR_MISSIONS_LEADERBOARD_ID";

	@Test
	public void missionListOpensOnlyUnlockedLevels() {
		launch();
		tap(((MainMenuScreen) game.getScreen()).endlessButton);
		// Entering the mission list stores game mode 4.
		assertEquals(4, GameSettings.getGameMode());
		LevelSelectScreen list = (LevelSelectScreen) game.getScreen();
		tap(list.levelButtons[2]); // locked: only level 1 is unlocked at first
		assertSame(list, game.getScreen());
		tap(list.backButton);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		// Writing unlockLevel straight into the loaded preferences unlocks levels 1 to 3 for the
		// next open.
		GameSettings.prefs.putInteger("unlockLevel", 3);
		assertEquals(3, open(3).levelNumber);
	}

	@Test
	public void missionCardShowsTheGoalsAndHoldsFireUntilBirdsFlyIn() {
		launch();
		GameSettings.prefs.putInteger("unlockLevel", 2);
		PlayScreen p = open(2);
		frames(0.6f);
		RowLayout card = find(p, RowLayout.class).get(0);
		assertTrue(card.isVisible());
		List<String> texts = texts(card);
		// The card's first label is a title, so only the rest are compared with the level 2 goals.
		assertEquals(List.of("Collect 1 stars", "Collect 5 bags", "Shot 20 ducks"), texts.subList(1, texts.size()));
		// A tap while the card shows must not spend a round; (1100, 600) serves as open sky here
		// and below.
		tapWorld(1100, 600);
		assertEquals(12, p.shotsRemaining);
		// Together with the earlier 0.6 s this waits 3.6 s, the same wait play() uses, after which
		// the card is gone and maxBirds birds fly.
		frames(3f);
		assertFalse(card.isVisible());
		assertEquals(p.maxBirds, birds(p).size);
	}

	@Test
	public void shotBirdsPayCoinsAndItemsAndShieldsTakeThreeHits() {
		PlayScreen p = play(1);
		shoot(p, BirdType.Normal);
		assertEquals(1, p.duckCount);
		shoot(p, BirdType.Gold);
		// One gold duck leaves the goal unmet, so no notification appears; the second one meets
		// level 1's goal of two and shows its InfoPanel.
		assertTrue(find(p, InfoPanel.class).isEmpty());
		shoot(p, BirdType.Gold);
		assertEquals(2, p.goldDuckCount);
		assertEquals(List.of("Shot 2 Gold Ducks"), notifications(p));
		shoot(p, BirdType.Bag);
		shoot(p, BirdType.GiftBox);
		// A shield bird needs three hits: each of the first two multiplies scaleFactor by 1.5 (1
		// to 1.5 to 2.25) while it keeps flying, and the third shoots it.
		Bird2 s = place(p, BirdType.Shield);
		tap(s);
		assertEquals(1, s.shieldHits);
		assertEquals(1.5f, s.scaleFactor, 1e-4);
		tap(s);
		assertEquals(Bird2.BirdState.Flying, s.state);
		assertEquals(2.25f, s.scaleFactor, 1e-4);
		tap(s);
		assertEquals(Bird2.BirdState.Shot, s.state);
		// Gives dropped items time to land and be counted.
		frames(2.5f);
		assertEquals(1, p.bagCount);
		assertEquals(1, p.helmetCount);
		// the gift box opens into a star, a diamond or 150 coins
		int gift = p.starCount + p.diamondCount;
		assertTrue(gift <= 1);
		// The expected coins sum to 1000, or 1150 when the gift box paid 150 coins instead of a
		// star or diamond.
		assertEquals(100 + 2 * 250 + 100 + 100 + 50 + 50 + 100 + (gift == 0 ? 150 : 0), p.birdsKilled);
		assertEquals(String.valueOf(p.birdsKilled), p.hud.coinLabel.getText().toString());
		// Eight taps cost eight rounds: 1 Normal, 2 Gold, 1 Bag, 1 GiftBox and 3 on the shield.
		assertEquals(12 - 8, p.shotsRemaining);
	}

	@Test
	public void threeEscapesFailTheLevelAndReplayRestartsIt() {
		PlayScreen p = play(1);
		until(() -> p.lives < 3);
		// an escaped bird is replaced while the level runs
		assertEquals(p.maxBirds, birds(p).size);
		// One bird has escaped and been replaced, so one more than maxBirds has been spawned while
		// maxBirds still fly.
		assertEquals(p.maxBirds + 1, p.birdsSpawned);
		until(() -> p.lives == 0);
		// At zero lives input is blocked and the background shows at once; the message follows
		// after 0.6 s, the failed flag 2 s later, and no bird spawns meanwhile.
		assertTrue(p.inputBlocked);
		assertTrue(p.exitBackground.isVisible());
		int spawned = p.birdsSpawned;
		frames(0.6f);
		assertEquals("To escape many ducks...", message(p));
		frames(2f);
		assertTrue(p.levelFailed);
		assertEquals(spawned, p.birdsSpawned);
		frames(0.6f);
		assertOnScreen(p.modeDialog);
		tap(labelled(p.modeDialog, "Replay"));
		PlayScreen again = (PlayScreen) game.getScreen();
		assertEquals(1, again.levelNumber);
		assertEquals(3, again.lives);
		until(() -> again.lives == 0);
		frames(3.2f);
		// Clearing the log makes adShown() reflect only the interstitial caused by the Menu press.
		ShadowLog.clear();
		tap(labelled(again.modeDialog, "Menu"));
		frames(0.1f);
		assertTrue(adShown());
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void emptyMagazineReloadsAfterHalfASecond() {
		PlayScreen p = play(1);
		for (int i = 0; i < 12; i++) tapWorld(1100, 600);
		assertEquals(0, p.shotsRemaining);
		tapWorld(1100, 600); // within the half second: costs nothing
		assertEquals(0, p.shotsRemaining);
		// More than half a second after the magazine emptied, it is back to 12 rounds.
		frames(0.6f);
		assertEquals(12, p.shotsRemaining);
		tapWorld(1100, 600);
		assertEquals(11, p.shotsRemaining);
		assertFalse(p.levelFailed);
	}

	@Test
	public void allGoalsCompleteTheLevelUnlockTheNextAndRateOpensTheStoreOnce() throws InterruptedException {
		PlayScreen p = play(1);
		// level 1: 10 ducks and 2 gold ducks, won with the last of the 12 rounds
		for (int i = 0; i < 10; i++) shoot(p, BirdType.Normal);
		shoot(p, BirdType.Gold);
		shoot(p, BirdType.Gold);
		// Input is blocked as soon as the last goal is met, and the unlock is saved to the
		// launcher's preferences before the end sequence runs.
		assertTrue(p.inputBlocked);
		assertEquals(2, launcher.getPreferences("com.velveno.duckhunt.settings").getInteger("unlockLevel", 1));
		assertEquals(Long.valueOf(2), PlayGames.bestScore(BOARD));
		// Cleared so adShown() only sees the ad shown during complete().
		ShadowLog.clear();
		complete(p);
		assertFalse(p.levelFailed);
		assertTrue(adShown());
		assertOnScreen(p.resultDialog);
		RateDialog rate = find(p, RateDialog.class).get(0);
		// Rating hides the dialog and its background, stores rateGame and opens the store page.
		tap(rate.rateButton);
		assertFalse(rate.isVisible());
		assertFalse(p.exitBackground.isVisible());
		assertTrue(launcher.getPreferences("com.velveno.duckhunt.settings").getBoolean("rateGame", false));
		Intent store = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id="));
		tap(p.resultDialog.shopIcon); // Next level
		PlayScreen next = (PlayScreen) game.getScreen();
		assertEquals(2, next.levelNumber);
		// Waits out level 2's mission card before forcing the win.
		frames(3.6f);
		win(next);
		assertEquals(Long.valueOf(3), PlayGames.bestScore(BOARD));
		complete(next);
		// Once rated, no rate dialog is added at the level's end.
		assertTrue(find(next, RateDialog.class).isEmpty());
	}

	@Test
	public void laterSkipsThePromptThisRunAndReplayingAnOldLevelUnlocksNothing() throws InterruptedException {
		launch();
		GameSettings.prefs.putInteger("unlockLevel", 3);
		PlayScreen p = open(1);
		frames(3.6f);
		win(p);
		complete(p);
		// Winning level 1 with level 3 already unlocked leaves unlockLevel at 3 and posts no
		// score.
		assertEquals(3, GameSettings.prefs.getInteger("unlockLevel", 1));
		assertNull(PlayGames.bestScore(BOARD));
		tap(find(p, RateDialog.class).get(0).laterButton);
		// Later sets a flag on the game object only, leaving the saved rateGame false, and the
		// next win in this run shows no prompt.
		assertTrue(game.rateLater);
		assertFalse(GameSettings.prefs.getBoolean("rateGame", false));
		tap(p.resultDialog.menuIcon); // Replay
		PlayScreen again = (PlayScreen) game.getScreen();
		assertEquals(1, again.levelNumber);
		frames(3.6f);
		win(again);
		complete(again);
		assertTrue(find(again, RateDialog.class).isEmpty());
		tap(again.resultDialog.playIcon); // Menu
		frames(0.1f);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void pauseFreezesTheLevelThenResumesOrLeavesForTheMenu() {
		PlayScreen p = play(1);
		frames(0.5f);
		Bird2 b = birds(p).first();
		tap(p.pauseButton);
		assertTrue(p.paused);
		assertOnScreen(p.pauseMenu);
		float y = b.getY();
		frames(1f);
		tapWorld(1100, 650);
		// While paused, the bird stays put and the tap spends no round.
		assertEquals(y, b.getY(), 0);
		assertEquals(12, p.shotsRemaining);
		tap(labelled(p.pauseMenu, "Resume"));
		assertFalse(p.paused);
		frames(0.2f);
		// After resuming, the bird moves up again.
		assertTrue(b.getY() > y);
		tap(p.pauseButton);
		tap(labelled(p.pauseMenu, "Menu"));
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void anItemThatMeetsTheLastGoalWinsWhenItLands() throws InterruptedException {
		launch();
		GameSettings.prefs.putInteger("unlockLevel", 2);
		PlayScreen p = open(2);
		frames(3.6f);
		// Every goal of level 2 but the bags is set met, and bags sit one short of five.
		p.starCount = 1;
		p.duckCount = 20;
		p.bagCount = 4;
		shoot(p, BirdType.Bag);
		// The goal counts when the bag lands, not when the bird is shot: input stays open until
		// then.
		assertFalse(p.inputBlocked);
		frames(1.5f);
		assertEquals(5, p.bagCount);
		assertTrue(p.inputBlocked);
		assertTrue(notifications(p).contains("Collect 5 bags"));
		assertEquals(3, GameSettings.prefs.getInteger("unlockLevel", 1));
		complete(p);
		assertFalse(p.levelFailed);
	}

	// ── helpers ──────────────────────────────────────────────────────────

	private void launch() {
		// Seeding before start makes the level's random spawns repeat from run to run.
		MathUtils.random.setSeed(5);
		start();
		game.appSettings.load();
	}

	/** From the main menu: Mission, then the level's tile. */
	private PlayScreen open(int level) {
		tap(((MainMenuScreen) game.getScreen()).endlessButton);
		tap(((LevelSelectScreen) game.getScreen()).levelButtons[level - 1]);
		return (PlayScreen) game.getScreen();
	}

	/** Opens the level and waits out its mission card. */
	private PlayScreen play(int level) {
		launch();
		PlayScreen p = open(level);
		frames(3.6f);
		return p;
	}

	private Bird2 place(PlayScreen p, BirdType type) {
		Bird2 b = new Bird2(p, 590, 3, type);
		// The name "bird" is what birds() counts; every placed bird sits at (590, 300).
		b.setName("bird");
		b.setPosition(590, 300);
		p.stage.addActor(b);
		return b;
	}

	private void shoot(PlayScreen p, BirdType type) {
		tap(place(p, type));
	}

	/** Sets every goal one Normal duck short and shoots that duck. */
	private void win(PlayScreen p) {
		// Sets every goal met except Normal ducks, then shoots the last duck, which must block
		// input.
		p.starCount = p.starGoal;
		p.diamondCount = p.diamondGoal;
		p.bagCount = p.bagGoal;
		p.helmetCount = p.helmetGoal;
		p.goldDuckCount = p.goldDuckGoal;
		p.duckCount = p.duckGoal - 1;
		shoot(p, BirdType.Normal);
		assertTrue(p.inputBlocked);
	}

	/** After the win: the message, the level's end, the interstitial and the complete dialog. */
	private void complete(PlayScreen p) throws InterruptedException {
		// Real time drives the win message, looper frames the level's end, then real time and
		// frames again the interstitial and the complete dialog.
		waitReal(2.4f);
		assertEquals("Collected enough items!", message(p));
		frames(2.6f);
		assertTrue(p.levelCompleted);
		waitReal(1.4f);
		frames(0.6f);
	}

	/** Runs frames until the condition holds, at most 10 s of game time. */
	private void until(BooleanSupplier condition) {
		// 600 frames of 16 ms come to about 9.6 s; the final assert reports a timeout.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) frames(0.016f);
		assertTrue(condition.getAsBoolean());
	}

	private boolean adShown() {
		// Counts only log lines since the last ShadowLog.clear().
		return ShadowLog.getLogsForTag("ADSManagerAndroid").stream()
				.anyMatch(l -> l.msg.endsWith("onAdDismissedFullScreenContent"));
	}

	private static String message(PlayScreen p) {
		List<String> t = texts(p.messagePanel);
		assertTrue(p.messagePanel.isVisible());
		assertEquals("one message label", 1, t.size());
		return t.get(0);
	}

	private void assertOnScreen(Actor a) {
		// Requires the whole actor to lie between y = 0 and y = 720.
		assertTrue(a.getY() >= 0 && a.getY() + a.getHeight() <= 720);
	}

	private static Array<Bird2> birds(PlayScreen p) {
		Array<Bird2> out = new Array<>();
		// Every actor named "bird" is cast to Bird2.
		for (Actor a : p.stage.getActors()) if ("bird".equals(a.getName())) out.add((Bird2) a);
		return out;
	}

	private static <T> List<T> find(PlayScreen p, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (Actor a : p.stage.getActors()) if (type.isInstance(a)) out.add(type.cast(a));
		return out;
	}

	private static List<String> notifications(PlayScreen p) {
		List<String> out = new ArrayList<>();
		for (InfoPanel n : find(p, InfoPanel.class)) out.add(n.title.getText().toString());
		return out;
	}

	private static List<String> texts(Group g) {
		List<String> out = new ArrayList<>();
		for (Actor a : g.getChildren()) if (a instanceof Label) out.add(((Label) a).getText().toString());
		return out;
	}

	private static GameButton labelled(Group g, String text) {
		for (Actor a : g.getChildren())
			if (a instanceof GameButton && texts((Group) a).contains(text)) return (GameButton) a;
		throw new AssertionError("no button " + text);
	}
}
