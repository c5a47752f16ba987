/*
 * Presses pulse the result panel's quitButton image in on touchDown and out on exit, while a
 * completed click runs the quit sequence on the panel given to the constructor.
 */
package app.menu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.ads.DuckHuntGame;

/**
 * Quit button of ResultPanel: hides the panel, sets DuckHuntGame.screenState and shows the
 * interstitial.
 */
public final class PauseQuitListener extends ClickListener {
    public final ResultPanel panel;

    public PauseQuitListener(ResultPanel pausePanel) {
        this.panel = pausePanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ResultPanel pausePanel = this.panel;
        pausePanel.hide();
        // screenState is already 2 when showInterstitial is called.
        DuckHuntGame.screenState = 2;
        // Music is stopped here only on iOS; on other platforms it keeps playing.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            DuckHuntGame.stopBackgroundMusic();
        }
        pausePanel.game.launcher.showInterstitial();
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        super.exit(event, x, y, pointer, fromActor);
        ResultPanel pausePanel = this.panel;
        pausePanel.game.pulseImage(pausePanel.quitButton, false);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ResultPanel pausePanel = this.panel;
        pausePanel.game.pulseImage(pausePanel.quitButton, true);
        return super.touchDown(event, x, y, pointer, button);
    }
}
