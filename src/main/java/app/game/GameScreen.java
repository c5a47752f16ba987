package app.game;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.assets.Assets;
import app.effects.Bird;
import app.effects.ScorePopup;
import app.effects.ViewfinderEffect;
import app.localization.FloatingLabel;
import app.localization.LocalizedStrings;
import app.menu.ActionClickListener;
import app.menu.DropSpawner;
import app.menu.DuckHud;
import app.menu.MoreGamesPanel;
import app.menu.PauseDialog;
import app.menu.ResultPanel;
import app.menu.PauseQuitListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.velveno.duckhunt.AndroidLauncher;

/**
 * Play screen. It builds the scene and, in render, moves the round from wave to wave and on to its
 * end.
 */
public final class GameScreen extends BaseScreen {
    public final AndroidLauncher launcher;
    public final PauseDialog overlay;
    public final MoreGamesPanel hud;
    public final ResultPanel resultPanel;
    public final DuckHud panel;

    public boolean inputReady = true;
    public final Image pauseButton;

    public GameScreen(DuckHuntGame g) {
        super(g);
        DuckHuntGame.sharedGameScreen = this;
        launcher = g.launcher;

        // Shot handling for every touch that bubbles up to the stage root. Returning true claims
        // the touch.
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int ptr, int btn) {
                DuckHuntGame g1 = game;
                // While GameLogic.musicOn or sfxOn is set, touches are swallowed and no shot is
                // used.
                if (GameLogic.musicOn || GameLogic.sfxOn) return true;
                Actor hit = stage.hit(x, y, true);
                // touches on unnamed actors and on the pause button are ignored
                if (hit != null && (hit.getName() == null || hit.getName().equals("btPause"))) return true;
                // Out of shots: only the miss sound can play and nothing is scored or drawn.
                if (GameLogic.birdsLeft <= 0) {
                    g1.appSettings.load();
                    if (GameSettings.isSoundOn() && Assets.shootLossSound != null)
                        Assets.shootLossSound.play();
                    return true;
                }
                // Birds must carry a name, because unnamed hits return above. A touch on empty
                // space gets null here and counts as a missed shot.
                Bird b = (Bird) stage.hit(x, y, true);
                if (b != null) {
                    if (b.color == Bird.BirdColor.Black) {
                        // Black scores 100 and Gold 250, each with a popup at the bird's centre.
                        // Other colours score nothing here.
                        GameLogic.addScore(100);
                        b.getStage().addActor(new ScorePopup(
                                "+100", b.getX() + b.getWidth() / 2f,
                                b.getY() + b.getHeight() / 2f));
                    }
                    if (b.color == Bird.BirdColor.Gold) {
                        GameLogic.addScore(250);
                        b.getStage().addActor(new ScorePopup(
                                "+250", b.getX() + b.getWidth() / 2f,
                                b.getY() + b.getHeight() / 2f));
                    }
                    // Disabling touch keeps a shot bird from being hit and scored a second time.
                    b.state = Bird.BirdState.Shot;
                    b.setTouchable(Touchable.disabled);
                }
                // This runs for hits and misses alike, so every accepted touch costs one shot.
                GameLogic.birdsLeft--;
                g1.appSettings.load();
                if (GameSettings.isSoundOn() && Assets.shootPumpSound != null)
                    Assets.shootPumpSound.play();
                stage.addActor(new ViewfinderEffect(x, y));
                return true;
            }
        });

        Actor bgActor = new Image(Assets.getTexture("images/backgroundPlay.png"));
        // Fills the width between both side insets but drops only the bottom inset from the
        // height. For example, width 800 with inset 20 gives a 760-wide image.
        bgActor.setBounds(
                DuckHuntGame.safeInsetX,
                DuckHuntGame.safeInsetY,
                DuckHuntGame.cameraWidth - DuckHuntGame.safeInsetX * 2f,
                DuckHuntGame.cameraHeight - DuckHuntGame.safeInsetY);
        bgActor.setZIndex(0);
        bgActor.setTouchable(Touchable.disabled);
        stage.addActor(bgActor);

        Actor fgActor = new Image(Assets.getTexture("images/foreground.png"));
        // Covers only a bottom strip, scale * 150 high.
        fgActor.setBounds(
                DuckHuntGame.safeInsetX,
                DuckHuntGame.safeInsetY,
                DuckHuntGame.cameraWidth - DuckHuntGame.safeInsetX * 2f,
                DuckHuntGame.scale * 150f);
        fgActor.setZIndex(2);
        fgActor.setTouchable(Touchable.disabled);
        stage.addActor(fgActor);
        // ——— HUD ———
        DuckHud d = new DuckHud();
        d.blinkOn = true;
        d.blinkTimer = 0f;

        Table tbl = new Table();
        d.addActor(tbl);
        tbl.setBounds(
                DuckHuntGame.safeInsetX,
                DuckHuntGame.safeInsetY,
                DuckHuntGame.cameraWidth - DuckHuntGame.safeInsetX * 2f,
                DuckHuntGame.cameraHeight - DuckHuntGame.safeInsetY);
        tbl.defaults().center();
        tbl.pad(10f);

        d.shotIcons = new WidgetGroup();
        d.duckIcons = new WidgetGroup();

        FloatingLabel labelAmmo =
                new FloatingLabel(LocalizedStrings.getText(44),
                        new Label.LabelStyle(Assets.font, Assets.labelColor));
        labelAmmo.layout(55, Align.left, 275f, Align.left);

        FloatingLabel labelDucks =
                new FloatingLabel(LocalizedStrings.getText(45),
                        new Label.LabelStyle(Assets.font, Assets.labelColor));
        labelDucks.layout(55, Align.center, 275f, Align.center);

        // Hidden but still given a table cell. This keeps three columns so the colspan(3) rows and
        // the icon row line up.
        Label coinHud = new Label("Score",
                new Label.LabelStyle(Assets.font, null));
        coinHud.setFontScale(DuckHuntGame.scale);
        coinHud.setAlignment(Align.center);
        coinHud.setVisible(false);

        d.totalLabel = new FloatingLabel("-",
                new Label.LabelStyle(Assets.font, Assets.labelColor));
        d.totalLabel.applyAlignment(Align.left, Align.left);

        d.countLabel = new FloatingLabel("-",
                new Label.LabelStyle(Assets.font, Assets.labelColor));
        d.countLabel.applyAlignment(Align.center, Align.center);

        tbl.row().height(DuckHuntGame.scale * 40f);
        tbl.add(labelAmmo).left();
        tbl.add(labelDucks);
        tbl.add(coinHud).right();

        tbl.row().height(DuckHuntGame.scale * 50f);
        tbl.add(d.totalLabel).left();
        tbl.add(d.countLabel);

        tbl.row().expand();
        d.scoreLabel = new FloatingLabel("",
                new Label.LabelStyle(Assets.font, Assets.labelColor));
        d.scoreLabel.layout(75, Align.center, DuckHuntGame.cameraWidth * 0.8f, Align.center);
        d.scoreLabel.setWrap(true);

        d.hitLabel = new FloatingLabel("",
                new Label.LabelStyle(Assets.font, Assets.labelColor));
        d.hitLabel.layout(70, Align.center, DuckHuntGame.cameraWidth * 0.8f, Align.center);
        d.hitLabel.setWrap(true);

        tbl.add(d.scoreLabel).width(DuckHuntGame.cameraWidth * 0.8f).colspan(3).expand().bottom();
        tbl.row();
        tbl.add(d.hitLabel).width(DuckHuntGame.cameraWidth * 0.8f).colspan(3).expand().top();
        tbl.row();
        tbl.add(d.shotIcons).left().bottom();
        tbl.add();
        tbl.add(d.duckIcons).right().bottom();

        panel = d;
        // Disabled so the HUD never becomes the hit target and touches reach the birds beneath it.
        panel.setTouchable(Touchable.disabled);
        stage.addActor(panel);

        // ——— Result panel ———
        ResultPanel pd = new ResultPanel();
        pd.game = g;
        pd.gameScreen = this;
        pd.setWidth(500f);
        pd.setHeight(400f);
        pd.setOrigin(Align.left);
        // Starts offscreen. With Align.left the y is the panel's vertical middle, which for a
        // 400-high panel is 200 + 350 above the top edge. ShowResultRunnable slides it in.
        pd.setPosition(
                DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f,
                pd.getHeight() / 2f + 350f + DuckHuntGame.cameraHeight,
                Align.left);

        pd.backdrop = new Image(Assets.getTexture("images/normalBg.png"));
        pd.backdrop.setBounds(0f, 0f, pd.getWidth(), pd.getHeight());

        pd.menuButton = new FloatingLabel("0",
                new Label.LabelStyle(Assets.scoreFont, Color.WHITE));
        pd.menuButton.setTouchable(Touchable.disabled);
        // Sizes the digits to 50 units whatever the font's base size; a base of 100 gives a scale
        // of 0.5.
        pd.menuButton.setFontScale(50f / pd.menuButton.baseFontSize);
        pd.menuButton.setPosition(pd.getWidth() * 0.25f, pd.getHeight() * 0.45f, Align.center);
        pd.menuButton.setAlignment(Align.center);

        pd.titleLabel = new FloatingLabel("0",
                new Label.LabelStyle(Assets.scoreFont, Color.WHITE));
        pd.titleLabel.setTouchable(Touchable.disabled);
        pd.titleLabel.setFontScale(50f / pd.titleLabel.baseFontSize);
        pd.titleLabel.setPosition(pd.getWidth() * 0.75f, pd.getHeight() * 0.45f, Align.center);
        pd.titleLabel.setAlignment(Align.center);

        pd.resumeButton = new Image(Assets.getRegion("btPlay"));
        // Play and menu buttons sit either side of the centre with a 100-unit gap between them.
        pd.resumeButton.setPosition(
                pd.getWidth() / 2f + 50f, 20f, Align.bottomLeft);
        pd.resumeButton.addListener(new ActionClickListener(pd, 0));

        pd.quitButton = new Image(Assets.getRegion("btMenu"));
        pd.quitButton.setPosition(
                pd.getWidth() / 2f - 50f, 20f, Align.bottomRight);
        pd.quitButton.addListener(new PauseQuitListener(pd));

        FloatingLabel titleLbl = new FloatingLabel(LocalizedStrings.getText(8),
                new Label.LabelStyle(Assets.font, Assets.highlightColor));
        titleLbl.layout(65, pd.getWidth(), pd.getWidth() / 2f, pd.getHeight() * 0.85f, 20f);
        titleLbl.setTouchable(Touchable.disabled);

        FloatingLabel leftLbl = new FloatingLabel(LocalizedStrings.getText(14),
                new Label.LabelStyle(Assets.font, new Color(0xFFA403FF)));
        leftLbl.layoutAligned(55,
                pd.getWidth() / 2f, pd.getWidth() * 0.25f,
                pd.getHeight() * 0.6f, Align.center, Align.center, 15f);

        FloatingLabel rightLbl = new FloatingLabel(LocalizedStrings.getText(15),
                new Label.LabelStyle(Assets.font, new Color(0xFFA403FF)));
        rightLbl.layoutAligned(55,
                pd.getWidth() / 2f, pd.getWidth() * 0.75f,
                pd.getHeight() * 0.6f, Align.center, Align.center, 15f);

        // Add order is draw order: the backdrop goes first so every label and button is drawn over
        // it.
        pd.addActor(pd.backdrop);
        pd.addActor(pd.menuButton);
        pd.addActor(pd.titleLabel);
        pd.addActor(titleLbl);
        pd.addActor(leftLbl);
        pd.addActor(rightLbl);
        pd.addActor(pd.resumeButton);
        pd.addActor(pd.quitButton);

        resultPanel = pd;
        resultPanel.setScale(DuckHuntGame.scale);
        stage.addActor(resultPanel);

        pauseButton = new Image(Assets.getRegion("btHeaderPause"));
        pauseButton.setWidth(50f * DuckHuntGame.scale);
        pauseButton.setHeight(50f * DuckHuntGame.scale);
        pauseButton.setOrigin(Align.center);
        pauseButton.setPosition(
                DuckHuntGame.cameraWidth - pauseButton.getWidth() / 2f - 5f - DuckHuntGame.safeInsetX,
                DuckHuntGame.cameraHeight - pauseButton.getHeight() / 2f - 10f,
                Align.center);
        // The root touch listener checks this exact name to keep pause taps from firing a shot.
        pauseButton.setName("btPause");
        pauseButton.addListener(new ActionClickListener(this, 3));
        stage.addActor(pauseButton);

        PauseDialog o = new PauseDialog();
        o.game = g;
        o.gameScreen = this;
        o.state = 1;
        o.buildLayout();
        overlay = o;
        overlay.setScale(DuckHuntGame.scale);
        stage.addActor(overlay);

        hud = new MoreGamesPanel(g);
        hud.setScale(DuckHuntGame.scale);
        stage.addActor(hud);

        addSafeAreaBars();
    }

    public void showMessage(String main, String sub) {
        // Clearing inputReady stops render from re-running the end-of-wave checks, and so from
        // calling this again, until the message is done.
        inputReady = false;
        panel.scoreLabel.setText(main);
        panel.hitLabel.setText(sub);
        // The message stays 2 s, fades for 0.5 s, then the next level starts, about 2.5 s in all.
        panel.addAction(Actions.sequence(
                Actions.delay(2f),
                Actions.fadeOut(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        panel.scoreLabel.setText(null);
                        panel.hitLabel.setText(null);
                        // fadeIn(0) restores at once the full opacity the fade-out took away.
                        panel.addAction(Actions.fadeIn(0f));
                        // Pre-increment, so the next level starts with the raised difficulty.
                        GameLogic.startLevel(++GameLogic.difficulty);
                        inputReady = true;
                    }
                })));
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float d) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Wave and round logic runs only while no message is in progress.
        if (inputReady) {
            DuckHuntGame g = game;
            g.gameState.getClass();
            if (GameLogic.musicOn) {
                // gameOver guards this so the task is scheduled once, not every frame.
                if (!GameLogic.gameOver) {
                    GameScreen screen = GameLogic.game.gameScreen;
                    DuckHuntGame.screenState = 1;
                    Timer.schedule(new LaunchTask(screen), 1f);
                    GameLogic.gameOver = true;
                }
            } else if (!GameLogic.sfxOn && GameLogic.birds.size <= 0) {
                if (GameLogic.phase < GameLogic.lives) {
                    GameLogic.phase++;
                    GameLogic.spawnBirds();
                } else if (GameLogic.killCount < GameLogic.ammo) {
                    GameScreen screen = GameLogic.game.gameScreen;
                    screen.inputReady = false;
                    screen.panel.scoreLabel.setText(LocalizedStrings.getText(30));
                    screen.panel.addAction(Actions.sequence(
                            Actions.delay(2f),
                            Actions.run(new DropSpawner(screen, 1))));
                } else if (GameLogic.killCount == GameLogic.lives * GameLogic.birdsPerWave) {
                    GameLogic.game.gameScreen.showMessage(LocalizedStrings.getText(31),
                            "+" + (GameLogic.difficulty * 50 + 300) + LocalizedStrings.getText(32));
                    GameLogic.score += 300 + GameLogic.difficulty * 50;
                } else {
                    GameLogic.game.gameScreen.showMessage(LocalizedStrings.getText(33), "");
                }
            }
        }
        // While sfxOn is set the scene is frozen, pending actions included, but it is still drawn.
        if (!GameLogic.sfxOn) stage.act(d);
        stage.draw();
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        // Resets labels and opacity in case the screen is shown again mid-message.
        panel.scoreLabel.setText(null);
        panel.hitLabel.setText(null);
        panel.addAction(Actions.fadeIn(0f));
        // Keeps the Android back key from reaching the system so the stage receives it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(stage);
        game.playBackgroundMusic();
    }
}
