/*
 * Routes one ClickListener type to several buttons, choosing behaviour by kind and casting
 * reference to the matching screen or panel on each event. For kinds 0 to 2, touchDown pulses that
 * panel's button image with true before handing the press to ClickListener, and exit pulses it
 * with false. clicked runs the button's action once ClickListener reports a complete click. The
 * cast happens per event, so a mismatched reference only fails when the first touch arrives, not
 * at construction.
 */
package app.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.velveno.duckhunt.AndroidLauncher;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.ads.LauncherTask;
import app.assets.Assets;
import app.game.GameScreen;
import app.game.LevelSelectScreen;
import app.game.MainMenuScreen;
import app.game.PlayScreen;

// kind selects which screen or panel this listener serves
public final class ActionClickListener extends ClickListener {
    public final int kind;
    /**
     * Must match the type that kind casts to: 0 ResultPanel, 1 PrivacyDialog, 2 LevelSelectScreen,
     * 3 GameScreen, otherwise PlayScreen. A mismatch throws ClassCastException.
     */
    public final Object reference;

    /**
     * Argument order is reference first, then kind; nothing pairs them up until an event is
     * handled.
     */
    public ActionClickListener(Object object, int i) {
        this.kind = i;
        this.reference = object;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (kind) {
            case 0:
                super.clicked(event, x, y);
                ResultPanel pausePanel = (ResultPanel) this.reference;
                pausePanel.game.launcher.hideBanner();
                pausePanel.hide();
                GameLogic.resetGame();
                return;
            case 1:
                super.clicked(event, x, y);
                PrivacyDialog privacyDialog = (PrivacyDialog) this.reference;
                privacyDialog.game.launcher.hideBanner();
                // With the default bottom-left anchor, y = cameraHeight puts the exit background's
                // lower edge at the top of the view, so it leaves the screen along with the
                // dialog.
                privacyDialog.settingsScreen.exitBackground.setPosition(0.0f, DuckHuntGame.cameraHeight);
                // Alignment 1 is Align.center, so the dialog's centre goes to cameraHeight +
                // height/2 + 350 and its lower edge ends 350 units above the view; for example
                // height 400 and cameraHeight 1280 give a centre y of 1830. A duration of 0
                // completes the move on the next act.
                privacyDialog.addAction(Actions.moveToAligned(DuckHuntGame.cameraWidth / 2.0f, DuckHuntGame.cameraHeight + (privacyDialog.getHeight() / 2.0f) + 350.0f, 1, 0.0f, Interpolation.swingIn));
                DuckHuntGame duckHuntGame = privacyDialog.game;
                AndroidLauncher launcher = duckHuntGame.launcher;
                // runOnUiThread queues LauncherTask mode 0 to run later on the Android UI thread
                // rather than on the render thread handling this click.
                launcher.runOnUiThread(new LauncherTask(launcher, 0));
                return;
            case 2:
                super.clicked(event, x, y);
                LevelSelectScreen levelSelectScreen = (LevelSelectScreen) this.reference;
                DuckHuntGame duckHuntGame2 = levelSelectScreen.game;
                // A new MainMenuScreen is built on every click and handed to setScreen.
                duckHuntGame2.setScreen(new MainMenuScreen(duckHuntGame2));
                return;
            case 3:
                super.clicked(event, x, y);
                // Acts only while both GameLogic.musicOn and GameLogic.sfxOn are false; setting
                // sfxOn to true makes later clicks do nothing until DialogButtonListener kind 0
                // clears it for a state 1 dialog.
                if (!GameLogic.musicOn && !GameLogic.sfxOn) {
                    GameScreen gameScreen = (GameScreen) this.reference;
                    gameScreen.game.playClickSound();
                    GameLogic.sfxOn = true;
                    gameScreen.pauseButton.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btHeaderResume"))));
                    gameScreen.overlay.show();
                    gameScreen.hud.showAtCenter();
                    return;
                }
                return;
            default:
                super.clicked(event, x, y);
                PlayScreen playScreen = (PlayScreen) this.reference;
                // Skipped once the round has ended or while already paused; paused = true blocks
                // repeat clicks until DialogButtonListener kind 0 resets it for a state 2 dialog.
                if (!playScreen.gameEnded && !playScreen.paused) {
                    playScreen.game.playClickSound();
                    playScreen.paused = true;
                    playScreen.pauseButton.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btHeaderResume"))));
                    playScreen.pauseMenu.show();
                    playScreen.introPanel.showAtCenter();
                    return;
                }
                return;
        }
    }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        // Kind 3 and any other kind have no pulsed button, so they only let ClickListener update
        // its over state.
        switch (this.kind) {
            case 0:
                super.exit(event, x, y, pointer, toActor);
                ResultPanel pausePanel = (ResultPanel) this.reference;
                pausePanel.game.pulseImage(pausePanel.resumeButton, false);
                return;
            case 1:
                super.exit(event, x, y, pointer, toActor);
                PrivacyDialog privacyDialog = (PrivacyDialog) this.reference;
                privacyDialog.game.pulseImage(privacyDialog.privacyButton, false);
                return;
            case 2:
                super.exit(event, x, y, pointer, toActor);
                LevelSelectScreen levelSelectScreen = (LevelSelectScreen) this.reference;
                levelSelectScreen.game.pulseImage(levelSelectScreen.backButton, false);
                return;
            default:
                super.exit(event, x, y, pointer, toActor);
                return;
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The pulse runs before super.touchDown, and super's result is returned so ClickListener
        // keeps tracking the press through touchUp, which is what leads to clicked.
        switch (this.kind) {
            case 0:
                ResultPanel pausePanel = (ResultPanel) this.reference;
                pausePanel.game.pulseImage(pausePanel.resumeButton, true);
                return super.touchDown(event, x, y, pointer, button);
            case 1:
                PrivacyDialog privacyDialog = (PrivacyDialog) this.reference;
                privacyDialog.game.pulseImage(privacyDialog.privacyButton, true);
                return super.touchDown(event, x, y, pointer, button);
            case 2:
                LevelSelectScreen levelSelectScreen = (LevelSelectScreen) this.reference;
                levelSelectScreen.game.pulseImage(levelSelectScreen.backButton, true);
                return super.touchDown(event, x, y, pointer, button);
            default:
                return super.touchDown(event, x, y, pointer, button);
        }
    }
}
