/*
 * The step acts on the PlayScreen it holds and reads and writes that screen's fields directly.
 * Mode 0 refills shots. Mode 1 slides the result dialog in, schedules the next spawn and may build
 * the rate prompt. Any other mode parks or hides a dialog and switches to a new main menu.
 */
package app.game;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.localization.FloatingLabel;
import app.localization.GameButton;
import app.localization.LocalizedStrings;
import app.menu.ItemPanel;
import app.menu.RateDialog;
import app.menu.RateDialogListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

/**
 * Mode 0 reloads an empty magazine with maxShots rounds. Modes 1 to 3 continue after the
 * interstitial: 1 shows the level-complete dialog (and the rate prompt), 2 and 3 leave the failed
 * and the complete dialog for the main menu.
 */
public final class GameRunnable implements Runnable {
    public final PlayScreen level;
    public final int mode;

    public GameRunnable(PlayScreen l, int m) {
        level = l;
        mode = m;
    }

    @Override
    public void run() {
        DuckHuntGame g = level.game;
        switch (mode) {
            case 0: {
                // An ended level is left alone; otherwise the empty magazine is reloaded.
                if (level.gameEnded) return;
                // The magazine is set to full, whatever was left in it.
                level.shotsRemaining = level.maxShots;
                if (GameSettings.isSoundOn() && Assets.reloadSound != null) Assets.reloadSound.play();
                break;
            }
            case 1: {
                level.introPanel.show();
                // Raised first so that it draws above the other stage actors while it moves.
                level.resultDialog.toFront();
                // With Align.left, the left edge lands 30*scale right of the centre, the same x at
                // which ResultPanel.hide parks it. The dialog therefore drops straight down over
                // 0.5 s, and swingOut overshoots slightly. For example, a cameraWidth of 1280 at
                // scale 1 gives a left edge at 670.
                level.resultDialog.addAction(Actions.moveToAligned(
                        DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f,
                        DuckHuntGame.cameraHeight / 2f + 25f,
                        Align.left, 0.5f, Interpolation.swingOut));
                // It is scheduled before the rate check, so the spawn follows whether or not the
                // prompt appears.
                Timer.schedule(new SpawnTask(level), 1f);
                // load fills GameSettings.prefs on its first call only, so prefs is non-null
                // before getBoolean reads it.
                g.appSettings.load();
                // Rated once, or Later chosen in this run: no prompt.
                if (GameSettings.prefs.getBoolean("rateGame", false) || g.rateLater) return;
                // The backdrop comes to the front before the dialog is added, so the dialog, added
                // later, draws above it.
                level.exitBackground.setVisible(true);
                level.exitBackground.toFront();
                RateDialog d = new RateDialog();
                d.playScreen = level;
                d.game = g;
                d.setWidth(500);
                d.setHeight(400);
                // The origin is taken from the current size, so it must follow setWidth and
                // setHeight for setScale to scale about the centre.
                d.setOrigin(Align.center);
                d.setPosition(DuckHuntGame.cameraWidth / 2f, DuckHuntGame.cameraHeight / 2f, Align.center);
                d.background = new Image(Assets.getTexture("images/normalBg.png"));
                d.background.setBounds(0, 0, d.getWidth(), d.getHeight());
                FloatingLabel title = new FloatingLabel(LocalizedStrings.getText(4),
                        new Label.LabelStyle(Assets.font, Assets.labelColor));
                // 65-unit text is centred at 85% of the height, within 500 less 20 on each side,
                // which is 460 units.
                title.layout(65, d.getWidth(), d.getWidth() / 2f, d.getHeight() * 0.85f, 20f);
                title.setTouchable(Touchable.disabled);
                d.rateButton = new GameButton(260, 85, new Image(Assets.getRegion("btNormal")),
                        new FloatingLabel(LocalizedStrings.getText(16), new Label.LabelStyle(Assets.font, Color.BLACK)), 60, 20);
                d.rateButton.setPosition(d.getWidth() / 2f, d.getHeight() * 0.48f, Align.center);
                d.rateButton.addListener(new RateDialogListener(d, 0));
                d.laterButton = new GameButton(260, 85, new Image(Assets.getRegion("btNormal")),
                        new FloatingLabel(LocalizedStrings.getText(17), new Label.LabelStyle(Assets.font, Color.BLACK)), 60, 20);
                d.laterButton.setPosition(d.getWidth() / 2f, d.getHeight() * 0.2f, Align.center);
                d.laterButton.addListener(new RateDialogListener(d, 1));
                // Adding order is drawing order: the background goes first, under the title and
                // both buttons.
                d.addActor(d.background);
                d.addActor(title);
                d.addActor(d.rateButton);
                d.addActor(d.laterButton);
                // The children are laid out in unscaled units above, and the whole group is scaled
                // here at once.
                d.setScale(DuckHuntGame.scale);
                level.stage.addActor(d);
                break;
            }
            default: {
                // Mode 2 resets the mode dialog, the intro panel and the backdrop. Mode 3, and any
                // mode above it, only hides resultDialog.
                if (mode == 2) {
                    // Parked above the screen, where MenuButtonListener's Replay puts it.
                    ItemPanel panel = level.modeDialog;
                    panel.setPosition(DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f,
                            panel.getHeight() / 2f + 350f + DuckHuntGame.cameraHeight, Align.left);
                    level.introPanel.hide();
                    level.exitBackground.setVisible(false);
                } else {
                    level.resultDialog.hide();
                }
                // A fresh menu screen is built on every call.
                g.setScreen(new MainMenuScreen(g));
                break;
            }
        }
    }
}
