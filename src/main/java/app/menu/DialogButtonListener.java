/*
 * Handles the two PauseDialog buttons: kind 0 resumes and any other kind returns to the main menu.
 * Resume hides the banner, plays the click sound and undoes the pause for the dialog's owner,
 * which state identifies, then calls PauseDialog.hide to restore music and move the dialog off
 * screen. The menu path hides the dialog first, then replaces the screen with a new
 * MainMenuScreen.
 */
package app.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.assets.Assets;
import app.game.MainMenuScreen;

public final class DialogButtonListener extends ClickListener {
    public final int kind;
    public final PauseDialog dialog;

    public DialogButtonListener(PauseDialog pauseDialog, int i) {
        this.kind = i;
        this.dialog = pauseDialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (kind) {
            case 0:
                super.clicked(event, x, y);
                PauseDialog pauseDialog = this.dialog;
                pauseDialog.game.launcher.hideBanner();
                pauseDialog.game.playClickSound();
                // State 1 means a GameScreen owner and 2 a PlayScreen owner; any other state skips
                // the icon reset, but hide still runs.
                int i = pauseDialog.state;
                if (i == 1) {
                    pauseDialog.gameScreen.pauseButton.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btHeaderPause"))));
                    // Clearing sfxOn lets ActionClickListener kind 3 pause the game screen again
                    // on its next click.
                    GameLogic.sfxOn = false;
                } else if (i == 2) {
                    pauseDialog.playScreen.pauseButton.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btHeaderPause"))));
                    pauseDialog.playScreen.paused = false;
                }
                pauseDialog.hide();
                return;
            default:
                super.clicked(event, x, y);
                PauseDialog pauseDialog2 = this.dialog;
                pauseDialog2.game.playClickSound();
                pauseDialog2.hide();
                DuckHuntGame duckHuntGame = pauseDialog2.game;
                duckHuntGame.setScreen(new MainMenuScreen(duckHuntGame));
                return;
        }
    }
}
