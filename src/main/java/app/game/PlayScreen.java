/*
 * Runs one level of a shooting game on a scene2d stage. The constructor picks a background and
 * derives the bird limit, spawn position and six collection goals from the level number. It then
 * builds the HUD, pause button, result and failure dialogs, a message banner and a mission panel
 * that fades in and hides itself. A stage-wide touch listener turns each accepted touch into one
 * shot, scores and disables the bird under it, and queues GameRunnable when the last round is
 * spent. Misses reported through onMiss cost lives and block input on the third, and
 * allGoalsReached raises one notification per goal and can unlock the next level in stored
 * preferences. render watches gameEnded and, once per end, schedules the completion task or slides
 * in the failure dialog, and it stops all actor updates while paused.
 */
package app.game;

import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.localization.FloatingLabel;
import app.localization.LocalizedStrings;
import app.effects.Bird2;
import app.effects.ScorePopup;
import app.effects.ViewfinderEffect;
import app.menu.ActionClickListener;
import app.menu.DelayedShowTask;
import app.menu.FlyingIcon;
import app.menu.ItemPanel;
import app.menu.MenuButtonListener;
import app.menu.MessageBanner;
import app.menu.MoreGamesPanel;
import app.menu.HoverListener;
import app.menu.InfoPanel;
import app.menu.PauseDialog;
import app.menu.PausePanel;
import app.menu.RowLayout;
import app.menu.StatsPanel;
import app.menu.VisibilityToggle;
import app.localization.GameButton;
import app.settings.GameSettings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.velveno.duckhunt.AndroidLauncher;

public final class PlayScreen extends BaseScreen
{

    // ── Level data ────────────────────────────────────────────────────────
    public final int   levelNumber;
    /**
     * While true, render skips stage.act and the touch handler ignores shots.
     */
    public boolean     paused          = false;
    /**
     * Once set, render runs its end-of-level branch a single time, guarded by endHandled, and both
     * the touch handler and onMiss stop reacting.
     */
    public boolean     gameEnded        = false;
    /**
     * Starts true, so shots and misses are ignored until other code clears it; onMiss sets it back
     * to true on the third miss.
     */
    public boolean     inputBlocked     = true;
    /**
     * Latch that keeps render from scheduling the completion or failure handling more than once
     * per ended game.
     */
    public boolean     endHandled       = false;

    // ── Ammo / score ──────────────────────────────────────────────────────
    public int    shotsRemaining    = 12;
    public int    maxShots   = 12;
    public int    birdsKilled       = 0;
    /**
     * Three lives match the imgLife3 image the HUD starts with; onMiss swaps in imgLife2, imgLife1
     * and imgLife0 as they drop.
     */
    public int    lives             = 3;
    public int    starCount           = 0;
    public int    diamondCount        = 0;
    public int    bagCount            = 0;
    public int    helmetCount         = 0;
    public int    duckCount           = 0;
    public int    goldDuckCount       = 0;
    /**
     * Targets for the six collected counts above, filled from the level switch in the constructor;
     * a goal of 0 gets no row in the mission panel and always counts as met.
     */
    public int     starGoal = 0;
    public int     diamondGoal = 0;
    public int     bagGoal = 0;
    public int     helmetGoal = 0;
    public int     duckGoal = 0;
    public int     goldDuckGoal = 0;

    public int             birdsSpawned      = 0;
    public int             missCount         = 0;
    /**
     * One-way latches set by allGoalsReached so that each goal's notification appears only once
     * per level.
     */
    public boolean          starGoalMet;
    public boolean          diamondGoalMet;
    public boolean          bagGoalMet;
    public boolean          helmetGoalMet;
    public boolean          duckGoalMet;
    public boolean          goldDuckGoalMet;
    /**
     * Within this class it is only set and cleared inside the touch handler, to queue GameRunnable
     * on the shot that empties the magazine.
     */
    public boolean         levelGoalReached;
    public boolean         levelCompleted;
    public boolean         levelFailed;

    // ── UI actors ─────────────────────────────────────────────────────────
    public final  StatsPanel hud;
    public final Image  pauseButton;
    public final PauseDialog pauseMenu;
    public final PausePanel   resultDialog;
    public final ItemPanel       modeDialog;
    public final MoreGamesPanel      introPanel;
    public final MessageBanner    messagePanel;
    public final Image     exitBackground;

    // ── Spawn config ──────────────────────────────────────────────────────
    public float  spawnX;
    /**
     * Derived from the level number in the constructor: 5 for levels 1–2, 6 for level 3, 7 for
     * levels 4–5 and any level below 1, 10 for 6–10, 11 for 11–15, 13 for 16–20 and 12 above 20.
     */
    public final int    maxBirds;

    // ── Platform handles ──────────────────────────────────────────────────
    public final GameSettings settings;
    public final AndroidLauncher   launcher;

