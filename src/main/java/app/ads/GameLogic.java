package app.ads;

import app.settings.GameSettings;
import app.assets.Assets;
import app.effects.Bird;
import app.game.GameScreen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Static state of one classic game. A level is lives waves of birdsPerWave ducks, each wave with
 * startingBirds shots; GameScreen.render releases the waves and judges the level against ammo.
 */
public final class GameLogic {
	public static DuckHuntGame game;
	public static int score;
	public static int difficulty;
	public static int lives = 3;
	public static int birdsPerWave = 2;
	public static int phase;
	public static int birdsLeft;
	public static int startingBirds = 3;
	public static int killCount;
	// Kills needed to pass: 4 of the 6 ducks, so two may get away.
	public static int ammo = 4;
	public static int birdCount;
	public static Array<Bird> birds = new Array<Bird>();
	public static Array<String> events = new Array<String>();
	public static boolean musicOn;
	public static boolean sfxOn;
	public static boolean gameOver;

	public static void addScore(int n) {
		score += n;
	}

	public static void startLevel(int level) {
		difficulty = level;
		phase = 0;
		killCount = 0;
		birdCount = 0;
		events.clear();
	}

	public static void spawnBirds() {
		game.appSettings.load();
		// Easy 1, Normal 2, Hard 3: each mode step adds 70 units/s and each level 15.
		float speed = DuckHuntGame.scale * (150 + 70 * GameSettings.getGameMode() + 15 * difficulty);
		birdsLeft = startingBirds;
		birdCount += birdsPerWave;
		for (int i = 0; i < birdsPerWave; i++) {
			Bird b = new Bird(speed);
			// The shot listener ignores unnamed actors.
			b.setName("duck");
			birds.add(b);
			game.gameScreen.stage.addActor(b);
			// Index 1: above the background, behind the foreground, HUD and dialogs.
			b.setZIndex(1);
		}
	}

	/** New classic game in the stored mode, from level 1. */
	public static void resetGame() {
		for (Bird b : birds) b.remove();
		birds.clear();
		score = 0;
		birdsLeft = 0;
		musicOn = false;
		sfxOn = false;
		gameOver = false;
		startLevel(1);
		GameScreen screen = game.gameScreen;
		// A level message or loss delay left pending by the old game would run on in the new one.
		screen.panel.clearActions();
		screen.inputReady = true;
		screen.pauseButton.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btHeaderPause"))));
		game.setScreen(screen);
	}
}
