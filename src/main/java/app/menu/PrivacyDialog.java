/*
 * Builds the in-menu settings panel with music and sound toggles, a close button and, only when
 * the consent SDK reports privacy options as required, a privacy-settings button. game must be
 * assigned before build() is called, since build reads the launcher's consent manager and the
 * settings through it.
 */
package app.menu;

import app.settings.GameSettings;
import app.ads.ConsentManager;
import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.game.MainMenuScreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.google.android.ump.ConsentInformation;

public final class PrivacyDialog extends Group {

    public DuckHuntGame game;
    public MainMenuScreen settingsScreen;
    public boolean privacyOptionsRequired;
    public Image privacyButton;

    public final void build() {
        ConsentManager cm = this.game.launcher.consentManager;
        // A missing consent manager counts as not required, so the panel keeps the shorter 350
        // height; with the privacy button it is 450 tall.
        this.privacyOptionsRequired =
                cm != null && cm.consentInformation.getPrivacyOptionsRequirementStatus()
                        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        this.setWidth(600.0f);
        if (!this.privacyOptionsRequired) {
            this.setHeight(350.0f);
        } else {
            this.setHeight(450.0f);
        }
        this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        // Align.center puts the panel's bottom edge 350 units above the top of the camera area, so
        // it is built off screen; with height 350 its center is at cameraHeight + 525.
        this.setPosition(DuckHuntGame.cameraWidth / 2.0f, this.getHeight() / 2.0f + 350.0f + DuckHuntGame.cameraHeight, Align.center);
        Image bg = new Image(Assets.getTexture("images/normalBg.png"));
        bg.setBounds(0.0f, 0.0f, this.getWidth(), this.getHeight());
        this.addActor(bg);
        // The toggles share a row at 60% of the height, 210 for the short panel and 270 for the
        // tall one, leaving room below for the privacy button at 25%.
        float rowY = this.getHeight() * 0.6f;
        if (this.privacyOptionsRequired) {
            this.privacyButton = new Image(Assets.getTexture("images/btPrivacySettings.png"));
            this.privacyButton.setPosition(this.getWidth() / 2.0f, this.getHeight() * 0.25f, Align.center);
            this.privacyButton.addListener(new ActionClickListener(this, 1));
            this.addActor(this.privacyButton);
        }
        GameSettings preferences = this.game.appSettings;
        preferences.load();
        // Music defaults to on when no preference is stored, and the starting icon shows the saved
        // state.
        boolean musicOn = GameSettings.prefs.getBoolean("music", true);
        Image musicButton = musicOn
                ? new Image(Assets.getRegion("btMusicOn"))
                : new Image(Assets.getRegion("btMusicOff"));
        musicButton.setWidth(100.0f);
        musicButton.setHeight(100.0f);
        musicButton.setPosition(this.getWidth() * 0.3f, rowY, Align.center);
        musicButton.addListener(new OptionToggleListener(this, musicButton, 0));
        preferences = this.game.appSettings;
        preferences.load();
        boolean soundOn = GameSettings.isSoundOn();
        Image soundButton = soundOn
                ? new Image(Assets.getRegion("btVolumeOn"))
                : new Image(Assets.getRegion("btVolumeOff"));
        soundButton.setWidth(100.0f);
        soundButton.setHeight(100.0f);
        soundButton.setPosition(this.getWidth() * 0.7f, rowY, Align.center);
        soundButton.addListener(new OptionToggleListener(this, soundButton, 1));
        Image closeButton = new Image(Assets.getRegion("btClose"));
        closeButton.setWidth(100.0f);
        closeButton.setHeight(100.0f);
        // Aligning the top-right corner at width + 25, height + 25 makes the close button overhang
        // the panel's top-right corner by 25 units.
        closeButton.setPosition(this.getWidth() + 25.0f, this.getHeight() + 25.0f, Align.topRight);
        closeButton.addListener(new OptionToggleListener(this, closeButton, 2));
        this.addActor(musicButton);
        this.addActor(soundButton);
        this.addActor(closeButton);
    }
}
