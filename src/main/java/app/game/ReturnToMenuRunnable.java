package app.game;

import app.ads.DuckHuntGame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public final class ReturnToMenuRunnable implements Runnable {
    public final GameScreen screen;

    public ReturnToMenuRunnable(GameScreen s) {
        screen = s;
    }

    @Override
    public void run() {
        if (Gdx.app.getType() == Application.ApplicationType.iOS)
            screen.game.playBackgroundMusic();
        DuckHuntGame g = screen.game;
        // A new MainMenuScreen is built on every return.
        g.setScreen(new MainMenuScreen(g));
    }
}