    /**
     * Builds the whole level before it is shown. Field initializers and the touch-listener block
     * run first, right after super(g), and the body then creates actors in the order the stage
     * will draw them, background first. It also stores itself in DuckHuntGame.playScreen, so that
     * static handle points at the most recently constructed level.
     */
    public PlayScreen(final DuckHuntGame g, final int level)
    {
        super(g);
        // Takes the launcher and a freshly loaded settings object from the game instance g.
        launcher       = g.launcher;
        settings = g.appSettings.load();
        levelNumber    = level;
        DuckHuntGame.playScreen    = this;

        game       = g;
        // Resets counters and goals to the same values as the field initializers; the goal values
        // are overwritten below from the level switch.
        shotsRemaining       = 12;
        maxShots      = 12;
        birdsKilled          = 0;
        lives                = 3;
        starCount              = 0;
        diamondCount           = 0;
        bagCount               = 0;
        helmetCount            = 0;
        duckCount              = 0;
        goldDuckCount          = 0;
        starGoal                 = 0;
        diamondGoal              = 0;
        bagGoal                  = 0;
        helmetGoal               = 0;
        duckGoal                 = 0;
        goldDuckGoal             = 0;
        final Group bg = new Group();
        // The background group covers the camera area minus the left and right safe insets and the
        // bottom inset, with its top edge at the camera top.
        bg.setBounds(
            DuckHuntGame.safeInsetX, DuckHuntGame.safeInsetY,
            DuckHuntGame.cameraWidth - 2f * DuckHuntGame.safeInsetX,
            DuckHuntGame.cameraHeight - DuckHuntGame.safeInsetY);
        // The background group is the first actor this constructor adds, so it sits low in the
        // draw order; disabling touch keeps the touch handler's hit tests from ever landing on it.
        bg.setZIndex(0);
        bg.setTouchable(Touchable.disabled);
        stage.addActor(bg);
        // MathUtils.random(1, 3) is inclusive at both ends, so one of three background textures is
        // picked each time a level is built.
        final int bgIndex = MathUtils.random(1, 3);
        final Image bImg = new Image(Assets.getTexture(
            "images/backgroundPlay" + bgIndex + ".png"));
        bImg.setBounds(0, 0, bg.getWidth(), bg.getHeight());
        bg.addActor(bImg);
        // ── Level difficulty + goal config ───────────────────────────
        maxBirds  = level == 1 || level == 2 ? 5 :
                level == 3 ? 6: level <= 5 ? 7 : level <= 10 ? 10 : level <= 15 ? 11 : level <= 20 ? 13 : 12;
        // ── Per-level goals ───────────────────────────────────────────
        spawnX = 200+6*level;
        // Levels that leave them unset keep a helmet goal of 20 and a gold duck goal of 10
        int  L_strong=0, L_diamond=0, L_giftBox=0, L_shield=20, L_bird=0, L_poison=10;
        // spawnX, set just above, is 200 plus 6 per level, e.g. 206 for level 1 and 320 for level
        // 20. Each case overrides only some of the six defaults, and any variable it leaves alone
        // keeps its default. For example, level 8 sets no shield or gift-box value, so it ends
        // with a helmet goal of 20 and a bag goal of 0, and level 18 sets no poison value, so it
        // needs 10 gold ducks.
        switch (level)
        {
            case 1 : L_shield=0; L_strong=0; L_diamond=0; L_bird=10; L_poison=2; break;
            case 2 : L_diamond=0; L_strong=1; L_poison=0; L_giftBox=5; L_bird=20; L_shield=0; break;
            case 3 : L_strong=0; L_shield=5; L_diamond=5; L_bird=0; L_poison=4; break;
            case 4 : L_shield=15; L_bird=25; L_strong=3; L_diamond=3; L_poison=0; break;
            case 5 : L_strong=0; L_diamond=0; L_shield=5; L_giftBox=10; L_bird=25; L_poison=4; break;
            case 6 : L_strong=4; L_shield=10; L_diamond=3; L_poison=5; L_bird=0; break;
            case 7 : L_diamond=0; L_bird=0; L_shield=10; L_poison=0; L_giftBox=15; L_strong=7; break;
            case 8 : L_strong=0; L_bird=50; L_diamond=10; L_poison=0; break;
            case 9 : L_diamond=0; L_bird=0; L_shield=15; L_poison=7; L_strong=0; L_giftBox=15; break;
            case 10: L_shield=15; L_diamond=5; L_poison=0; L_bird=50; L_giftBox=15; L_strong=3; break;
            case 11: L_diamond=10; L_poison=5; L_bird=0; L_giftBox=20; L_shield=15; L_strong=0; break;
            case 12: L_diamond=0; L_bird=50; L_shield=15; L_strong=7; L_poison=0; break;
            case 13: L_shield=0; L_diamond=5; L_strong=6; L_poison=3; L_bird=0; break;
            case 14: L_strong=0; L_diamond=0; L_bird=50; L_giftBox=20; L_shield=10; L_poison=7; break;
            case 15: L_bird=75; L_diamond=5; L_shield=10; L_strong=7; L_poison=5; break;
            case 16: L_diamond=0; L_shield=15; L_bird=100; L_strong=0; L_poison=0; L_giftBox=25; break;
            case 17: L_bird=0; L_diamond=12; L_shield=18; L_poison=9; L_strong=0; break;
            case 18: L_diamond=0; L_bird=50; L_strong=6; L_giftBox=20; L_shield=0; break;
            case 19: L_strong=0; L_bird=0; L_diamond=10; L_poison=0; L_giftBox=25; break;
            case 20: L_bird=150; L_diamond=5; L_poison=0; L_giftBox=30; L_strong=5; break;
            // Levels outside 1–20 clear every goal, so allGoalsReached is true from the start and
            // the mission panel gets no rows.
            default: L_shield=0; L_strong=0; L_diamond=0; L_bird=0; L_poison=0; break;
        }
        // The local names map onto the fields as strong to star, diamond to diamond, giftBox to
        // bag, shield to helmet, bird to duck and poison to gold duck.
        starGoal   = L_strong;
        diamondGoal    = L_diamond;
        bagGoal   = L_giftBox;
        helmetGoal = L_shield;
        duckGoal  = L_bird ;
        goldDuckGoal    = L_poison;
        // ── Build HUD Stats ─────────────────────────────────────────
        StatsPanel ins = new StatsPanel();
        // coinTarget holds the HUD-local centre of the coin icon and is set further down to the
        // same point the icon is placed on.
        ins.coinTarget = new Vector2();
        ins.level              = this;
        ins.setWidth(DuckHuntGame.cameraWidth - 2 * DuckHuntGame.safeInsetX);
        ins.setHeight(DuckHuntGame.cameraHeight -  DuckHuntGame.safeInsetY);
        ins.setOrigin(Align.center);
        // The HUD is the camera width minus both side insets, centred horizontally with its bottom
        // on the bottom inset, so every widget below uses HUD-local coordinates.
        ins.setPosition(DuckHuntGame.cameraWidth /2, DuckHuntGame.safeInsetY
        ,Align.bottom);
// ── row-0 widgets ––  direct children ––––––––––––––––––---------------

        Group iconPanel=new Group();
        ins.iconLayer=iconPanel;
        // The icon row is laid out at 550×60 and scaled by DuckHuntGame.scale around its top edge,
        // so it shrinks toward the top centre of the HUD instead of toward a corner.
        iconPanel.setSize(550, 60);
        iconPanel. setPosition(ins.getWidth()/2, ins.getHeight() - 5,
            Align.top);
        iconPanel.setOrigin(Align.top);
        iconPanel.setScale(DuckHuntGame.scale);
        ins.addActor(iconPanel);
        ins.bulletRow = new WidgetGroup();
        // The bullet row sits 10 units in from the HUD's bottom-left corner and scales from its
        // left edge.
        ins.bulletRow.setPosition(10, 10, Align.bottomLeft);
        ins.bulletRow.setOrigin(Align.left);
        ins.bulletRow.setScale(DuckHuntGame.scale);
        ins.addActor(ins.bulletRow);
        // Vertical centre of the icon row; every icon and count label is centred on it.
        final float y1 = iconPanel.getHeight()/2;
        ins.starIcon = new Image(Assets.getRegion("iconStar"));
        ins.starIcon.setSize(50, 50);
        ins.starIcon.setOrigin(Align.center);
        // Icons sit at x = 0, 110, 220, 330, 440 and 550, so the first and last are centred on the
        // two ends of the 550-wide row.
        ins.starIcon.setPosition(0, y1, Align.center);
        ins.diamondIcon = new Image(Assets.getRegion("iconDiamond"));
        ins.diamondIcon.setSize(50, 50);
        ins.diamondIcon.setOrigin(Align.center);
        ins.diamondIcon.setPosition(110, y1, Align.center);
        ins.bagIcon = new Image(Assets.getRegion("iconBag"));
        ins.bagIcon.setSize(50, 50);
        ins.bagIcon.setOrigin(Align.center);
        ins.bagIcon.setPosition(220, y1, Align.center);
        ins.helmetIcon = new Image(Assets.getRegion("iconHelmet"));
        ins.helmetIcon.setSize(50, 50);
        ins.helmetIcon.setOrigin(Align.center);
        ins.helmetIcon.setPosition(330, y1, Align.center);
        ins.duckIcon = new Image(Assets.getRegion("iconDuck"));
        ins.duckIcon.setSize(50, 50);
        ins.duckIcon.setOrigin(Align.center);
        ins.duckIcon.setPosition(440, y1, Align.center);
        ins.goldDuckIcon = new Image(Assets.getRegion("iconGoldDuck"));
        ins.goldDuckIcon.setSize(50, 50);
        ins.goldDuckIcon.setOrigin(Align.center);
        ins.goldDuckIcon.setPosition(550, y1, Align.center);
        iconPanel.addActor(ins.starIcon);
        iconPanel.addActor(ins.diamondIcon);
        iconPanel.addActor(ins.bagIcon);
        iconPanel.addActor(ins.helmetIcon);
        iconPanel.addActor(ins.duckIcon);
        iconPanel.addActor(ins.goldDuckIcon);
        ins.starLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        ins.starLabel.initText();
        // Each count label ends 5 units left of its icon and is right-aligned there, so longer
        // numbers grow leftward instead of running into the icon.
        ins.starLabel.setPosition(ins.starIcon.getX(Align.left) - 5, y1, Align.right);
        ins.diamondLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        ins.diamondLabel.initText();
        ins.diamondLabel.setPosition(ins.diamondIcon.getX(Align.left) - 5, y1,
            Align.right);
        ins.bagLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        ins.bagLabel.initText();
        ins.bagLabel.setPosition(ins.bagIcon.getX(Align.left) - 5, y1,
            Align.right);
        ins.helmetLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        ins.helmetLabel.initText();
        ins.helmetLabel.setPosition(ins.helmetIcon.getX(Align.left) - 5, y1,
            Align.right);
        ins.duckLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        ins.duckLabel.initText();
        ins.duckLabel.setPosition(ins.duckIcon.getX(Align.left) - 5, y1,
            Align.right);
        ins.ammoLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        ins.ammoLabel.initText();
        // The sixth label, ammoLabel, is placed beside the gold-duck icon in the same way as the
        // five labels before it.
        ins.ammoLabel.setPosition(ins.goldDuckIcon.getX(Align.left) - 5, y1,
            Align.right);
        iconPanel.addActor(ins.starLabel);
        iconPanel.addActor(ins.diamondLabel);
        iconPanel.addActor(ins.bagLabel);
        iconPanel.addActor(ins.helmetLabel);
        iconPanel.addActor(ins.duckLabel);
        iconPanel.addActor(ins.ammoLabel);
        ins.coinIcon = new Image(Assets.getRegion("iconCoin"));
        ins.coinIcon.setSize(50, 50);
        ins.coinIcon.setOrigin(Align.center);
        // Using half the icon's size keeps the whole 50×50 coin image inside the HUD, 5 units from
        // the right edge and 10 below the top.
        ins.coinIcon.setPosition(ins.getWidth() - ins.coinIcon.getWidth() / 2 - 5,
            ins.getHeight() - ins.coinIcon.getHeight() / 2 - 10,
            Align.center);
        (ins.coinTarget).set(ins.getWidth() - ins.coinIcon.getWidth() / 2 - 5,ins.getHeight() - ins.coinIcon.getHeight() / 2 - 10);
        ins.coinLabel = new FloatingLabel("0", new Label.LabelStyle(Assets.hudFont, Color.WHITE));
        // Unlike the row labels, the coin label skips initText and gets explicit right alignment
        // before it is placed just left of the coin icon.
        ins.coinLabel.applyAlignment(Align.right,Align.right);
        ins.coinLabel.setPosition(ins.coinIcon.getX(Align.left) -5,ins.coinIcon.getY(Align.center),
            Align.right);
        ins.addActor(ins.coinIcon);
        ins.addActor(ins.coinLabel);
        // bonusIcon shows the lives image; it starts on imgLife3 to match lives = 3, and onMiss
        // replaces its drawable as lives fall.
        ins.bonusIcon = new Image(Assets.getRegion("imgLife3"));
        final Image extraIcon=ins.bonusIcon;
        // Unlike the icon row, this image is sized by multiplying by scale rather than through
        // setScale, and it is anchored by its bottom-right corner 10 units in.
        extraIcon.setWidth(180 * DuckHuntGame.scale);
        extraIcon.setHeight(54 * DuckHuntGame.scale);
        extraIcon.setOrigin(Align.right);
        extraIcon.setPosition(+ins.getWidth()- 10 ,
            10, Align.bottomRight);
        ins.addActor(extraIcon);
        hud = ins;
        // The HUD is display only; with touch disabled, stage.hit in the touch handler passes
        // through it to the birds underneath.
        hud.setTouchable(Touchable.disabled);
        stage.addActor(hud);
        pauseButton=new Image(Assets.getRegion("btHeaderPause"));
        pauseButton.setWidth(50 * DuckHuntGame.scale);
        pauseButton.setHeight(50 * DuckHuntGame.scale);
        pauseButton.setOrigin(Align.center);
        // Centred 5 units right of the left safe inset and 10 below the camera top, using half of
        // its scaled size.
        pauseButton.setPosition(pauseButton.getWidth()/2 + 5
            +  DuckHuntGame.safeInsetX, DuckHuntGame.cameraHeight - pauseButton.getHeight()/2-10,
                                Align.center);
        // The touch handler skips any hit actor with this name, so tapping pause does not also
        // fire a shot.
        pauseButton.setName("btPause");
        pauseButton.addListener(new ActionClickListener(this,4));
        stage.addActor(pauseButton);
        // Full-camera overlay that stays hidden until onMiss shows it and brings it to the front
        // on the third miss.
        exitBackground=new Image(
            Assets.getTexture("images/backgroundExit.png"));
        exitBackground.setBounds(0, 0, DuckHuntGame.cameraWidth,
            DuckHuntGame.cameraHeight);
        exitBackground.setVisible(false);
        stage.addActor(exitBackground);
        final PauseDialog p1=new PauseDialog();
        p1.game=g;
        p1.playScreen=this;
        p1.state=2;
        p1.buildLayout();
        pauseMenu=p1;
        pauseMenu.setScale(DuckHuntGame.scale);
        stage.addActor(pauseMenu);
        final PausePanel resultPanel=new PausePanel();
        resultPanel.level = this;
        resultPanel.setWidth(500);
        resultPanel.setHeight(400);
        resultPanel.setOrigin(Align.left);
        // The result panel starts 350 units plus half its height above the camera top, out of
        // view, left-anchored 30×scale right of the horizontal centre.
        resultPanel.setPosition(DuckHuntGame.cameraWidth / 2f +
                DuckHuntGame.scale * 30f,
            DuckHuntGame.cameraHeight + resultPanel.getHeight() / 2 + 350,
            Align.left);
        // Background image
        final Image resultDialogBackground = new Image(Assets.getTexture("images/normalBg.png"));
        resultDialogBackground.setBounds(0, 0, resultPanel.getWidth(), resultPanel.getHeight());
        // Stars image (top)
        final Image resultDialogStarsImage = new Image(Assets.getRegion("3stars"));
        // The stars image is centred on the panel's top edge, so half of it overhangs above the
        // panel.
        resultDialogStarsImage.setPosition(resultPanel.getWidth() / 2, resultPanel.getHeight(), Align.center);
        // Buttons at bottom
        final Image resultDialogPlayButton = new Image(Assets.getRegion("btMenu"));
        resultPanel.playIcon=resultDialogPlayButton;
        // The three buttons share a baseline 20 units up: the first ends 110 left of centre, the
        // second is centred and the third starts 110 right of centre.
        resultDialogPlayButton.setPosition(resultPanel.getWidth() / 2 - 110, 20, Align.bottomRight);
        resultDialogPlayButton.addListener(new HoverListener(resultPanel,g,0 ));
        final Image resultDialogReplayButton = new Image(Assets.getRegion("btRestart"));
        resultPanel.menuIcon=resultDialogReplayButton;
        resultDialogReplayButton.setPosition(resultPanel.getWidth() / 2,20,
                                                Align.bottom );
        resultDialogReplayButton.addListener(new MenuButtonListener(resultPanel,g,level,0));
        final Image resultDialogShopButton = new Image(Assets.getRegion("btNextLevel"));
        resultPanel.shopIcon=resultDialogShopButton;
        resultDialogShopButton.setPosition(resultPanel.getWidth() / 2 + 110, 20, Align.bottomLeft);
        resultDialogShopButton.addListener(new MenuButtonListener(resultPanel,g,level,1));
        final FloatingLabel resultDialogHeaderLabel =
            new FloatingLabel(
            LocalizedStrings.getText(10),
            new Label.LabelStyle(Assets.font, Assets.messageColor));
        resultDialogHeaderLabel.layout(60 + 5, resultPanel.getWidth(),
            resultPanel.getWidth() / 2, resultPanel.getHeight() * 0.55f, 20f);
        resultDialogHeaderLabel.setTouchable(Touchable.disabled);
       resultPanel.addActor(resultDialogBackground);
        resultPanel.addActor(resultDialogStarsImage);
        resultPanel.addActor(resultDialogPlayButton);
        resultPanel.addActor(resultDialogReplayButton);
        resultPanel.addActor(resultDialogShopButton);
        resultPanel.addActor(resultDialogHeaderLabel);
        resultDialog = resultPanel;
        resultDialog.setScale(DuckHuntGame.scale);
        stage.addActor(resultDialog);
        // Failure dialog, built like the result panel and parked at the same off-screen spot above
        // the camera; render slides it into view when levelFailed is set.
        final ItemPanel popupInfo=new ItemPanel();
        popupInfo.level = this;
        popupInfo.setWidth(500);
        popupInfo.setHeight(400);
        popupInfo.setOrigin(Align.left);
        popupInfo.setPosition(DuckHuntGame.cameraWidth / 2f +
                DuckHuntGame.scale * 30f,
            DuckHuntGame.cameraHeight + popupInfo.getHeight() / 2 + 350,
            Align.left);
        // Background image
        final Image descriptionBackground = new Image(Assets.getTexture("images/normalBg.png"));
        descriptionBackground.setBounds(0, 0, popupInfo.getWidth(), popupInfo.getHeight());
        // Two 260×85 buttons on btNormal backgrounds, centred horizontally at 48% and 20% of the
        // panel height.
        final GameButton descriptionItem=new GameButton(
            260,85,
            new Image(Assets.getRegion("btNormal")),
            new FloatingLabel
                (LocalizedStrings.getText(11),
                 new Label.LabelStyle(Assets.font, Color.BLACK)),60,20);
        descriptionItem.addListener(new HoverListener(popupInfo,g,1));
        popupInfo.itemSlot=descriptionItem;
        popupInfo.itemSlot.setPosition(popupInfo.getWidth()/2,popupInfo.getHeight()*.48f
            ,Align.center);
        final GameButton  descriptionExtra=new GameButton(
            260,85,
            new Image(Assets.getRegion("btNormal")),
            new FloatingLabel
                (
                    LocalizedStrings.getText(13),
                    new Label.LabelStyle(Assets.font, Color.BLACK)),60,20);
        descriptionExtra.addListener(
            new MenuButtonListener(popupInfo,g,level,2));
        popupInfo.extraSlot=descriptionExtra;
        popupInfo.extraSlot.setPosition(popupInfo.getWidth()/2,popupInfo.getHeight()*.2f
            ,Align.center);
        // Header label
    final FloatingLabel introHeaderLabel =
            new FloatingLabel(
           LocalizedStrings.getText(9),
            new Label.LabelStyle(Assets.font, Assets.messageColor));
        introHeaderLabel.layout(60 + 5, popupInfo.getWidth(),
            popupInfo.getWidth() / 2, popupInfo.getHeight() * 0.85f, 20f);
        introHeaderLabel.setTouchable(Touchable.disabled);
        popupInfo.addActor(descriptionBackground);
        popupInfo.addActor(descriptionExtra);
        popupInfo.addActor(descriptionItem);
        popupInfo.addActor(introHeaderLabel);
                modeDialog= popupInfo;
        modeDialog.setScale(DuckHuntGame.scale);
        stage.addActor(modeDialog);
       // render shows this panel together with the failure dialog when a level is failed.
       introPanel=new MoreGamesPanel(g);
        introPanel.setScale(DuckHuntGame.scale);
        stage.addActor(introPanel);
        // Centred banner that stays hidden and untouchable until showMessage is called on it, as
        // onMiss does with the game-over text.
        MessageBanner messageGroup = new MessageBanner();
        messageGroup.level        = this;
        messageGroup.setWidth(750);
        messageGroup.setHeight(100);
        messageGroup.setOrigin(Align.center);
        messageGroup.setPosition(DuckHuntGame.cameraWidth
             / 2,
           DuckHuntGame.cameraHeight / 2f ,
            Align.center);
        // Background image (messageBg)
        Image messageBackground = new Image(Assets.getRegion("messageBg"));
        messageBackground.setBounds(0, 0, messageGroup.getWidth(), messageGroup.getHeight());
        messageGroup.message = new FloatingLabel(
            "",
            new Label.LabelStyle(Assets.font, Color.WHITE));
        messageGroup.message.layout(60, messageGroup.getWidth(),
            messageGroup.getWidth() / 2,
            messageGroup.getHeight() / 2f,20f);
        messageGroup.message.setTouchable(Touchable.disabled);
        // Add actors to group
        messageGroup.addActor(messageBackground);
        messageGroup.addActor(messageGroup.message);
        messageGroup.setVisible(false);
        messagePanel=messageGroup;
        this. messagePanel.setScale(DuckHuntGame.scale);
        this. messagePanel.setTouchable(Touchable.disabled);
        stage.addActor(this. messagePanel);
        // Mission panel listing each active goal; it is untouchable, so it never absorbs a shot
        // while it is on screen.
        final  RowLayout rowLayout=new RowLayout();
        rowLayout.level = this;
        rowLayout.setWidth(500);
        rowLayout.setHeight(400);
        rowLayout.setOrigin(Align.center);
        rowLayout.setPosition(
            DuckHuntGame.cameraWidth / 2f,
            DuckHuntGame.cameraHeight / 2f ,
            Align.center);
        final Image piDialogBackground = new Image(Assets.getTexture("images/missionBg.png"));
        piDialogBackground.setBounds(0, 0, rowLayout.getWidth(), rowLayout.getHeight());
        final FloatingLabel piHeaderLabel =
            new FloatingLabel(
            LocalizedStrings.getText(6),
            new Label.LabelStyle(Assets.font, Assets.messageColor));
        piHeaderLabel.layout(60 + 5, rowLayout.getWidth(),
            rowLayout.getWidth() / 2, rowLayout.getHeight() * 0.85f, 20f);
        piHeaderLabel.setTouchable(Touchable.disabled);
       rowLayout.addActor(piDialogBackground);
        rowLayout.addActor(piHeaderLabel);
        rowLayout.setVisible(false);
        rowLayout.setScale(DuckHuntGame.scale);
        rowLayout.setTouchable(Touchable.disabled);
        stage.addActor( rowLayout);
        // toFront lifts the mission panel above every actor already on the stage.
        rowLayout.toFront();
        // rows counts the goals above zero; e.g. level 1 has a duck goal of 10 and a gold-duck
        // goal of 2, giving 2 rows.
        int rows=starGoal>0?1:0;
        rows+=diamondGoal>0? 1:0;
        rows+=bagGoal>0? 1:0;
        rows+=helmetGoal>0? 1:0;
        rows+=duckGoal>0? 1:0;
        rows+=goldDuckGoal>0? 1:0;
        // i runs from 1 to rows to match the 1-based iconNameAt, and rowHeight(rows, i) supplies
        // the vertical centre for both the icon and its text.
        for(int i=1;i<=rows;i++){
            final Image icon=new Image(Assets.getRegion(iconNameAt(i)));
            icon.setSize(55,55);
            icon.setPosition( rowLayout.getWidth()*.1f,rowLayout.rowHeight(rows,i),Align.center);
            // Text starts at 20% of the panel width and may use 70% of it, leaving room for the
            // 55×55 icon centred at 10%.
            final float availableTextWidth = rowLayout.getWidth() * 0.70f;
            final float textX = rowLayout.getWidth()*.20f;
            // Each row's text follows the same pattern as showNotification: a leading string, the
            // goal number, then an item-specific string; ducks and gold ducks use a different
            // leading string from the other four items.
            final FloatingLabel lbl = new FloatingLabel(
                iconNameAt(i).equals("iconStar") ? LocalizedStrings.getText(35)+starGoal+LocalizedStrings.getText(42):
                iconNameAt(i).equals("iconDiamond") ? LocalizedStrings.getText(35)+diamondGoal+LocalizedStrings.getText(41):
                iconNameAt(i).equals("iconBag") ? LocalizedStrings.getText(35)+bagGoal+LocalizedStrings.getText(40):
                iconNameAt(i).equals("iconHelmet") ? LocalizedStrings.getText(35)+helmetGoal+LocalizedStrings.getText(39):
                iconNameAt(i).equals("iconDuck") ? LocalizedStrings.getText(34)+duckGoal+LocalizedStrings.getText(37):
                iconNameAt(i).equals("iconGoldDuck") ? LocalizedStrings.getText(34)+goldDuckGoal+LocalizedStrings.getText(38):
                "",
                new Label.LabelStyle(Assets.font, Color.BLACK));
            lbl.layoutAligned(
                42+1,
                availableTextWidth,
                textX,
                rowLayout.rowHeight(rows,i),
                Align.left,
                Align.left,
                0f
            );
            rowLayout.addActor(icon);
            rowLayout.addActor(lbl);
        }
        // The panel is on screen for about 3.5 seconds: VisibilityToggle 0 runs, a 0.5-second
        // fade-in plays, the panel holds for 3 seconds, then VisibilityToggle 1 runs. These are
        // stage actions, so they freeze while the game is paused.
        rowLayout.addAction(Actions.sequence(
            Actions.run(new VisibilityToggle(rowLayout,0)),
            Actions.fadeIn(0.5f),
            Actions.delay( 3f),
            Actions.run(new VisibilityToggle(rowLayout,1))

         ));
        addSafeAreaBars();

    }

