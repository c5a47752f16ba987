package app.effects;

import app.settings.GameSettings;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.assets.Assets;

/**
 * Classic-mode duck. It bounces about the sky above the foreground strip until it is shot or flies
 * away, records one event for its slot, and leaves GameLogic.birds and the stage once off screen.
 */
public final class Bird extends Actor {
	public enum BirdColor { Black, Gold }

	public enum BirdState { Flying, Shot, Falling, FlyAway }

	// Seconds a duck flies before it gets away.
	public static final float FLY_TIME = 5f;
	public BirdColor color;
	public BirdState state = BirdState.Flying;
	public final TextureRegion region;
	public final Vector2 velocity;
	public float time;

	public Bird(float speed) {
		// One duck in five is Gold.
		color = MathUtils.random(4) == 0 ? BirdColor.Gold : BirdColor.Black;
		region = Assets.getRegion(color == BirdColor.Gold ? "duckGold" : "duckBlack");
		setSize(120 * DuckHuntGame.scale, 100 * DuckHuntGame.scale);
		setOrigin(Align.center);
		// Rises from the top of the grass at a random x, 30 to 150 degrees.
		setPosition(MathUtils.random(DuckHuntGame.safeInsetX, DuckHuntGame.cameraWidth - DuckHuntGame.safeInsetX - getWidth()),
				DuckHuntGame.safeInsetY + DuckHuntGame.scale * 150f);
		velocity = new Vector2(speed, 0).setAngleDeg(MathUtils.random(30f, 150f));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		switch (state) {
			case Flying:
				time += delta;
				// The wave's shots are gone or its time is up: it flies straight off the top.
				if (GameLogic.birdsLeft <= 0 || time > FLY_TIME) {
					state = BirdState.FlyAway;
					setTouchable(Touchable.disabled);
					velocity.set(0, velocity.len());
					GameLogic.events.add("Escaped");
					play(Assets.lossBirdSound);
					break;
				}
				moveBy(velocity.x * delta, velocity.y * delta);
				if (getX() < DuckHuntGame.safeInsetX && velocity.x < 0
						|| getRight() > DuckHuntGame.cameraWidth - DuckHuntGame.safeInsetX && velocity.x > 0)
					velocity.x = -velocity.x;
				if (getY() < DuckHuntGame.safeInsetY + DuckHuntGame.scale * 150f && velocity.y < 0
						|| getTop() > DuckHuntGame.cameraHeight && velocity.y > 0)
					velocity.y = -velocity.y;
				break;
			case Shot:
				// GameScreen has scored it and disabled its touch.
				state = BirdState.Falling;
				GameLogic.killCount++;
				GameLogic.events.add("Killed");
				play(Assets.quackSound);
				break;
			case Falling:
				moveBy(0, -600 * DuckHuntGame.scale * delta);
				if (getTop() < 0) leave();
				break;
			default:
				moveBy(0, velocity.y * delta);
				if (getY() > DuckHuntGame.cameraHeight) leave();
				break;
		}
	}

	private void leave() {
		GameLogic.birds.removeValue(this, true);
		remove();
	}

	private static void play(Sound sound) {
		GameLogic.game.appSettings.load();
		if (GameSettings.isSoundOn() && sound != null) sound.play();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Faces its flight direction; upside down while falling.
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				velocity.x < 0 ? -getScaleX() : getScaleX(),
				state == BirdState.Falling ? -getScaleY() : getScaleY(), getRotation());
	}
}
