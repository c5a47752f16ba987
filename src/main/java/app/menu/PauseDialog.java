/*
 * Pause menu shared by GameScreen and PlayScreen, with state choosing which owner it acts on.
 * buildLayout sizes the 500 by 400 group, parks it above the view and adds the background, title
 * and the resume and menu buttons wired to DialogButtonListener; show and hide rely on the height
 * it sets. show displays the banner, stops music that is playing when the music setting is on,
 * raises the play screen's exit background for state 2 and jumps to the screen middle. hide
 * restarts idle music, moves the dialog back above the view and hides the owner's HUD or intro
 * panel.
 */
package app.menu;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.game.GameScreen;
import app.game.PlayScreen;
import app.localization.FloatingLabel;
import app.localization.GameButton;
import app.localization.LocalizedStrings;

public final class PauseDialog extends Group {
    /**
     * 1 means the dialog serves gameScreen and 2 playScreen; hide dereferences the matching field,
     * so it must be set for the chosen state.
     */
    public int state;
    public Image background;
    public GameButton menuButton;
    public GameButton resumeButton;
    public DuckHuntGame game;
    public GameScreen gameScreen;
    public PlayScreen playScreen;

    public final void buildLayout() {
        setWidth(500.0f);
        setHeight(400.0f);
        setOrigin(Align.left);
        // Left-middle anchor at scale*30 right of the camera centre; with height 400 the centre y
        // is cameraHeight + 550, leaving the lower edge 350 units above the view.
        setPosition((DuckHuntGame.cameraWidth / 2.0f) + (DuckHuntGame.scale * 30.0f), (getHeight() / 2.0f) + 350.0f + DuckHuntGame.cameraHeight, Align.left);

        this.background = new Image(Assets.getTexture("images/normalBg.png"));
        this.background.setBounds(0.0f, 0.0f, getWidth(), getHeight());

        this.resumeButton = new GameButton(260.0f, 85.0f, new Image(Assets.getRegion("btNormal")), new FloatingLabel(LocalizedStrings.getText(12), new Label.LabelStyle(Assets.font, Color.BLACK)), 60, 20.0f);
        // Resume sits lower, at 20% of the height (y 80), than the menu button at 48% (y 192).
        this.resumeButton.setPosition(getWidth() / 2.0f, getHeight() * 0.2f, Align.center);
        this.resumeButton.addListener(new DialogButtonListener(this, 0));

        this.menuButton = new GameButton(260.0f, 85.0f, new Image(Assets.getRegion("btNormal")), new FloatingLabel(LocalizedStrings.getText(11), new Label.LabelStyle(Assets.font, Color.BLACK)), 60, 20.0f);
        this.menuButton.setPosition(getWidth() / 2.0f, getHeight() * 0.48f, Align.center);
        this.menuButton.addListener(new DialogButtonListener(this, 1));

        FloatingLabel floatingLabel = new FloatingLabel(LocalizedStrings.getText(7), new Label.LabelStyle(Assets.font, Assets.labelColor));
        floatingLabel.layout(65, getWidth(), getWidth() / 2.0f, getHeight() * 0.85f, 20.0f);
        // The title ignores touches so presses that land on it are not taken from the buttons
        // underneath.
        floatingLabel.setTouchable(Touchable.disabled);

        addActor(this.background);
        addActor(floatingLabel);
        addActor(this.resumeButton);
        addActor(this.menuButton);
    }

    public final void hide() {
        this.game.appSettings.load();
        if (GameSettings.prefs.getBoolean("music", true)) {
            Music music = Assets.music;
            // Music is started only if it is loaded and idle, with looping on, so hiding never
            // restarts a track that is already playing.
            if (music != null && !music.isPlaying()) {
                Assets.music.setLooping(true);
                Assets.music.play();
            }
        }
        setPosition((DuckHuntGame.cameraWidth / 2.0f) + (DuckHuntGame.scale * 30.0f), DuckHuntGame.cameraHeight + (getHeight() / 2.0f) + 350.0f, Align.left);
        PlayScreen playScreen = this.playScreen;
        // State 1 hides only the game screen's HUD; state 2 hides the intro panel and then the
        // exit background; any other state hides neither.
        if (this.state == 1) {
            gameScreen.hud.hide();
        } else if (this.state == 2) {
            playScreen.introPanel.hide();
        }
        if (this.state == 2) {
            playScreen.exitBackground.setVisible(false);
        }
    }

    public final void show() {
        this.game.launcher.showBanner();
        this.game.appSettings.load();
        if (GameSettings.prefs.getBoolean("music", true)) {
            Music music = Assets.music;
            if (music != null && music.isPlaying()) {
                Assets.music.stop();
            }
        }
        if (this.state == 2) {
            Actor actor = this.playScreen.exitBackground;
            actor.setVisible(true);
            // The exit background is raised first so the dialog's own toFront below lifts the
            // dialog above it.
            actor.toFront();
        }
        setPosition((DuckHuntGame.cameraWidth / 2.0f) + (DuckHuntGame.scale * 30.0f), (DuckHuntGame.cameraHeight / 2.0f) + 25.0f, Align.left);
        toFront();
    }

}