    // ══════════════════════════════════════════════════════════════════════════
    //  INPUT  – each accepted touch fires one round at the bird under it
    // ══════════════════════════════════════════════════════════════════════════
    {
        // Java runs this instance initializer right after super(g) returns and before the
        // constructor body, so the listener is attached before any actor exists. Because it sits
        // on the stage root, touches bubble up to it from whatever actor they land on, including
        // buttons.
        stage.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float sx, float sy,
                                     int pointer, int button)
            {
                // Returning true even for an ignored touch marks it as handled, so this listener
                // also receives that gesture's drag and touchUp events.
                if (gameEnded || paused || inputBlocked) return true;

                // Ignore touches on unnamed actors and on the HUD pause button
                Actor hit = stage.hit(sx, sy, true);
                // A null hit is not ignored: a touch on empty sky still counts as a shot and
                // spends a round. Only touchable actors are hit-tested, so the untouchable HUD,
                // banner, mission panel and already-shot birds never block or absorb a shot.
                if (hit != null && (hit.getName() == null
                    || hit.getName().equals("btPause"))) return true;

                // ── Out of ammo ─────────────────────────────────────
                if (shotsRemaining <= 0)
                {
                    // With no rounds left, only the loss sound plays; no round is spent and no
                    // viewfinder effect appears.
                    if (GameSettings.isSoundOn() && Assets.shootLossSound      != null) Assets.shootLossSound     .play();                    return true;
                }

                // Shot accepted
                Actor hitActor = stage.hit(sx, sy, true);
                // This repeats the first hit test with the same coordinates, so a non-null result
                // is a named actor other than btPause, normally a bird named in spawnBirds.
                if (hitActor != null)
                {

                    Bird2 b = (Bird2) hitActor;
                    // Points by type: Normal 100, Gold 250, Bag 100, GiftBox 100; a Shield bird
                    // shows +50 per absorbed hit and scores 100 once it has no shield left.
                    if (b.type== Bird2.BirdType.Normal)
                    {
                        b. addScore( 100);

                        b.getStage().addActor(new ScorePopup("+100", b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2));
                        // A bird marked Shot and made untouchable cannot be scored twice, because
                        // stage.hit skips actors with touch disabled.
                        b.state = Bird2.BirdState.Shot;
                        b.setTouchable(Touchable.disabled);
                    } else if (b.type== Bird2.BirdType.Gold)
                    {
                        b. addScore( 250);

                        b.getStage().addActor(new ScorePopup("+250", b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2));
                        b.state = Bird2.BirdState.Shot;
                        b.setTouchable(Touchable.disabled);
                    } else if (b.type== Bird2.BirdType.Bag)
                    {
                        b. addScore( 100);
                        // Collect like a normal bird and award 100 points
                            b.getStage().addActor(new ScorePopup("+100", b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2));
                        b.state = Bird2.BirdState.Shot;
                        b.setTouchable(Touchable.disabled);
                    } else if (b.type== Bird2.BirdType.GiftBox)
                    {
                       b. addScore( 100);
                        b.getStage().addActor(new ScorePopup("+100", b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2));
                        b.state = Bird2.BirdState.Shot;
                        b.setTouchable(Touchable.disabled);
                    } else if (b.type== Bird2.BirdType.Shield)
                    {
                        // While shieldHits is above zero the bird stays touchable; e.g. a bird
                        // with 2 shield hits takes three shots, showing +50, +50 and then +100.
                        if (b.shieldHits> 0)
                        {
                            // A shielded bird loses one shield and drops a coin instead of dying
                            b.shieldHits =b.shieldHits- 1;
                            float x = b.getX(Align.center);
                            float y = b.getY(Align.center);
                            final PlayScreen birdLevel = b.level;

                            // The coin starts at the bird's centre, goes onto the level's stage
                            // and is scaled like the rest of the UI.
                            FlyingIcon icon = new FlyingIcon(birdLevel, x, y, "iconCoin", 50);
                            icon.setScale(DuckHuntGame.scale);

                            birdLevel.stage.addActor(icon);
                            // The shield branch is the only place this handler checks the goals; a
                            // true result stores the next level and schedules RevealMessageTask
                            // two seconds later on libGDX's Timer.
                            if (birdLevel.allGoalsReached())
                            {
                                birdLevel.unlockNextLevel();
                                Timer.schedule(new RevealMessageTask(birdLevel), 2f);
                            }
                            b.getStage().addActor(new ScorePopup("+50", b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2));
                            // Each absorbed hit raises scaleFactor by half, e.g. 1 to 1.5 to 2.25
                            // after two hits, and clearing the action list drops whatever the bird
                            // had queued.
                            b.scaleFactor *= 1.5f;
                            b.getActions().clear();
                            // flagged moves from 0 to 1 on the first absorbed hit and stays 1
                            // after that.
                            if (b.flagged == 0)
                            {

                                b.flagged = 1;
                            }
                        } else
                        {
                       b. addScore( 100);

                            b.getStage().addActor(new ScorePopup("+100", b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2));
                            b.state = Bird2.BirdState.Shot;
                            b.setTouchable(Touchable.disabled);
                        }
                    }
                }
                // Every accepted shot uses one round, hit or miss
                shotsRemaining--;
                // The pump sound and the viewfinder effect at the touch point play for hits and
                // misses alike.
                if (GameSettings.isSoundOn()&&Assets.shootPumpSound!=null)Assets.shootPumpSound.play();
                stage.addActor(new ViewfinderEffect(sx, sy));
                if (shotsRemaining == 0)
                {
                    // The round that empties the magazine raises levelGoalReached, and the next
                    // check clears it at once. GameRunnable is therefore queued exactly once, half
                    // a second after the last shot. Later touches stop at the empty-ammo check
                    // until GameRunnable reloads.
                    levelGoalReached=true;
                }

                if(shotsRemaining==0&&levelGoalReached){
                    levelGoalReached=false;
                    // GameRunnable gets this screen and 0 and runs after 0.5 seconds of stage
                    // time, so the wait stretches if the game is paused in between.
                    stage.addAction(Actions.sequence(Actions.delay( 0.5f),Actions.run( new GameRunnable(PlayScreen. this,0))));

                }
                return true;
            }
        });

    }

    /** Shows a notification for each goal newly reached and reports whether every goal is met. */
    public final boolean   allGoalsReached()
    {
        // Each check needs a goal above zero, so items without a goal never notify, and the Met
        // latch stops a goal that stays reached from notifying again on later calls. E.g. on level
        // 1 with duckCount 10 and goldDuckCount 1, the duck notification shows once and the method
        // returns false.
        if ( (starCount           ) >= starGoal&&!starGoalMet&&starGoal>0){
            showNotification("iconStar");
        starGoalMet=true;}
        if ( (diamondCount         ) >= diamondGoal       &&!diamondGoalMet&&diamondGoal>0)   {
            showNotification("iconDiamond");
            diamondGoalMet=true;}
        if ( (bagCount            ) >= bagGoal&&!bagGoalMet&&bagGoal>0)   {
            showNotification("iconBag");
            bagGoalMet=true;}
        if ( (helmetCount          ) >= helmetGoal        &&!helmetGoalMet&&helmetGoal>0) {
            showNotification("iconHelmet");
            helmetGoalMet=true;}
        if ((duckCount            ) >= duckGoal&&!duckGoalMet&&duckGoal>0)   {
            showNotification("iconDuck");
            duckGoalMet=true;

        }
        if ((goldDuckCount      ) >= goldDuckGoal &&!goldDuckGoalMet&&goldDuckGoal>0) {
            showNotification("iconGoldDuck");
            goldDuckGoalMet=true;}



        // The result ignores the latches and compares the counts directly; a goal of 0 is met by
        // any non-negative count, so only goals above zero can make this false.
        return (starCount           ) >= starGoal    &&
            (diamondCount         ) >= diamondGoal&&
            (bagCount            ) >= bagGoal    &&
            (helmetCount          ) >= helmetGoal   &&
            (duckCount            ) >= duckGoal    &&
            (goldDuckCount      ) >= goldDuckGoal     ;
    }

    /** Counts a miss, costs a life and ends the game on the third miss. */
    public final void onMiss()
    {
        // Misses are dropped once the game has ended or while input is blocked, including the
        // period after the third miss, so later misses do not repeat the game-over steps while
        // input stays blocked.
        if (gameEnded || inputBlocked) return;
        missCount++;
           // lives stops at 0, so the image name built below runs from imgLife2 down to imgLife0;
           // e.g. the first miss sets lives to 2 and shows imgLife2.
           if(lives>0){
            lives-=1;
            hud.bonusIcon.setDrawable(new SpriteDrawable(new Sprite(Assets.getRegion("imgLife"+lives))));
            if (GameSettings.isSoundOn()&&Assets.lossBirdSound!=null)Assets.lossBirdSound.play();

        }
        // Game over depends on missCount rather than lives: it blocks input, raises the exit
        // overlay above everything, plays the over sound and puts string 46 in the banner.
        if(missCount==3)
        {
            inputBlocked = true;
            final Actor exit = exitBackground;
            exit.setVisible(true);
            exit.toFront();
            if (GameSettings.isSoundOn()&&Assets.overSound!=null)Assets.overSound.play();
            final MessageBanner scoreGroup = messagePanel;
            final String gameOverText = LocalizedStrings.getText(46);
            scoreGroup.showMessage(  gameOverText,false);

        }}

    /** Icon of the r-th active goal row, counting from 1. */
    public final String iconNameAt(int r){
        // ++ctr only runs when a goal is above zero, because && short-circuits, so ctr counts
        // active goals in the fixed order star, diamond, bag, helmet, duck, gold duck. E.g. level
        // 3 (diamond 5, helmet 5, gold duck 4) maps r = 1, 2, 3 to iconDiamond, iconHelmet and
        // iconGoldDuck.
        int ctr=0;
        if(starGoal>0&&++ctr==r) return"iconStar";
        if(diamondGoal>0&&++ctr==r) return"iconDiamond";
        if(bagGoal>0&&++ctr==r) return  "iconBag";
        if(helmetGoal>0&&++ctr==r) return "iconHelmet";
        if(duckGoal>0&&++ctr==r)  return "iconDuck";
        if(goldDuckGoal>0&&++ctr==r) return  "iconGoldDuck";
        // Any r below 1 or beyond the number of active goals falls back to iconStar.
        return "iconStar";
    }

    /** Sends every bird off the screen and stops it from being hit. */
    public final void flyAwayBirds()
    {
        // stage.getActors returns only the root's direct children, which is where spawnBirds adds
        // the birds.
        final Array<Actor> all = stage.getActors();
        Gdx.app.log("Remove", "allActors = " + all.size);
        for (int i = 0; i < all.size; i++)
        {

            // Actors with no name, or any name other than bird, are skipped before the cast.
            if (all.get(i).getName()==null||!(all.get(i).getName().equals("bird"))) continue;
                final Bird2 bird2= (Bird2) all.get(i);
                bird2.setTouchable(Touchable.disabled);
            // Disabling touch stops the handler from scoring a bird on its way out; the state is
            // set whatever it was before, so birds already Shot also become Offscreen.
            bird2.state= Bird2.BirdState.Offscreen;
        }

    }

    /**
     * Builds a short-lived 250×50 notice on the right of the screen for one reached goal.
     * allGoalsReached calls it at most once per goal, and the panel removes itself from the stage
     * when its action sequence ends, so notices do not pile up.
     */
    public final void showNotification(final String iconName)
    {
       final DuckHuntGame g = game;
        final InfoPanel descPanel=new InfoPanel();
        descPanel.game = g;
        descPanel.setWidth(250);
        descPanel.setHeight(50);
        descPanel.setOrigin(Align.right);
        // Starts 20 units from the right edge at 65% of the camera height; the action sequence
        // below slides it up to 75%.
        descPanel.setPosition(DuckHuntGame.cameraWidth - 20, DuckHuntGame.cameraHeight * 0.65f, Align.right);
        // Background
         final Image descDialogBackground = new Image(Assets.getRegion("notificationBg"));
        descDialogBackground.setBounds(0, 0, descPanel.getWidth(), descPanel.getHeight());
        // Header

        final FloatingLabel descHeaderLabel = new FloatingLabel("", new Label.LabelStyle(Assets.font,Color.WHITE));
        descHeaderLabel.layout(60, descPanel.getWidth(), descPanel.getWidth() / 2,
                                 descPanel.getHeight() / 2f, 20f);
        descHeaderLabel.setTouchable(Touchable.disabled);
        descPanel.title=descHeaderLabel;

        descPanel.addActor(descDialogBackground);
        descPanel.addActor(descHeaderLabel);

        // The notice starts hidden and untouchable, so it never blocks a shot.
        descPanel.setVisible(false);
        descPanel.setScale(DuckHuntGame.scale);
        descPanel.setTouchable(Touchable.disabled);

        // An icon name outside the six goal icons leaves the text empty.
        String descriptionText ="";
        if (iconName.equals("iconStar")) descriptionText =LocalizedStrings.getText(35)+starGoal+LocalizedStrings.getText(42);
        else if (iconName.equals("iconDiamond")) descriptionText = LocalizedStrings.getText(35)+diamondGoal+LocalizedStrings.getText(41);
        else if (iconName.equals("iconBag")) descriptionText =LocalizedStrings. getText(35)+bagGoal+LocalizedStrings.getText(40);
        else if (iconName.equals("iconHelmet")) descriptionText =LocalizedStrings.getText(35)+helmetGoal+LocalizedStrings.getText(39);
        else if (iconName.equals("iconDuck"))  descriptionText =LocalizedStrings.getText(34)+duckGoal+LocalizedStrings.getText(37);
        else if (iconName.equals("iconGoldDuck"))  descriptionText =LocalizedStrings.getText(34)+goldDuckGoal+LocalizedStrings.getText(38);

        final Group popup = descPanel;

        // Ensure popup is on top of other overlays
        popup.toFront();


        // The 30×30 goal icon sits 5 units from the panel's left edge, and the goal text starts at
        // x = 40, just to its right, with 170 units of width.
        final Image descImage = new Image(Assets.getRegion(iconName));
        descImage.setSize(30, 30);
        descImage.setPosition( 5,
               descPanel.getHeight()/2, Align.left);
        descPanel.addActor(descImage);
        // Set texts
        if (descPanel.title != null) {
            // title was set to the empty header a few lines up, so this branch always runs here
            // and points title at a black label holding the goal text.
            descPanel.title = null;
            final Label.LabelStyle ls = new Label.LabelStyle(Assets.font, Color.BLACK);
         final FloatingLabel newDescLabel = new FloatingLabel(
                descriptionText,
                ls);
            newDescLabel.layoutAligned(
                25,
                170,
                40 ,
               descPanel.getHeight() / 2f,
                Align.left,
                Align.left,
                0f
            );
            descPanel.title = newDescLabel;
            descPanel.addActor(descPanel.title);
        }

        // The check mark starts hidden at the panel's right edge and is kept in descPanel.image.
        final Image descImg = new Image(Assets.getRegion("iconCheck"));
        descPanel.image=descImg;
        descImg.setPosition(descPanel.getWidth() - 5, descPanel.getHeight()/2, Align.right);
        descImg.setVisible(false);
        descPanel.addActor(descImg);

        // Timeline: DelayedShowTask 0, an instant fade-in, a 0.5-second slide from 65% to 75% of
        // the camera height, DelayedShowTask 1, a 1.5-second hold, a 0.5-second fade-out, then
        // removal, about 2.5 seconds in all. Like every stage action it freezes while paused.
        descPanel.addAction(Actions.sequence(
            Actions.run(new DelayedShowTask(descPanel,0)),
            Actions.fadeIn( 0.0f),
            Actions.moveToAligned(DuckHuntGame.cameraWidth - 20, DuckHuntGame.cameraHeight * 0.75f, Align.right,
                                   0.5f),
            Actions.run(new DelayedShowTask(descPanel,1)),
            Actions.delay( 1.5f),
            Actions.fadeOut( 0.5f),
            Actions.removeActor()

        ));
        // Added last, so it draws above every actor already on the stage.
        stage.addActor(descPanel);
    }

    /**
     * Adds prePaintedCount new birds to the stage, each with a random type, speed and start
     * position around spawnX; nothing here compares the count with maxBirds.
     */
    public final void spawnBirds(int prePaintedCount)
    {
        for (int i = 0; i < prePaintedCount; i++)
        {

            // MathUtils.random(100) returns an integer from 0 to 100 inclusive, 101 values, so the
            // types split as 0–7 Gold (8 values), 8–24 Normal (17), 25–44 Bag (20), 45–84 GiftBox
            // (40) and 85–100 Shield (16).
            int  roll = MathUtils.random(100);
            // Speed is 3 or 4; both ends are inclusive.
            int spawnSpeed= MathUtils.random(3, 4);
            float offset=0;
            final float val100=MathUtils.random(100);
            // Rolls 0–20 start at spawnX − 30, 21–80 at spawnX and 81–100 at spawnX + 30; on level
            // 1 (spawnX 206) that gives 176, 206 or 236.
            offset=val100<=20? spawnX-30:val100<=80? spawnX : spawnX+30;
            Bird2 b = null;

            if (roll <= 7)
            {

                // Gold birds ignore the offset and start at 1.5 × spawnX, e.g. 309 on level 1.
                b = new Bird2(this, spawnX*1.5f,spawnSpeed , Bird2.BirdType.Gold);

            } else if (roll < 25)
            {

                b = new Bird2(this, offset,spawnSpeed, Bird2.BirdType.Normal);
            } else if (roll < 45)
            {

                b = new Bird2(this, offset,spawnSpeed, Bird2.BirdType.Bag);
            } else if (roll < 85)
            {

                b = new Bird2(this, offset,spawnSpeed, Bird2.BirdType.GiftBox);
            } else
            {


                b = new Bird2(this, offset,spawnSpeed, Bird2.BirdType.Shield);
            }
            // flyAwayBirds filters on this name, and the touch handler only treats named actors as
            // targets.
            b.setName("bird");

            stage.addActor(b);
                // setZIndex has an effect only once the actor has a parent, so it comes after
                // addActor; index 1 keeps the bird low in the draw order, above the first child
                // and beneath the HUD, buttons and dialogs the constructor adds after its
                // background group.
                b.setZIndex(1);

            // Running total of birds created for this level.
            birdsSpawned++;
        }


    }

    /**
     * Writes levelNumber + 1 to preferences as the unlocked level and reports it to the platform,
     * but only when this level is the highest one unlocked so far.
     */
    public final void unlockNextLevel()
    {
        int levelID = levelNumber + 1;

        // Level 20 is the last, so finishing it stores nothing.
        if (levelID > 20) return; // max level

        // Only the highest unlocked level unlocks the next one
        if (levelNumber != GameSettings.prefs.getInteger("unlockLevel", 1))
            return;

        // Update local storage
        settings.load();
        // E.g. with a stored unlockLevel of 5, finishing level 5 writes 6, while replaying level 3
        // returns early. After the write, levelNumber no longer equals the stored value, so
        // repeated calls during the same level do nothing.
        GameSettings.prefs.putInteger("unlockLevel", levelID);
        // flush persists the new value before any platform call.
        GameSettings.flush();
        // On iOS only the game mode is read; on Android the mode and the new level go to
        // game.manager.submitLevel; other platforms stop after the local write.
        if (Gdx.app.getType() == Application.ApplicationType.iOS)
        {
            GameSettings.getGameMode();
            return;
        } else if (Gdx.app.getType() == Application.ApplicationType.Android)
        {

            game.manager.submitLevel(GameSettings.getGameMode(),levelID);

        }
    }

    @Override
    public final void show()
    {
        // Catching BACK keeps the Android back key from its default system action, and making the
        // stage the input processor lets the touch listener and button listeners receive events.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(stage);
        game.playBackgroundMusic();
        if(GameSettings.isSoundOn()&&Assets.reloadSound!=null)Assets.reloadSound.play();


    }
    @Override
    public final void hide()
    {
    }

    @Override
    public final void pause()
    {
    }

    @Override
    public final void resume()
    {
    }

    /**
     * Clears the frame, handles an ended game once, then advances the stage unless paused and
     * draws it.
     */
    @Override
    public final void render(final float delta)
    {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // endHandled makes this branch run once, however many frames gameEnded stays true; if
        // neither levelCompleted nor levelFailed is set, the latch is still used up and nothing is
        // scheduled.
        if (gameEnded && !endHandled)
        {
            endHandled = true;
            if (levelCompleted)
            {
                Gdx.app.log( "PlayScreen", "showLevelCompleteGroup" );
                // LevelCompleteTask runs one second later through libGDX's Timer, which keeps
                // counting whatever the paused flag says.
                Timer.schedule( new LevelCompleteTask( this ),1f );
            } else if (levelFailed)
            {
               final ItemPanel popupInfo = modeDialog;

               // The failure dialog reaches introPanel through its level reference, which is this
               // screen.
               popupInfo.level.introPanel.show();
                final Group popupActor = popupInfo;

                {
                    // Ensure popup is on top of other overlays
                    popupActor.toFront();
                    // Slide in from above
                    final float targetX = DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f;
                    // The dialog slides from its parked spot above the camera to 30×scale right of
                    // centre and 25 units above mid-height, easing with swingOut over 0.5 seconds.
                    final float targetY = DuckHuntGame.cameraHeight / 2f + 25f;
                    popupActor.addAction(Actions.moveToAligned(targetX, targetY, Align.left, 0.5f,
                                                               Interpolation.swingOut));

                }
                // RespawnTask is also scheduled on Timer one second later and runs alongside the
                // slide.
                Timer.schedule( new RespawnTask( this ),1f );
            }
        }
        // Skipping act while paused freezes every actor's actions and per-frame updates, including
        // the mission panel, the notices and the GameRunnable delay, while draw keeps the frozen
        // frame and any visible dialog on screen.
        if (!paused) stage.act(delta);
        stage.draw();
    }
}
