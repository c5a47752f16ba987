package app.game;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.menu.ResultPanel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

/**
 * Shows the end-of-round panel with this score and the stored best for the current mode.
 */
public final class ShowResultRunnable implements Runnable {
    public final GameScreen screen;

    public ShowResultRunnable(GameScreen s) {
        screen = s;
    }

    @Override
    public void run() {
        if (Gdx.app.getType() == Application.ApplicationType.iOS)
            screen.game.playBackgroundMusic();

        ResultPanel d = screen.resultPanel;
        d.gameScreen.hud.show();
        d.game.launcher.showBanner();
        d.toFront();
        // Slides the panel from its offscreen start to just above the screen's middle over 0.5 s.
        d.addAction(Actions.moveToAligned(
                DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f,
                DuckHuntGame.cameraHeight / 2f + 25f,
                Align.left, 0.5f, Interpolation.swingOut));

        int cur = GameLogic.score;
        DuckHuntGame g = screen.game;
        GameSettings gp = g.appSettings;
        gp.load();
        int mode = GameSettings.getGameMode();
        // Modes 1, 2 and 3 have their own key; any other value reads the Normal one.
        int hi = mode == 1
                ? GameSettings.prefs.getInteger("highScoreModeEasy", 0)
                : mode == 2
                ? GameSettings.prefs.getInteger("highScoreModeNormal", 0)
                : mode == 3
                ? GameSettings.prefs.getInteger("highScoreModeHard", 0)
                : GameSettings.prefs.getInteger("highScoreModeNormal", 0);

        if (cur > hi) {
            int best = GameLogic.score;
            gp.load();
            int saveMode = GameSettings.getGameMode();
            // A mode outside 1 to 3 saves nothing, even though the lookup above read the Normal
            // key.
            if (saveMode == 1 &&
                    best > GameSettings.prefs.getInteger("highScoreModeEasy", 0)) {
                GameSettings.prefs.putInteger("highScoreModeEasy", best);
                GameSettings.flush();
            } else if (saveMode == 2 &&
                    best > GameSettings.prefs.getInteger("highScoreModeNormal", 0)) {
                GameSettings.prefs.putInteger("highScoreModeNormal", best);
                GameSettings.flush();
            } else if (saveMode == 3 &&
                    best > GameSettings.prefs.getInteger("highScoreModeHard", 0)) {
                GameSettings.prefs.putInteger("highScoreModeHard", best);
                GameSettings.flush();
            }
            gp.load();
            GameSettings.flush();

            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                long total = GameLogic.score;
                gp.load();
                int diff = GameSettings.getGameMode();
                g.manager.submitScore(diff, total);
            } else if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                gp.load();
                GameSettings.getGameMode();
                screen.launcher.getClass();
            }
        } else {
            gp.load();
            GameSettings.flush();
        }

        // The best is read again after saving, so the second number already includes a new record.
        int show = GameLogic.score;
        gp.load();
        int shownMode = GameSettings.getGameMode();
        int lbIdx = shownMode == 1
                ? GameSettings.prefs.getInteger("highScoreModeEasy", 0)
                : shownMode == 2
                ? GameSettings.prefs.getInteger("highScoreModeNormal", 0)
                : shownMode == 3
                ? GameSettings.prefs.getInteger("highScoreModeHard", 0)
                : GameSettings.prefs.getInteger("highScoreModeNormal", 0);

        d.menuButton.setText(String.valueOf(show));
        d.titleLabel.setText(String.valueOf(lbIdx));
    }
}
