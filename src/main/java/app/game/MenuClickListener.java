/*
 * Handles clicks on two kinds of menu button, chosen by mode: level tiles on the level-select
 * screen and the language button on the main menu. Each constructor sets mode, owner and index
 * together, and every handler casts owner according to mode, so that pairing must stay consistent.
 * touchDown and exit give press feedback by pulsing and scaling the target, while clicked performs
 * the action.
 */
package app.game;

import app.ads.DuckHuntGame;
import app.assets.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class MenuClickListener extends ClickListener {
    public final int mode;
    public final BaseScreen owner;
    public final int index;

    // Level-select tile: starts the level if it is unlocked.
    public MenuClickListener(LevelSelectScreen screen) {
        this.mode = 0;
        this.owner = screen;
        // The tile index comes from the screen's currentIndex at construction, so the screen must
        // set it to this tile's index first.
        this.index = screen.currentIndex;
    }

    // Language button on the main menu: switches language and reloads the menu.
    public MenuClickListener(MainMenuScreen mainMenu, int languageIndex) {
        this.mode = 1;
        this.owner = mainMenu;
        this.index = languageIndex;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (this.mode) {
            case 0:
                super.clicked(event, x, y);
                Gdx.app.log("DB", "index = " + this.index);
                // Indices are zero-based and levels one-based: a click on index 2 asks for level
                // 3, which opens only if at least three levels are unlocked; otherwise nothing
                // happens.
                int level = this.index + 1;
                LevelSelectScreen levelSelect = (LevelSelectScreen) this.owner;
                if (level <= levelSelect.unlockedLevels) {
                    levelSelect.game.launcher.hideBanner();
                    DuckHuntGame dhgame = levelSelect.game;
                    dhgame.setScreen(new PlayScreen(dhgame, level));
                }
                break;
            default:
                super.clicked(event, x, y);
                // Index 0 selects English and any other index the one supported alternative
                // language.
                if (this.index == 0) {
                    DuckHuntGame.language = "en";
                } else {
                    DuckHuntGame.language = DuckHuntGame.supportedLanguage;
                }
                // Assets are reloaded for the new language, and an existing game screen is
                // disposed and replaced by a new GameScreen built after the reload; a fresh main
                // menu is then shown.
                Assets.load();
                MainMenuScreen screen = (MainMenuScreen) this.owner;
                if (screen.game.gameScreen != null) {
                    screen.game.gameScreen.dispose();
                    DuckHuntGame mgame = screen.game;
                    mgame.gameScreen = new GameScreen(mgame);
                }
                DuckHuntGame mgame2 = screen.game;
                mgame2.setScreen(new MainMenuScreen(mgame2));
        }
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        switch (this.mode) {
            case 0:
                super.exit(event, x, y, pointer, toActor);
                LevelSelectScreen levelSelect = (LevelSelectScreen) this.owner;
                levelSelect.game.pulseGroup(levelSelect.levelButtons[this.index], false);
                // Leaving the tile stops the pulse and restores normal scale, undoing touchDown.
                levelSelect.levelButtons[this.index].setScale(1.0f);
                break;
            default:
                super.exit(event, x, y, pointer, toActor);
                MainMenuScreen mainMenu = (MainMenuScreen) this.owner;
                mainMenu.game.pulseImage(mainMenu.languageIcon, false);
        }
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        switch (this.mode) {
            case 0:
                LevelSelectScreen levelSelect = (LevelSelectScreen) this.owner;
                levelSelect.game.pulseGroup(levelSelect.levelButtons[this.index], true);
                levelSelect.levelButtons[this.index].setScale(1.1f);
                break;
            default:
                MainMenuScreen mainMenu = (MainMenuScreen) this.owner;
                mainMenu.game.pulseImage(mainMenu.languageIcon, true);
        }
        // The base result is returned so ClickListener keeps tracking the press, which its click
        // detection relies on.
        return super.touchDown(event, x, y, pointer, button);
    }
}
