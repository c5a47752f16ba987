/*
 * Handles the five main-menu widgets that are not in the button groups, choosing behavior by
 * buttonIndex: 0 for the exit icon, 1 for the settings icon, 2 for quit, 3 for rate, and any other
 * value for closing the exit panel. In every method, touchDown starts a press effect on the
 * matching widget, exit ends it, and clicked performs the action. Opening the exit panel stops the
 * music, moves the backdrop to (0,0) and slides the exit group down over 0.3 seconds. Closing it
 * restarts the music, moves the backdrop up and slides the group back above the screen.
 */
package app.game;

import static app.ads.DuckHuntGame.cameraHeight;
import static app.ads.DuckHuntGame.cameraWidth;

import app.settings.GameSettings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;

public final class MenuButtonListener extends ClickListener {
    public final MainMenuScreen screen;
    /**
     * Selects which widget and action this listener handles; MainMenuScreen passes values 0 to 4.
     */
    public final int buttonIndex;

    public MenuButtonListener(MainMenuScreen screen, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.screen = screen;
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        switch (buttonIndex){
            case 0:
                super.exit(event, x, y, pointer, toActor);
                screen.game.pulseImage(screen.exitIcon, false);
                break;
            case 1:
                super.exit(event, x, y, pointer, toActor);
                screen.game.pulseImage(screen.settingsIcon, false);
                break;
            case 2:
                super.exit(event, x, y, pointer, toActor);
                // The quit button is scaled directly instead of pulsed; setting the origin first
                // keeps the scale centered, and 1.0 undoes the 1.2 set in touchDown.
                screen.quitButton.setOrigin(Align.center);
                screen.quitButton.setScale(1.0f);
                break;
            case 3:
                super.exit(event, x, y, pointer, toActor);
                screen.game.pulseGroup(screen.rateButton, false);
                break;
            default:
                super.exit(event, x, y, pointer, toActor);
                screen.game.pulseGroup(screen.closeExitButton, false);
                break;
        }
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (buttonIndex) {
            case 0:
                super.clicked(event, x, y);
                DuckHuntGame.stopBackgroundMusic();
                screen.exitBackground.setPosition(0,0);
                // The panel's center stops 25 units above the middle of the screen.
                screen.exitGroup.addAction(Actions.moveToAligned(cameraWidth / 2, cameraHeight / 2 + 25, Align.center, .3f));
                break;
            case 1:
                super.clicked(event, x, y);
                // The dialog is rebuilt on every open, before it slides in with swingOut, which
                // overshoots slightly and then settles at the target.
                screen.settingsDialog.build();
                // Through the dialog this reaches the same screen object, since the constructor
                // set settingsScreen to this screen.
                screen.settingsDialog.settingsScreen.exitBackground.setPosition(0,0);
                screen.settingsDialog.addAction(Actions.moveToAligned(cameraWidth / 2, cameraHeight / 2 + 25, Align.center, .3f, Interpolation.swingOut));
                break;
            case 2:
                super.clicked(event, x, y);
                Gdx.app.exit();
                break;
            case 3:
                super.clicked(event, x, y);
                screen.game.appSettings.load();
                // The flag is saved and flushed before the store is opened, so it stays set even
                // if the intent fails. MainMenuScreen reads it to hide the rate prompt the next
                // time the menu is built.
                GameSettings.prefs.putBoolean("rateGame", true);
                GameSettings.flush();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.duckhunt"));
                    screen.launcher.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            // Index 4, and any value not matched above, closes the exit panel. The move target
            // mirrors the starting position MainMenuScreen set for the exit group.
            default:
                super.clicked(event, x, y);
                screen.game.playBackgroundMusic();
                screen.exitBackground.setPosition(0, cameraHeight);
                screen.exitGroup.addAction(Actions.moveToAligned(cameraWidth / 2, cameraHeight + screen.exitGroup.getHeight() / 2, Align.center, .3f));
                break;
        }
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        switch (buttonIndex) {
            case 0:
                screen.game.pulseImage(screen.exitIcon, true);
                break;
            case 1:
                screen.game.pulseImage(screen.settingsIcon, true);
                break;
            case 2:
                screen.quitButton.setOrigin(Align.center);
                screen.quitButton.setScale(1.2f);
                break;
            case 3:
                screen.game.pulseGroup(screen.rateButton, true);
                break;
            default:
                screen.game.pulseGroup(screen.closeExitButton, true);
                break;
        }
        // The superclass call returns whether the press is tracked; clicked and exit depend on
        // that tracking.
        return super.touchDown(event, x, y, pointer, button);
    }
}
