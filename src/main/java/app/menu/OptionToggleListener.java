/*
 * Drives the buttons of a PrivacyDialog. Each toggle reads the stored value, swaps the icon to
 * show the new state, writes the inverse to GameSettings.prefs and flushes it before returning.
 * The music toggle also stops or starts background music, while the close mode moves the dialog
 * off the top of the screen. Every mode pulses the icon on touchDown and releases it on exit.
 */
package app.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.assets.Assets;

// mode 0 toggles music, mode 1 toggles sound effects, any other closes the dialog
public final class OptionToggleListener extends ClickListener {
    public final int mode;
    public final PrivacyDialog panel;
    /**
     * Image whose drawable flips between on and off regions and which touchDown and exit pulse.
     */
    public final Image icon;

    public OptionToggleListener(PrivacyDialog privacyDialog, Image image, int i) {
        this.mode = i;
        this.panel = privacyDialog;
        this.icon = image;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (this.mode) {
            case 0:
                super.clicked(event, x, y);
                PrivacyDialog panel = this.panel;
                panel.game.appSettings.load();
                // A missing key reads as true, so on fresh preferences the first click turns music
                // off: icon btMusicOff, "music" stored as false, music stopped.
                if (GameSettings.prefs.getBoolean("music", true)) {
                    this.icon.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btMusicOff"))));
                    panel.game.appSettings.load();
                    GameSettings.prefs.putBoolean("music", false);
                    // flush writes the new value to storage before music is stopped or started.
                    GameSettings.flush();
                    DuckHuntGame.stopBackgroundMusic();
                    return;
                }
                this.icon.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btMusicOn"))));
                panel.game.appSettings.load();
                GameSettings.prefs.putBoolean("music", true);
                GameSettings.flush();
                // Starting goes through the game instance, whereas stopping uses the static
                // DuckHuntGame.stopBackgroundMusic.
                panel.game.playBackgroundMusic();
                return;
            case 1:
                super.clicked(event, x, y);
                PrivacyDialog panel2 = this.panel;
                panel2.game.appSettings.load();
                // The check uses GameSettings.isSoundOn() while the write uses the "volume" key. No sound is
                // started or stopped here.
                if (GameSettings.isSoundOn()) {
                    this.icon.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btVolumeOff"))));
                    panel2.game.appSettings.load();
                    // When isSoundOn() reflects the "volume" key, each click flips both icon and
                    // stored value, e.g. true shows btVolumeOff and stores false.
                    GameSettings.prefs.putBoolean("volume", false);
                    GameSettings.flush();
                    return;
                }
                this.icon.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("btVolumeOn"))));
                panel2.game.appSettings.load();
                GameSettings.prefs.putBoolean("volume", true);
                GameSettings.flush();
                return;
            default:
                super.clicked(event, x, y);
                PrivacyDialog panel3 = this.panel;
                panel3.settingsScreen.exitBackground.setPosition(0.0f, DuckHuntGame.cameraHeight);
                // Same close path as ActionClickListener kind 1, but with a 0.3 s swingIn and
                // without hiding the banner or posting LauncherTask.
                panel3.addAction(Actions.moveToAligned(DuckHuntGame.cameraWidth / 2.0f, DuckHuntGame.cameraHeight + (panel3.getHeight() / 2.0f) + 350.0f, 1, 0.3f, Interpolation.swingIn));
                return;
        }
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        // All modes behave alike here: ClickListener updates its state, then the icon's pulse is
        // released.
        switch (this.mode) {
            case 0:
                super.exit(event, x, y, pointer, toActor);
                this.panel.game.pulseImage(this.icon, false);
                return;
            case 1:
                super.exit(event, x, y, pointer, toActor);
                this.panel.game.pulseImage(this.icon, false);
                return;
            default:
                super.exit(event, x, y, pointer, toActor);
                this.panel.game.pulseImage(this.icon, false);
                return;
        }
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Every mode pulses before super.touchDown and returns super's result, so the press can
        // complete into clicked.
        switch (this.mode) {
            case 0:
                this.panel.game.pulseImage(this.icon, true);
                return super.touchDown(event, x, y, pointer, button);
            case 1:
                this.panel.game.pulseImage(this.icon, true);
                return super.touchDown(event, x, y, pointer, button);
            default:
                this.panel.game.pulseImage(this.icon, true);
                return super.touchDown(event, x, y, pointer, button);
        }
    }
}
