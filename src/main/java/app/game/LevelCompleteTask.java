package app.game;

import app.ads.DuckHuntGame;

import com.badlogic.gdx.utils.Timer;

/**
 * Scheduled one second after a level is won: the interstitial comes first, then
 * AndroidLauncher.postStateUpdate shows the level-complete dialog (state 3).
 */
public final class LevelCompleteTask extends Timer.Task {
    public final PlayScreen level;

    public LevelCompleteTask(PlayScreen l) {
        level = l;
    }

    @Override
    public void run() {
        DuckHuntGame.screenState = 3;
        level.launcher.showInterstitial();
    }
}
