/*
 * The libGDX Game for the app. create picks a supported language and sizes a virtual camera 720
 * units high from the back buffer's aspect ratio. It converts safe-area insets into camera units,
 * loads the atlas, fonts and sounds into the static Assets fields, builds the GameScreen and
 * GameLogic, and shows MainMenuScreen. dispose releases whatever create loaded. The click, pulse
 * and music helpers check GameSettings before playing sound.
 */
package app.ads;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velveno.duckhunt.AndroidLauncher;

import app.game.GameScreen;
import app.game.MainMenuScreen;
import app.game.PlayScreen;

import app.assets.Assets;
import app.settings.GameSettings;
import app.stage.TopInset;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public final class DuckHuntGame extends Game {
	/**
	 * Both fields start as en; create sets them to the device language code, or back to en when
	 * the code is not among the thirteen it accepts.
	 */
	public static String language = "en";
	public static String supportedLanguage = "en";
	public TopInset topInset;
	/**
	 * Safe-area insets in back-buffer pixels. On Android x holds the top system bar inset and y is
	 * 0; on iOS they come from the iOS launcher; otherwise they are zero.
	 */
	public Vector2 safeArea;
	public boolean rateLater;
	public boolean paused;
	/**
	 * Set by LauncherTask once consent allows ads; BannerAdListener only makes a freshly loaded
	 * banner visible while this is true.
	 */
	public boolean adsReady;
	/**
	 * These camera fields are computed once in create: cameraHeight is fixed at 720, cameraWidth
	 * follows the aspect ratio, and scale is cameraWidth over 1280, capped at 1.
	 */
	public static float cameraWidth;
	public static float cameraHeight;
	public static float scale;
	/**
	 * safeArea converted from pixels into camera units.
	 */
	public static float safeInsetX;
	public static float safeInsetY;
	public static int screenState;
	public static GameScreen sharedGameScreen;
	public GameScreen gameScreen;
	public GameLogic gameState;
	public static PlayScreen playScreen;
	public GameSettings appSettings;
	public AndroidLauncher launcher;
	public PlayGamesService manager;


	public static void stopBackgroundMusic() {
		// Music is null until create loads it, and that case is skipped.
		final Music music = Assets.music;
		if (music != null && music.isPlaying()) {
			Assets.music.stop();
		}
	}

	/**
	 * The click plays only when GameSettings.isSoundOn() is true and the sound has been loaded.
	 */
	public final void playClickSound() {
		appSettings.load();
		if (GameSettings.isSoundOn()) {
			final Sound clickSound = Assets.clickSound;
			if (clickSound != null) {
				clickSound.play();
			}
		}
	}

	/**
	 * b true means pressed: it plays the click if sound is on and enlarges the group to 1.2; false
	 * restores scale 1. The origin is set to the center each time so scaling grows about the
	 * middle, not libGDX's default bottom-left origin.
	 */
	public final void pulseGroup(final Group actor, final boolean b) {
		if (b) {
			appSettings.load();
			if (GameSettings.isSoundOn()) {
				final Sound clickSound = Assets.clickSound;
				if (clickSound != null) {
					clickSound.play();
				}
			}

			actor.setOrigin(Align.center);
			actor.setScale(1.2f);
		} else {
			actor.setOrigin(Align.center);
			actor.setScale(1.0f);
		}
	}

	/**
	 * Same pressed and released handling as pulseGroup, for a single Image.
	 */
	public final void pulseImage(final Image actor, final boolean b) {
		if (b) {
			appSettings.load();
			if (GameSettings.isSoundOn()) {
				final Sound clickSound = Assets.clickSound;
				if (clickSound != null) {
					clickSound.play();
				}
			}

			actor.setOrigin(Align.center);
			actor.setScale(1.2f);
		} else {
			actor.setOrigin(Align.center);
			actor.setScale(1.0f);
		}
	}

	@Override
	public void create() {
		// Only the language part of the default locale is used, so a Brazilian Portuguese locale
		// yields pt.
		DuckHuntGame.language = Locale.getDefault().getLanguage();
		Gdx.app.log("DuckHunt", "1_Language = " + DuckHuntGame.language);
		// Any code outside these thirteen falls back to en in both fields; otherwise
		// supportedLanguage copies the detected code.
		if (!DuckHuntGame.language.equals("en") && !DuckHuntGame.language.equals("es") && !DuckHuntGame.language.equals("fr") && !DuckHuntGame.language.equals("ru") && !DuckHuntGame.language.equals("de") && !DuckHuntGame.language.equals("ja") && !DuckHuntGame.language.equals("pt") && !DuckHuntGame.language.equals("hi") && !DuckHuntGame.language.equals("ko") && !DuckHuntGame.language.equals("vi") && !DuckHuntGame.language.equals("it") && !DuckHuntGame.language.equals("th") && !DuckHuntGame.language.equals("ms")) {
			DuckHuntGame.language = "en";
			DuckHuntGame.supportedLanguage = "en";
		} else {
			DuckHuntGame.supportedLanguage = DuckHuntGame.language;
		}

		// Everything below runs only when the application's package name matches a fixed value.
		// Otherwise no asset loads, no screen is set, and dispose finds every asset null.
		if (this.launcher.getApplicationContext().getPackageName().equals("com.velveno.duckhunt")) {
			if (Gdx.app.getType() == Application.ApplicationType.iOS) {
				final AndroidLauncher launcher = this.launcher;
				launcher.getClass();
				try {
					// The class is looked up by name and its no-argument static method is invoked;
					// any of the four reflection failures caught below leaves safeArea at zero.
					final Class<?> forName = Class.forName("com.velveno.duckhunt.IOSLauncher");
					final Method method = forName.getDeclaredMethod("getSafeAreaInsets", new Class[0]);
					this.safeArea = (Vector2)method.invoke(null, new Object[0]);
				}
				catch (final IllegalAccessException ex5) {
					ex5.printStackTrace();
					this.safeArea = new Vector2();
				}
				catch (final InvocationTargetException ex6) {
					ex6.printStackTrace();
					this.safeArea = new Vector2();
				}
				catch (final NoSuchMethodException ex7) {
					ex7.printStackTrace();
					this.safeArea = new Vector2();
				}
				catch (final ClassNotFoundException ex8) {
					ex8.printStackTrace();
					this.safeArea = new Vector2();
				}
			} else if (Gdx.app.getType() == Application.ApplicationType.Android) {
				final TopInset topInset = this.topInset;
				final int n = topInset.value;
				// The top inset goes into x and y stays 0; this needs topInset to be set already.
				this.safeArea = new Vector2(n, 0);
			} else {
				this.safeArea = new Vector2();
			}
			final float screenWidth = Gdx.graphics.getBackBufferWidth();
			final float screenHeight = Gdx.graphics.getBackBufferHeight();
			Gdx.app.log("DuckHunt", "screenWidth = " + screenWidth);
			Gdx.app.log("DuckHunt", "screenHeight = " + screenHeight);
			// Example: a 2400×1080 back buffer gives cameraWidth (int)(2400·720/1080) = 1600, and
			// scale 1600/1280 = 1.25, capped to 1. For 2436×1125 the width truncates from 1559.04
			// to 1559.
			DuckHuntGame.cameraHeight = 720.0f;
			DuckHuntGame.cameraWidth = (int)(screenWidth * 720.0 / screenHeight);
			DuckHuntGame.scale = DuckHuntGame.cameraWidth / 1280.0f;
			if (DuckHuntGame.scale > 1.0f) {
				DuckHuntGame.scale = 1.0f;
			}
			// Pixels are multiplied by camera units per pixel. With cameraWidth 1600 over 2400
			// pixels, a 96-pixel top inset gives safeInsetX = 64.
			DuckHuntGame.safeInsetX = DuckHuntGame.cameraWidth / screenWidth * this.safeArea.x;
			DuckHuntGame.safeInsetY = DuckHuntGame.cameraHeight / screenHeight * this.safeArea.y;
			Gdx.app.log("DuctHunt", "cameraWidth = " + DuckHuntGame.cameraWidth);
			Gdx.app.log("DuctHunt", "cameraHeight = " + DuckHuntGame.cameraHeight);
			Gdx.app.log("DuctHunt", "scale = " + DuckHuntGame.scale);
			Gdx.app.log("DuctHunt", "safeOfLeftRight = " + DuckHuntGame.safeInsetX);
			Gdx.app.log("DuctHunt", "safeOfBottom = " + DuckHuntGame.safeInsetY);
			Assets.textures = new HashMap<String, Texture>();
			Assets.atlas = new TextureAtlas(Gdx.files.internal("images/duckhuntimages.atlas"));
			// Linear filtering on every atlas page, and below on every font page, smooths the
			// scaling the virtual camera applies.
			for (final Texture texture : Assets.atlas.getTextures()) {
				if (texture != null) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
			}
			Assets.scoreFont = new BitmapFont(Gdx.files.internal("fonts/fontScore50pt.fnt"), Gdx.files.internal("fonts/fontScore50pt.png"), false);
			Assets.worldFont = new BitmapFont(Gdx.files.internal("fonts/fontWorld55pt.fnt"), Gdx.files.internal("fonts/fontWorld55pt.png"), false);
			Assets.vietnameseFont = new BitmapFont(Gdx.files.internal("fonts/fontVietnamese55pt.fnt"), Gdx.files.internal("fonts/fontVietnamese55pt.png"), false);
			Assets.japaneseFont = new BitmapFont(Gdx.files.internal("fonts/fontJapanese55pt.fnt"), Gdx.files.internal("fonts/fontJapanese55pt.png"), false);
			Assets.koreanFont = new BitmapFont(Gdx.files.internal("fonts/fontKorean55pt.fnt"), Gdx.files.internal("fonts/fontKorean55pt.png"), false);
			Assets.russianFont = new BitmapFont(Gdx.files.internal("fonts/fontRussian55pt.fnt"), Gdx.files.internal("fonts/fontRussian55pt.png"), false);
			Assets.hindiFont = new BitmapFont(Gdx.files.internal("fonts/fontHindi55pt.fnt"), Gdx.files.internal("fonts/fontHindi55pt.png"), false);
			Assets.thaiFont = new BitmapFont(Gdx.files.internal("fonts/fontThai55pt.fnt"), Gdx.files.internal("fonts/fontThai55pt.png"), false);
			Assets.scoreFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.worldFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.vietnameseFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.japaneseFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.koreanFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.russianFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.hindiFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Assets.thaiFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// Sounds and music exist only from here on, which is why the sound helpers null-check
			// them.
			Assets.clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.mp3"));
			Assets.reloadSound = Gdx.audio.newSound(Gdx.files.internal("sounds/reload.mp3"));
			Assets.shootPumpSound = Gdx.audio.newSound(Gdx.files.internal("sounds/shootnpump.mp3"));
			Assets.shootLossSound = Gdx.audio.newSound(Gdx.files.internal("sounds/shootloss.mp3"));
			Assets.quackSound = Gdx.audio.newSound(Gdx.files.internal("sounds/quackShot.mp3"));
			Assets.lossBirdSound = Gdx.audio.newSound(Gdx.files.internal("sounds/lossBird.mp3"));
			Assets.tingSound = Gdx.audio.newSound(Gdx.files.internal("sounds/ting.mp3"));
			Assets.itemSound = Gdx.audio.newSound(Gdx.files.internal("sounds/item.mp3"));
			Assets.checkSound = Gdx.audio.newSound(Gdx.files.internal("sounds/check.mp3"));
			Assets.overSound = Gdx.audio.newSound(Gdx.files.internal("sounds/over.mp3"));
			Assets.music = Gdx.audio.newMusic(Gdx.files.internal("sounds/musicbg.mp3"));
			Assets.load();
			// GameLogic.game is set before gameState is assigned. MainMenuScreen is built last,
			// after all assets and both game objects exist.
			this.gameScreen = new GameScreen(this);
			final GameLogic state = new GameLogic();
			GameLogic.game = this;
			this.gameState = state;
			this.setScreen(new MainMenuScreen(this));
		}
	}

	@Override
	public void dispose() {
		// Every asset is null-checked because create can return without loading anything.
		if (Assets.atlas != null) {
			Assets.atlas.dispose();
		}
		if (Assets.scoreFont != null) {
			Assets.scoreFont.dispose();
		}
		for (final BitmapFont font : new BitmapFont[] {Assets.worldFont, Assets.vietnameseFont, Assets.japaneseFont, Assets.koreanFont, Assets.russianFont, Assets.hindiFont, Assets.thaiFont}) {
			if (font != null) {
				font.dispose();
			}
		}
		if (Assets.clickSound != null) {
			Assets.clickSound.dispose();
		}
		if (Assets.reloadSound != null) {
			Assets.reloadSound.dispose();
		}
		if (Assets.shootPumpSound != null) {
			Assets.shootPumpSound.dispose();
		}
		if (Assets.quackSound != null) {
			Assets.quackSound.dispose();
		}
		if (Assets.shootLossSound != null) {
			Assets.shootLossSound.dispose();
		}
		if (Assets.lossBirdSound != null) {
			Assets.lossBirdSound.dispose();
		}
		if (Assets.tingSound != null) {
			Assets.tingSound.dispose();
		}
		if (Assets.itemSound != null) {
			Assets.itemSound.dispose();
		}
		if (Assets.checkSound != null) {
			Assets.checkSound.dispose();
		}
		if (Assets.overSound != null) {
			Assets.overSound.dispose();
		}
		if (Assets.music != null) {
			Assets.music.dispose();
		}
		// Textures in the map are disposed, then the map is cleared and set to null; the next
		// create makes a new map.
		if (Assets.textures != null && Assets.textures.values().size() > 0) {
			for (final Texture texture : Assets.textures.values()) {
				if (texture != null) {
					texture.dispose();
				}
			}
			Assets.textures.clear();
		}
		Assets.textures = null;
		if (this.gameScreen != null) {
			this.gameScreen.dispose();
		}
	}

	public void playBackgroundMusic() {
		appSettings.load();
		// The music preference defaults to on. A track already playing is left alone, so repeated
		// calls don't restart it.
		if (GameSettings.prefs.getBoolean("music", true) && Assets.music != null && !Assets.music.isPlaying()) {
			Assets.music.setLooping(true);
			Assets.music.play();
		}
	}

	@Override
	public void pause() {
		// Settings are loaded and flushed whenever libGDX pauses the app, for example when it
		// moves to the background.
		appSettings.load();
		GameSettings.flush();
	}
}
