/*
 * Builds the main menu on the base stage: background and foreground images, a four-button main
 * group and a four-button mode group that swap by visibility, and top-left icons for exit,
 * settings and an optional language toggle. The settings dialog and the exit panel are built here
 * but start above the visible area; MenuButtonListener slides them in and out. Main and mode
 * buttons share one click handler, addMenuListener, which dispatches on an integer index. The
 * icons and exit-panel buttons use MenuButtonListener with their own index numbering. show makes
 * the stage the input processor, so no button responds until the screen has been shown.
 */
package app.game;

import static app.ads.DuckHuntGame.cameraHeight;
import static app.ads.DuckHuntGame.cameraWidth;
import static app.ads.DuckHuntGame.language;
import static app.ads.DuckHuntGame.safeInsetX;
import static app.ads.DuckHuntGame.safeInsetY;
import static app.ads.DuckHuntGame.scale;
import static app.ads.DuckHuntGame.supportedLanguage;

import app.settings.GameSettings;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.ads.GamesTaskCallback;
import app.ads.PlayGamesService;
import app.assets.Assets;
import app.localization.FloatingLabel;
import app.localization.GameButton;
import app.localization.LocalizedStrings;
import app.menu.PrivacyDialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.velveno.duckhunt.AndroidLauncher;

public final class MainMenuScreen extends BaseScreen {
    public final AndroidLauncher launcher;
    public final GameSettings settings;
    public final Group menuGroup;
    public final Group modeGroup;
    public final Group exitGroup;
    public final GameButton modeButton;
    public final GameButton endlessButton;
    public final GameButton leaderboardButton;
    public final GameButton moreGamesButton;
    public final GameButton mode1Button;
    public final GameButton mode2Button;
    public final GameButton mode3Button;
    public final GameButton modeBackButton;

    public final Image exitIcon;
    public final Image settingsIcon;
    public Image languageIcon;

    public final PrivacyDialog settingsDialog;
    public final Image exitBackground;
    public final Image exitPanelImage;
    public final GameButton quitButton;
    public final GameButton rateButton;
    public final GameButton closeExitButton;

