package app.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import app.settings.GameSettings;
import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.game.PlayScreen;
import app.game.RevealMessageTask;
import app.menu.FlyingIcon;

/**
 * Mission bird. It rises from below the screen at its x and flies up and to the right; shot, it
 * falls out of the bottom, and sent Offscreen it climbs straight out of the top. Every bird that
 * leaves while the level runs is replaced by a new one.
 */
public final class Bird2 extends Actor {
	public enum BirdType {
		Gold, Normal, Bag, GiftBox, Shield
	}

	public enum BirdState {
		Flying, Shot, Offscreen
	}

	public BirdType type;
	public BirdState state = BirdState.Flying;
	public final PlayScreen level;
	public int shieldHits;
	public float scaleFactor = 1f;
	public int flagged;
	public final TextureRegion region;
	public final float speedX;
	public final float speedY;
	public boolean falling;

	public Bird2(PlayScreen level, float x, int speed, BirdType type) {
		this.level = level;
		this.type = type;
		// Two shields: the third hit brings a Shield bird down.
		shieldHits = type == BirdType.Shield ? 2 : 0;
		region = Assets.getRegion("bird2" + type.name());
		setSize(100 * DuckHuntGame.scale, 80 * DuckHuntGame.scale);
		setOrigin(Align.center);
		setPosition(x, -getHeight());
		// speed is in pixels per 1/60 s: 3 gives 180 px/s, 4 gives 240 px/s, at 25 to 50 degrees.
		float angle = MathUtils.random(25f, 50f);
		speedX = speed * 60 * MathUtils.cosDeg(angle);
		speedY = speed * 60 * MathUtils.sinDeg(angle);
	}

	/** Sends a coin worth n to the coin counter, then checks the goals. */
	public void addScore(int n) {
		FlyingIcon icon = new FlyingIcon(level, getX(Align.center), getY(Align.center), "iconCoin", n);
		icon.setScale(DuckHuntGame.scale);
		level.stage.addActor(icon);
		checkGoals(level);
	}

	/**
	 * The win blocks input at once (RevealMessageTask blocks it again 2 s later), so no later shot,
	 * escape or check of this level schedules it a second time.
	 */
	public static void checkGoals(PlayScreen level) {
		if (!level.inputBlocked && level.allGoalsReached()) {
			level.inputBlocked = true;
			level.unlockNextLevel();
			Timer.schedule(new RevealMessageTask(level), 2f);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (state == BirdState.Shot && !falling) {
			falling = true;
			if (GameSettings.isSoundOn() && Assets.quackSound != null) Assets.quackSound.play();
			if (type == BirdType.Normal) level.duckCount++;
			else if (type == BirdType.Gold) level.goldDuckCount++;
			else {
				String item = type == BirdType.Bag ? "iconBag" : type == BirdType.GiftBox ? "iconGiftBox" : "iconHelmet";
				// A gift box drops to the ground and DropSpawner opens it; the others fly to the HUD.
				FlyingIcon icon = new FlyingIcon(level, getX(Align.center), getY(Align.center), item, 1);
				icon.setScale(DuckHuntGame.scale);
				level.stage.addActor(icon);
			}
			// Counted after addScore's check, so the goals are checked again.
			checkGoals(level);
		}
		setScale(scaleFactor);
		boolean gone;
		if (falling) {
			moveBy(0, -600 * delta);
			gone = getY() < -2 * getHeight();
		} else if (state == BirdState.Offscreen) {
			moveBy(0, 600 * delta);
			gone = getY() > DuckHuntGame.cameraHeight + getHeight();
		} else {
			moveBy(speedX * delta, speedY * delta);
			gone = getY() > DuckHuntGame.cameraHeight + getHeight() || getX() > DuckHuntGame.cameraWidth + getWidth();
			// onMiss itself ignores escapes once the level has ended or input is blocked.
			if (gone) level.onMiss();
		}
		if (!gone) return;
		if (!level.gameEnded && !level.inputBlocked) level.spawnBirds(1);
		remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), scaleFactor, scaleFactor,
				getRotation());
	}
}
