/*
 * Builds a panel of game buttons, each of which plays the click sound and asks the launcher to
 * open a store listing. The constructor sizes the group to 350 by 370, places it below the view,
 * and adds a background, a localized title and either four buttons in a 2-by-2 grid or, on iOS,
 * three buttons with the fourth centred beneath the first two. show slides it up to a spot left of
 * the screen centre with swingOut, showAtCenter jumps there at once, and hide jumps back below the
 * view.
 */
package app.menu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.localization.FloatingLabel;
import app.localization.LocalizedStrings;

public final class MoreGamesPanel extends Group {
    /**
     * Read only by the constructor's layout; it is set to 3 there on iOS and otherwise stays 4.
     */
    public int buttonCount;
    public final DuckHuntGame game;

    public MoreGamesPanel(DuckHuntGame game) {
        buttonCount = 4;
        this.game = game;
        setWidth(350.0f);
        setHeight(370.0f);
        setOrigin(Align.right);
        // Align.right anchors the right-middle point, so x is the right edge at scale*30 left of
        // the camera centre; with height 370 the centre y is -535 and the top edge -350, i.e. 350
        // units below the view.
        setPosition((DuckHuntGame.cameraWidth / 2.0f) - (DuckHuntGame.scale * 30.0f), -((getHeight() / 2.0f) + 350.0f), Align.right);

        Actor bg = new Image(Assets.getTexture("images/moreGameBg.png"));
        bg.setBounds(0.0f, 0.0f, getWidth(), getHeight());

        FloatingLabel floatingLabel = new FloatingLabel(LocalizedStrings.getText(5), new Label.LabelStyle(Assets.font, new Color(1109462015)));
        floatingLabel.layout(36, bg.getWidth(), bg.getWidth() / 2.0f, bg.getHeight() * 0.92f, 10.0f);

        Image gameOne = new Image(Assets.getRegion("btGame1"));
        gameOne.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                super.clicked(inputEvent, x, y);
                MoreGamesPanel.playClickSound(MoreGamesPanel.this);
                // The four listeners differ only in the package id passed to openStoreListing.
                game.launcher.openStoreListing("com.example.antsmasher");
            }
        });

        Image gameTwo = new Image(Assets.getRegion("btGame2"));
        gameTwo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                super.clicked(inputEvent, x, y);
                MoreGamesPanel.playClickSound(MoreGamesPanel.this);
                game.launcher.openStoreListing("com.example.pandaslide");
            }
        });

        Image gameThree = new Image(Assets.getRegion("btGame3"));
        gameThree.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                super.clicked(inputEvent, x, y);
                MoreGamesPanel.playClickSound(MoreGamesPanel.this);
                game.launcher.openStoreListing("com.example.zombiesmasher");
            }
        });

        Image gameFour = new Image(Assets.getRegion("btGame4"));
        gameFour.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                super.clicked(inputEvent, x, y);
                MoreGamesPanel.playClickSound(MoreGamesPanel.this);
                game.launcher.openStoreListing("com.example.cobyshy");
            }
        });

        addActor(bg);
        addActor(floatingLabel);
        // The platform type is read once, after every listener is attached, and only chooses how
        // many buttons to add.
        Application.ApplicationType type = Gdx.app.getType();
        // Half-gaps between the button clusters: 15*scale horizontally and 10*scale vertically
        // around the point at 50% width and 42% height, which is (175, 155.4) for this 350 by 370
        // group.
        float buttonWidth = 15.0f * DuckHuntGame.scale;
        float buttonWidthTwo = 10.0f * DuckHuntGame.scale;
        float centerX = getWidth() * 0.5f;
        float centerY = getHeight() * 0.42f;

        // iOS shows only three of the four game buttons
        if (type == Application.ApplicationType.iOS) {
            buttonCount = 3;
        }

        if (buttonCount == 4) {
            // Each image is anchored by the corner facing the centre point, so with scale 1 the
            // four buttons fan out around a 30 by 20 gap.
            gameOne.setPosition(centerX - buttonWidth, centerY + buttonWidthTwo, Align.bottomRight);
            gameTwo.setPosition(centerX + buttonWidth, centerY + buttonWidthTwo, Align.bottomLeft);
            gameThree.setPosition(centerX - buttonWidth, centerY - buttonWidthTwo, Align.topRight);
            gameFour.setPosition(centerX + buttonWidth, centerY - buttonWidthTwo, Align.topLeft);
            addActor(gameOne);
            addActor(gameTwo);
            addActor(gameThree);
            addActor(gameFour);
        } else if (buttonCount == 3) {
            gameOne.setPosition(centerX - buttonWidth, centerY + buttonWidthTwo, Align.bottomRight);
            gameTwo.setPosition(centerX + buttonWidth, centerY + buttonWidthTwo, Align.bottomLeft);
            // With three buttons the fourth image takes the lower slot, centred horizontally by
            // its top edge.
            gameFour.setPosition(centerX, centerY - buttonWidthTwo, Align.top);
            addActor(gameOne);
            addActor(gameTwo);
            addActor(gameFour);
        }
    }

    /**
     * Plays only when GameSettings.isSoundOn() is true and the click sound is loaded; a null sound is skipped.
     */
    public static void playClickSound(MoreGamesPanel panel) {
        // The anonymous listeners pass MoreGamesPanel.this, which gives this static method the
        // game whose appSettings are reloaded before the check.
        panel.game.appSettings.load();
        if (GameSettings.isSoundOn()) {
            Sound clickSound = Assets.clickSound;
            if (clickSound != null) {
                clickSound.play();
            }
        }
    }

    public final void showAtCenter() {
        toFront();
        // Same x as the constructor; y = cameraHeight/2 + 25 with right-middle alignment puts the
        // panel's centre 25 units above the screen middle, with no animation.
        setPosition((DuckHuntGame.cameraWidth / 2.0f) - (DuckHuntGame.scale * 30.0f), (DuckHuntGame.cameraHeight / 2.0f) + 25.0f, Align.right);
    }

    public final void hide() {
        // Returns at once to the constructor's start point below the view.
        setPosition((DuckHuntGame.cameraWidth / 2.0f) - (DuckHuntGame.scale * 30.0f), -((getHeight() / 2.0f) + 350.0f), Align.right);
    }

    public final void show() {
        toFront();
        // Alignment 16 is Align.right, matching showAtCenter's setPosition, so after the 0.5 s
        // swingOut the panel rests where showAtCenter would place it.
        addAction(Actions.moveToAligned((DuckHuntGame.cameraWidth / 2.0f) - (DuckHuntGame.scale * 30.0f), (DuckHuntGame.cameraHeight / 2.0f) + 25.0f, 16, 0.5f, Interpolation.swingOut));
    }

}
