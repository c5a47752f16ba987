/*
 * Floating score label: its color is chosen from the score text, and an action sequence drifts it
 * upward, then removes it from the stage.
 */
package app.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.assets.Assets;

public final class ScorePopup extends Actor {
   public final String text;
	public final Color textColor;

   public ScorePopup(String t, float dx, float dy) {
      // Any text other than the three listed scores keeps this default color.
      Color color = Assets.scoreColor100;
      text = t;
      if (t.equals("+250")) {
			color = Assets.scoreColor250;
		} else if (t.equals("+50")) {
			color = Assets.scoreColor50;
		} else if (t.equals("+100")) {
			color = Assets.scoreColor100;
		}
      textColor = color;
      setPosition(dx, dy + 80);
      // getY() already includes the 80-unit offset, so dy=200 starts the label at 280 and ends it
      // at 380.
      addAction(Actions.sequence(Actions.moveTo(getX(), getY() + 100, 0.75f), Actions.removeActor()));
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      Assets.font.setColor(textColor);
      Assets.font.draw(batch, text, getX(), getY(), getWidth(), 1, false);
   }
}
