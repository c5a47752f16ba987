/*
 * Brief crosshair flash: draws the viewfinder atlas region, sized by the game scale and centered
 * on the given point, ignores touches, and removes itself after 0.2 seconds.
 */
package app.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;
import app.assets.Assets;

public final class ViewfinderEffect extends Actor {
	public final TextureAtlas.AtlasRegion region;

	public ViewfinderEffect(float dx, float dy) {
		region = Assets.atlas.findRegion("viewfinder");
		setWidth(115 * DuckHuntGame.scale);
		setHeight(115 * DuckHuntGame.scale);
		// Subtracting half the size centers the sprite on (dx, dy); with scale 1, dx=300 gives
		// x=242.5.
		setPosition(dx - getWidth() / 2, dy - getHeight() / 2);
		setOrigin(Align.center);
		setTouchable(Touchable.disabled);
		addAction(Actions.sequence(Actions.delay(0.2f), Actions.removeActor()));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Passing origin, scale and rotation makes actor transforms pivot on the centered origin.
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
	}
}
