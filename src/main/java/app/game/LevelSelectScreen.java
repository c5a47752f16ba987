/*
 * Builds the level-select screen on the inherited stage: a background, a localized title, twenty
 * level tiles and a back button. The unlocked-level count is read once from preferences under
 * "unlockLevel" at construction. It decides which tiles look locked and, through each tile's
 * MenuClickListener, which tiles can start play. Each listener copies currentIndex when it is
 * created, so the loop sets that field just before attaching one. show() routes input to the
 * stage.
 */
package app.game;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.localization.FloatingLabel;
import app.localization.LocalizedStrings;
import app.menu.ActionClickListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class LevelSelectScreen extends BaseScreen {

    public final Image backButton;
    public final Label.LabelStyle unlockedStyle;
    public final Label.LabelStyle lockedStyle;
    public final Group levelsRoot;
    public final int unlockedLevels;
    public final Group[] levelButtons;
    public final Group levelsGroup;
    public int currentIndex;

    public LevelSelectScreen(DuckHuntGame game) {
        super(game);
        this.currentIndex = 0;
        GameSettings preferences = this.game.appSettings;

        Image bg = new Image(Assets.getTexture("images/background.png"));
        // The background starts at the safe insets and reaches the top edge, so both horizontal
        // insets come off the width but only one vertical inset comes off the height.
        bg.setBounds(DuckHuntGame.safeInsetX, DuckHuntGame.safeInsetY,
                     DuckHuntGame.cameraWidth - DuckHuntGame.safeInsetX * 2.0f,
                     DuckHuntGame.cameraHeight - DuckHuntGame.safeInsetY);
        bg.setZIndex(0);
        Touchable disabled = Touchable.disabled;
        bg.setTouchable(disabled);
        this.stage.addActor(bg);

        FloatingLabel title = new FloatingLabel(
                LocalizedStrings.getText(29),
                new Label.LabelStyle(Assets.font, Assets.fontColor));
        title.layout(65, DuckHuntGame.cameraWidth,
                     DuckHuntGame.cameraWidth / 2.0f,
                     DuckHuntGame.cameraHeight * 0.88f, 20.0f);
        title.setTouchable(disabled);
        this.stage.addActor(title);

        this.levelsRoot = new Group();
        this.levelsRoot.setSize(DuckHuntGame.cameraWidth, DuckHuntGame.cameraHeight);
        this.levelsRoot.setPosition(DuckHuntGame.cameraWidth / 2.0f,
                                    DuckHuntGame.cameraHeight / 2.0f, Align.center);
        // Transform with a centered origin makes any scale or rotation of this group apply to its
        // children around the screen center.
        this.levelsRoot.setTransform(true);
        this.levelsRoot.setOrigin(Align.center);
        this.stage.addActor(this.levelsRoot);

        preferences.load();
        // With no stored value only level 1 is unlocked.
        this.unlockedLevels = GameSettings.prefs.getInteger("unlockLevel", 1);
        this.levelButtons = new Group[20];
        Group buttons = new Group();
        this.levelsGroup = buttons;
        this.unlockedStyle = new Label.LabelStyle(Assets.font, Color.WHITE);
        this.lockedStyle = new Label.LabelStyle(Assets.font, Color.DARK_GRAY);

        for (int i = 0; i < 20; ++i) {
            Image levelBg;
            boolean locked;
            // Levels numbered 1 up to unlockedLevels get the unlocked background and white label,
            // the rest the locked look; with 3 unlocked, tiles 01 to 03 are unlocked and 04 to 20
            // locked.
            if (i + 1 <= this.unlockedLevels) {
                levelBg = new Image(Assets.getRegion("levelUnlockBg"));
                locked = false;
            } else {
                levelBg = new Image(Assets.getRegion("levelLockBg"));
                locked = true;
            }

            levelBg.setWidth(levelBg.getWidth() * DuckHuntGame.scale);
            levelBg.setHeight(levelBg.getHeight() * DuckHuntGame.scale);
            levelBg.setOrigin(levelBg.getWidth() / 2.0f, levelBg.getHeight() / 2.0f);
            this.levelButtons[i] = new Group();
            this.levelButtons[i].setWidth(levelBg.getWidth());
            this.levelButtons[i].setHeight(levelBg.getHeight());
            // The tile's origin is its center, so the 1.1 press scale set by MenuClickListener
            // grows the tile around its middle.
            this.levelButtons[i].setOrigin(levelBg.getWidth() / 2.0f, levelBg.getHeight() / 2.0f);

            // The column is the level number modulo 7, with remainder 0 as the seventh column;
            // centers run from 14% to 86% of the width in 12% steps. Level 8 gives 1, the first
            // column at 14%, and level 20 gives 6, at 74%.
            int col = (i + 1) % 7;
            float centerX = col == 1 ? this.levelsRoot.getWidth() * 0.14f
                          : (col == 2 ? this.levelsRoot.getWidth() * 0.26f
                          : (col == 3 ? this.levelsRoot.getWidth() * 0.38f
                          : (col == 4 ? this.levelsRoot.getWidth() * 0.5f
                          : (col == 5 ? this.levelsRoot.getWidth() * 0.62f
                          : (col == 6 ? this.levelsRoot.getWidth() * 0.74f
                          : (col == 0 ? this.levelsRoot.getWidth() * 0.86f : 0.0f))))));
            // Levels 1 to 7 sit at 70% of the height, 8 to 14 at 50% and 15 to 20 at 30%, so the
            // bottom row holds six tiles in the first six columns.
            float centerY = (i + 1 < 1 || i + 1 > 7)
                            ? ((i + 1 < 8 || i + 1 > 14)
                               ? this.levelsRoot.getHeight() * 0.3f
                               : this.levelsRoot.getHeight() * 0.5f)
                            : this.levelsRoot.getHeight() * 0.7f;
            this.levelButtons[i].setPosition(centerX, centerY, Align.center);

            // Labels are zero-padded to two digits: index 0 shows "01" and index 9 shows "10".
            String levelText = i < 9 ? "0" + (i + 1) : String.valueOf(i + 1);
            FloatingLabel levelLabel = locked
                ? new FloatingLabel(levelText, this.lockedStyle)
                : new FloatingLabel(levelText, this.unlockedStyle);
            levelLabel.setFontScale(DuckHuntGame.scale);
            levelLabel.setAlignment(Align.top);
            levelLabel.setPosition(this.levelButtons[i].getWidth() / 2.0f,
                                   this.levelButtons[i].getHeight() / 2.0f, Align.center);
            this.levelButtons[i].addActor(levelBg);
            this.levelButtons[i].addActor(levelLabel);
            this.levelsGroup.addActor(this.levelButtons[i]);
            // The listener reads currentIndex in its constructor, so this assignment must come
            // first; after the loop the field holds 19.
            this.currentIndex = i;
            this.levelButtons[i].addListener(new MenuClickListener(this));
        }

        this.stage.addActor(this.levelsGroup);
        this.backButton = new Image(Assets.atlas.findRegion("btBack"));
        this.backButton.setWidth(DuckHuntGame.scale * 85.0f);
        this.backButton.setHeight(DuckHuntGame.scale * 85.0f);
        // The back button's center sits 60 scaled units right of the left safe inset and half its
        // height plus 20 scaled units below the top edge.
        this.backButton.setPosition(DuckHuntGame.safeInsetX + DuckHuntGame.scale * 60.0f,
                                    DuckHuntGame.cameraHeight
                                        - this.backButton.getHeight() / 2.0f
                                        - DuckHuntGame.scale * 20.0f, Align.center);
        this.backButton.addListener(new ActionClickListener(this, 2));
        this.stage.addActor(this.backButton);
        addSafeAreaBars();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void show() {
        // Key code 4 is libGDX's back key; catching it keeps the Android back press from reaching
        // the system, and the stage as input processor lets the listeners receive touches.
        Gdx.input.setCatchKey(4, true);
        Gdx.input.setInputProcessor(this.stage);
        this.game.playBackgroundMusic();
    }

    @Override
    public final void hide() {
    }
}
