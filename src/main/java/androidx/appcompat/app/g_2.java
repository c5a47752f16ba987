package androidx.appcompat.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's own settings, kept in libGDX Preferences: "music", "volume", "gameMode",
 * "unlockLevel", "rateGame" and the best score of each mode.
 */
public final class g_2 {
    public static Preferences b;

    public g_2(int i) {
    }

    /** Loads the preferences on first use and returns this. */
    public final g_2 d() {
        if (b == null) {
            b = Gdx.app.getPreferences("com.velveno.duckhunt.settings");
        }
        return this;
    }

    /** Sound effects on; on when never set. */
    public static boolean e() {
        return b.getBoolean("volume", true);
    }

    /** The stored game mode: 1 to 3 classic Easy, Normal, Hard, 4 mission. */
    public static int c() {
        return b.getInteger("gameMode", 1);
    }

    public static void f() {
        b.flush();
    }
}
