package app.game;

import app.ads.DuckHuntGame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Scheduled one second after the round ends. On iOS the music stops before the banner loads.
 */
public final class LaunchTask extends Timer.Task {
    public final GameScreen screen;

    public LaunchTask(GameScreen s) {
        screen = s;
    }

    @Override
    public void run() {
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            DuckHuntGame.stopBackgroundMusic();
        }
        screen.launcher.showInterstitial();
    }
}
