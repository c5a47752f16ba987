package app.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's own settings, kept in libGDX Preferences: "music", "volume", "gameMode",
 * "unlockLevel", "rateGame" and the best score of each mode.
 */
public final class GameSettings {
    public static Preferences prefs;

    /** Loads the preferences on first use and returns this. */
    public final GameSettings load() {
        if (prefs == null) {
            prefs = Gdx.app.getPreferences("com.velveno.duckhunt.settings");
        }
        return this;
    }

    /** Sound effects on; on when never set. */
    public static boolean isSoundOn() {
        return prefs.getBoolean("volume", true);
    }

    /** The stored game mode: 1 to 3 classic Easy, Normal, Hard, 4 mission. */
    public static int getGameMode() {
        return prefs.getInteger("gameMode", 1);
    }

    public static void flush() {
        prefs.flush();
    }
}