    public MainMenuScreen(DuckHuntGame game) {
        super(game);
        // Keeps the launcher so click handlers can start store intents and hide or show the
        // banner.
        launcher = game.launcher;

        settings = game.appSettings.load();

        menuGroup = new Group();
        // The group is exactly tall enough for four 70-high buttons with three 20-unit gaps: 4*70
        // + 3*20 = 340.
        menuGroup.setSize(265, 340);
        menuGroup.setPosition(
                cameraWidth * 0.8f, cameraHeight * .5f + safeInsetY, Align.center);
        // The origin must be centered before setScale so that scaling keeps the group centered on
        // the point set above.
        menuGroup.setOrigin(Align.center);
        menuGroup.setScale(scale);
        menuGroup.setVisible(true);
        modeGroup = new Group();
        // The mode group uses the same size and position as the menu group, so the two occupy one
        // slot and only visibility decides which is seen.
        modeGroup.setSize(265, 340);
        modeGroup.setPosition(cameraWidth * 0.8f, cameraHeight * .5f + safeInsetY, Align.center);
        modeGroup.setOrigin(Align.center);
        modeGroup.setScale(scale);
        // Starts hidden; index 2 in addMenuListener swaps it in, and indices 5 to 8 swap it back
        // out.
        modeGroup.setVisible(false);
        exitGroup = new Group();
        exitGroup.setWidth(750);
        exitGroup.setHeight(440);
        exitGroup.setOrigin(exitGroup.getWidth() / 2, exitGroup.getHeight() / 2);
        // The center is half the panel's height above the top of the world, so the unscaled panel
        // starts just off-screen; MenuButtonListener animates it down.
        exitGroup.setPosition(
                cameraWidth / 2,
                cameraHeight + exitGroup.getHeight() / 2,
                Align.center);
        exitGroup.setScale(scale);
        Image backgroundImage = new Image(Assets.getTexture("images/background.png"));
        // The background fills the area inside the insets, leaving the side margins and the bottom
        // margin for the safe-area bars.
        backgroundImage.setBounds(
                safeInsetX,
                safeInsetY,
                cameraWidth - safeInsetX * 2,
                cameraHeight - safeInsetY);
        backgroundImage.setZIndex(0);
        backgroundImage.setTouchable(Touchable.disabled);
        // Stage draw order follows the addActor order: background first, then the two menu groups,
        // then the foreground strip drawn over them.
        stage.addActor(backgroundImage);
        stage.addActor(menuGroup);
        stage.addActor(modeGroup);
        Image foregroundImage = new Image(Assets.getTexture("images/foreground.png"));
        // The foreground is a fixed 150-unit strip along the bottom, inside the side insets.
        foregroundImage.setBounds(safeInsetX, safeInsetY, cameraWidth - safeInsetX * 2, 150);
        foregroundImage.setZIndex(2);
        foregroundImage.setTouchable(Touchable.disabled);
        stage.addActor(foregroundImage);
        FloatingLabel modeLabel = new FloatingLabel(LocalizedStrings.getText(21),
                new LabelStyle(Assets.font, Assets.fontColor));
        modeButton = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                modeLabel, 55, 20);
        // Align.top anchors the button's top-center at the given point, so this button's top
        // touches the group's top edge.
        modeButton.setPosition(menuGroup.getWidth() / 2, menuGroup.getHeight(), Align.top);
        addMenuListener(modeButton, 2);
        FloatingLabel endlessLabel = new FloatingLabel(LocalizedStrings.getText(23),
                new LabelStyle(Assets.font, Assets.fontColor));
        endlessButton = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                endlessLabel, 55, 20);
        endlessButton.setPosition(
                menuGroup.getWidth() / 2, modeButton.getY(Align.bottom) - 20, Align.top);
        addMenuListener(endlessButton, 4);
        FloatingLabel leaderboardLabel = new FloatingLabel(LocalizedStrings.getText(24),
                new LabelStyle(Assets.font, Assets.fontColor));
        leaderboardButton = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                leaderboardLabel, 55, 20);
        leaderboardButton.setPosition(
                menuGroup.getWidth() / 2, endlessButton.getY(Align.bottom) - 20, Align.top);
        addMenuListener(leaderboardButton, 0);
        FloatingLabel moreGamesLabel = new FloatingLabel(LocalizedStrings.getText(25),
                new LabelStyle(Assets.font, Assets.fontColor));
        moreGamesButton = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                moreGamesLabel, 55, 20);
        moreGamesButton.setPosition(
                menuGroup.getWidth() / 2, leaderboardButton.getY(Align.bottom) - 20, Align.top);
        // Menu indices are 2 for modes, 4 for endless, 0 for leaderboards and 1 for more games;
        // the same numbers drive the branches in addMenuListener.
        addMenuListener(moreGamesButton, 1);
        menuGroup.addActor(modeButton);
        menuGroup.addActor(endlessButton);
        menuGroup.addActor(leaderboardButton);
        menuGroup.addActor(moreGamesButton);
        FloatingLabel mode1Label = new FloatingLabel(LocalizedStrings.getText(26),
                new LabelStyle(Assets.font, Assets.fontColor));
        mode1Button = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                mode1Label, 55, 20);
        // These positions use menuGroup's width for x, which is correct only while both groups
        // keep the same 265 width.
        mode1Button.setPosition(menuGroup.getWidth() / 2, modeGroup.getHeight(), Align.top);
        addMenuListener(mode1Button, 5);
        FloatingLabel mode2Label = new FloatingLabel(LocalizedStrings.getText(27),
                new LabelStyle(Assets.font, Assets.fontColor));
        mode2Button = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                mode2Label, 55, 20);
        mode2Button.setPosition(
                menuGroup.getWidth() / 2, mode1Button.getY(Align.bottom) - 20, Align.top);
        addMenuListener(mode2Button, 6);
        FloatingLabel mode3Label = new FloatingLabel(LocalizedStrings.getText(28),
                new LabelStyle(Assets.font, Assets.fontColor));
        mode3Button = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBg")),
                mode3Label, 55, 20);
        mode3Button.setPosition(
                menuGroup.getWidth() / 2, mode2Button.getY(Align.bottom) - 20, Align.top);
        addMenuListener(mode3Button, 7);
        // The back button gets an empty label; its texture region alone identifies it.
        FloatingLabel modeBackLabel = new FloatingLabel("",
                new LabelStyle(Assets.font, Assets.fontColor));
        modeBackButton = new GameButton(265, 70, new Image(Assets.getRegion("btMenuBack")),
                modeBackLabel, 55, 20);
        modeBackButton.setPosition(
                menuGroup.getWidth() / 2, mode3Button.getY(Align.bottom) - 20, Align.top);
        // Mode buttons use indices 5, 6 and 7, and the back button uses 8, continuing the
        // numbering from the main group.
        addMenuListener(modeBackButton, 8);
        modeGroup.addActor(mode1Button);
        modeGroup.addActor(mode2Button);
        modeGroup.addActor(mode3Button);
        modeGroup.addActor(modeBackButton);
        exitIcon = new Image(Assets.atlas.findRegion("btBack"));
        exitIcon.setWidth(85 * scale);
        exitIcon.setHeight(85 * scale);
        // The icon's center is 60*scale right of the left inset, and its top edge is 20*scale
        // below the top of the world.
        exitIcon.setPosition(
                60 * scale + safeInsetX,
                cameraHeight - exitIcon.getHeight() / 2 - 20 * scale,
                Align.center);
        // MenuButtonListener index 0 opens the exit panel, and index 1 opens the settings dialog.
        exitIcon.addListener(new MenuButtonListener(this, 0));
        settingsIcon = new Image(Assets.getRegion("btSettings"));
        settingsIcon.setWidth(85 * scale);
        settingsIcon.setHeight(85 * scale);
        // Each following icon is centered 100*scale to the right of the previous one on the same
        // row.
        settingsIcon.setPosition(
                exitIcon.getX(Align.center) + 100 * scale,
                cameraHeight - settingsIcon.getHeight() / 2 - 20 * scale,
                Align.center);
        settingsIcon.addListener(new MenuButtonListener(this, 1));

        // -1 means no language toggle is shown
        int languageActorIndex = -1;
        // If the language is English and the supported language is also English, no toggle is
        // created, and languageIcon stays null.
        if (language.equals("en")) {
            if (!supportedLanguage.equals("en")) {
                languageActorIndex = 1;
                languageIcon = new Image(Assets.getRegion("btLanguageEnOff"));
            }
        } else {
            // When the current language is not English, the icon shows the English option as on
            // and uses index 0; in the English case above it shows it as off and uses index 1.
            languageActorIndex = 0;
            languageIcon = new Image(Assets.getRegion("btLanguageEnOn"));
        }
        if (languageActorIndex != -1) {
            languageIcon.setWidth(85 * scale);
            languageIcon.setHeight(85 * scale);
            languageIcon.setPosition(
                    settingsIcon.getX(Align.center) + 100 * scale,
                    cameraHeight - languageIcon.getHeight() / 2 - 20 * scale,
                    Align.center);
            // The icon is added only when one was created, so code reading languageIcon must allow
            // for null.
            languageIcon.addListener(new MenuClickListener(this, languageActorIndex));
            stage.addActor(languageIcon);
        }
        stage.addActor(exitIcon);
        stage.addActor(settingsIcon);

        settingsDialog = new PrivacyDialog();
        // The dialog's game and screen references are assigned before build() is called.
        settingsDialog.game = game;
        settingsDialog.settingsScreen = this;
        settingsDialog.build();
        settingsDialog.setScale(scale);
        exitBackground = new Image(Assets.getTexture("images/backgroundExit.png"));
        // The dark backdrop starts one full screen height above the world and is moved to (0,0)
        // while the exit panel or settings dialog is open.
        exitBackground.setBounds(0, cameraHeight, cameraWidth, cameraHeight);
        stage.addActor(exitBackground);
        stage.addActor(settingsDialog);
        // The exit group is added after the dialog and backdrop, so it draws over both.
        stage.addActor(exitGroup);
        exitPanelImage = new Image(Assets.getTexture("images/largeBg.png"));
        exitPanelImage.setWidth(exitGroup.getWidth());
        exitPanelImage.setHeight(exitGroup.getHeight());
        exitPanelImage.setPosition(
                exitGroup.getWidth() / 2, exitGroup.getHeight() / 2, Align.center);
        FloatingLabel quitButtonLabel = new FloatingLabel(LocalizedStrings.getText(18),
                new LabelStyle(Assets.font, Color.BLACK));
        quitButton = new GameButton(160, 60, new Image(Assets.getRegion("btSmall")),
                quitButtonLabel, 45, 15);
        quitButton.setWidth(160);
        quitButton.setHeight(60);
        quitButton.setPosition(
                exitGroup.getWidth() / 2 - quitButton.getWidth() - 50, 30, Align.bottom);
        quitButton.addListener(new MenuButtonListener(this, 2));
        FloatingLabel rateButtonLabel = new FloatingLabel(LocalizedStrings.getText(19),
                new LabelStyle(Assets.font, Color.BLACK));
        rateButton = new GameButton(160, 60, new Image(Assets.getRegion("btSmall")),
                rateButtonLabel, 45, 15);
        rateButton.setWidth(160);
        rateButton.setHeight(60);
        rateButton.setPosition(exitGroup.getWidth() / 2, 30, Align.bottom);
        rateButton.addListener(new MenuButtonListener(this, 3));
        FloatingLabel closeExitButtonLabel = new FloatingLabel(LocalizedStrings.getText(20),
                new LabelStyle(Assets.font, Color.BLACK));
        closeExitButton =
                new GameButton(160, 60, new Image(Assets.getRegion("btSmall")), closeExitButtonLabel, 45, 15);
        closeExitButton.setWidth(160);
        closeExitButton.setHeight(60);
        closeExitButton.setPosition(
                exitGroup.getWidth() / 2 + closeExitButton.getWidth() + 50, 30, Align.bottom);
        closeExitButton.addListener(new MenuButtonListener(this, 4));

        FloatingLabel exitTitleLabel = new FloatingLabel(LocalizedStrings.getText(1),
                new LabelStyle(Assets.font, Assets.fontColor));
        exitTitleLabel.layout(65, exitGroup.getWidth(), exitGroup.getWidth() / 2, exitGroup.getHeight() * .85f, 20);
        // The labels ignore touch so that clicks over them are not handled by the labels.
        exitTitleLabel.setTouchable(Touchable.disabled);
        FloatingLabel rateTextLabel = new FloatingLabel(LocalizedStrings.getText(2),
                new LabelStyle(Assets.font, Assets.accentColor));
        rateTextLabel.layout(60, exitGroup.getWidth(), exitGroup.getWidth() / 2, exitGroup.getHeight() / 2, 20);
        rateTextLabel.setTouchable(Touchable.disabled);
        // Once the player has used the rate button, the rateGame flag hides the rate prompt and
        // button; this is read only at construction, so the change shows on the next build of this
        // screen.
        if (GameSettings.prefs.getBoolean("rateGame", false)) {
            rateTextLabel.setVisible(false);
            rateButton.setVisible(false);
        } else {
            rateTextLabel.setVisible(true);
            rateButton.setVisible(true);
        }
        stage.addActor(exitBackground);
        exitGroup.addActor(exitPanelImage);
        exitGroup.addActor(exitTitleLabel);
        exitGroup.addActor(rateTextLabel);
        exitGroup.addActor(quitButton);
        exitGroup.addActor(rateButton);
        exitGroup.addActor(closeExitButton);
        // Added last so the black bars draw over everything already on the stage.
        addSafeAreaBars();
    }
    /**
     * Attaches the shared handler for the main and mode buttons: touchDown starts the press pulse,
     * exit releases it, and clicked dispatches on index.
     */
    public final void addMenuListener(final GameButton button, final int index) {
        button.addListener(
                new ClickListener() {
                    @Override
                    public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                        super.exit(event, x, y, pointer, toActor);
                        game.pulseGroup(button, false);
                    }

                    @Override
                    public final void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        if (index == 0) {
                            // Leaderboards do nothing on iOS. On Android, a signed-in player gets
                            // the all-leaderboards intent, while a signed-out player triggers
                            // sign-in if the service is connecting. Other platforms fall through
                            // every branch.
                            if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                                return;
                            } else if (Gdx.app.getType() == Application.ApplicationType.Android
                                    && game.manager.isSignedIn()) {
                                PlayGamesService service = game.manager;
                                if (service.isSignedIn()) {
                                    service.leaderboardsClient.getAllLeaderboardsIntent()
                                            .addOnSuccessListener(new GamesTaskCallback(service, 0))
                                            .addOnFailureListener(new GamesTaskCallback(service, 1));
                                } else {
                                    Log.w("GPGSImpl", "showAllLeaderboards() called, but was not signed in!");
                                }
                            } else if (Gdx.app.getType() == Application.ApplicationType.Android) {
                                PlayGamesService service2 = game.manager;
                                Log.d("GPGSImpl", "connect()");
                                if (service2.connecting) {
                                    // Callback code 3 receives the sign-in result once the task
                                    // completes.
                                    service2.signInClient.signIn().addOnCompleteListener(new GamesTaskCallback(service2, 3));
                                }
                            }
                        } else if (index == 1) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Publisher"));
                                // If no activity can handle the store intent, the exception is
                                // caught and the click has no further effect.
                                launcher.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        } else if (index == 2) {
                            menuGroup.setVisible(false);
                            modeGroup.setVisible(true);
                        } else if (index == 3) {
                            return;
                        } else if (index == 4) {
                            // Endless play stores mode 4 and flushes it before switching to the
                            // level-select screen, so the saved mode is already written when that
                            // screen is created.
                            GameSettings.prefs.putInteger("gameMode", 4);
                            GameSettings.flush();
                            game.setScreen(new LevelSelectScreen(game));
                        } else if (index == 5) {
                            // The three mode buttons differ only in the stored mode number, 1, 2
                            // or 3. Each returns to the main group, hides the banner and resets
                            // the game logic without changing the screen.
                            menuGroup.setVisible(true);
                            modeGroup.setVisible(false);
                            launcher.hideBanner();
                            GameSettings.prefs.putInteger("gameMode", 1);
                            GameSettings.flush();
                            GameLogic.resetGame();
                        } else if (index == 6) {
                            menuGroup.setVisible(true);
                            modeGroup.setVisible(false);
                            launcher.hideBanner();
                            GameSettings.prefs.putInteger("gameMode", 2);
                            GameSettings.flush();
                            GameLogic.resetGame();
                        } else if (index == 7) {
                            menuGroup.setVisible(true);
                            modeGroup.setVisible(false);
                            launcher.hideBanner();
                            GameSettings.prefs.putInteger("gameMode", 3);
                            GameSettings.flush();
                            GameLogic.resetGame();
                        } else if (index == 8) {
                            menuGroup.setVisible(true);
                            modeGroup.setVisible(false);
                        }
                    }

                    @Override
                    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button2) {
                        game.pulseGroup(button, true);
                        return super.touchDown(event, x, y, pointer, button2);
                    }
                });
    }

    @Override
    public final void show() {
        // Catching BACK keeps the Android back key from leaving the app directly, so the stage
        // receives it as a key event.
        Gdx.input.setCatchKey(Keys.BACK, true);
        Gdx.input.setInputProcessor(stage);
        game.playBackgroundMusic();
        // The shared adsReady flag makes the banner show only once, on the first show of this
        // screen, across all screens built from the same game object.
        if (!game.adsReady) {
            game.adsReady = true;
            launcher.showBanner();
        }
        // On platforms other than Android, showing the menu clears the game's paused flag.
        if (Gdx.app.getType() != Application.ApplicationType.Android) {
            if (game.paused) {
                game.paused = false;
            }
        }
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

}
