/*
 * A 50-unit, non-touchable icon that moves from a start point to a destination, hands off to a
 * Runnable, then removes itself. A gift box falls straight down and DropSpawner then spawns a
 * random reward where it landed; any other icon flies to its counter on the PlayScreen's
 * StatsPanel, where RewardCollector credits the amount. The public target field is read later by
 * DropSpawner.
 */
package app.menu;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;
import app.assets.Assets;
import app.game.PlayScreen;

public final class FlyingIcon extends Group {
  public Vector2 target;
  public final PlayScreen level;

  public FlyingIcon(PlayScreen state, float x, float y, String iconName, int amount) {
    Vector2 start = new Vector2();
    target = new Vector2();
    level = state;
    setWidth(50);
    setHeight(50);
    setOrigin(Align.center);
    setPosition(x, y, Align.center);
    setTouchable(Touchable.disabled);
    Image icon = new Image(Assets.getRegion(iconName));
    icon.setSize(getWidth(), getHeight());
    icon.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
    addActor(icon);
    final float duration;
    if (iconName.equals("iconGiftBox")) {
      start.set(x, y);
      target.set(x, DuckHuntGame.safeInsetY);
      // Falls at 700 units per second, e.g. from y 1050 to a safeInsetY of 50 takes 1000 / 700,
      // about 1.43 s.
      duration = start.dst(target) / 700f;
      // After landing, the box is snapped so its top edge sits at y -100, below the view, before
      // the reward spawns at target.
      addAction(Actions.sequence(Actions.moveToAligned(target.x, target.y, Align.bottom, duration), Actions.moveToAligned(target.x, -100, Align.top, 0f), Actions.run(new DropSpawner(this, 0)), Actions.removeActor()));
    } else {
      start.set(x, y);
      PlayScreen level = state;
      // This local shadows the field until it is stored back below; a name matching none of the
      // branches leaves it at (0, 0).
      Vector2 target = new Vector2();
      StatsPanel stats = level.hud;
      float panelLeft = stats.iconLayer.getX();
      float panelTop = stats.iconLayer.getY();
      if (iconName.equals("iconCoin")) {
        // The coin destination is used as stored plus the safe-area insets, while the other icons
        // also add the icon layer's position to their own.
        target.set(stats.coinTarget.x + DuckHuntGame.safeInsetX, stats.coinTarget.y + DuckHuntGame.safeInsetY);
      } else if (iconName.equals("iconStar")) {
        target.set(panelLeft + (stats.starIcon.getX() + DuckHuntGame.safeInsetX), panelTop + (stats.starIcon.getY() + DuckHuntGame.safeInsetY));
      } else if (iconName.equals("iconDiamond")) {
        target.set(panelLeft + (stats.diamondIcon.getX() + DuckHuntGame.safeInsetX), panelTop + (stats.diamondIcon.getY() + DuckHuntGame.safeInsetY));
      } else if (iconName.equals("iconBag")) {
        target.set(panelLeft + (stats.bagIcon.getX() + DuckHuntGame.safeInsetX), panelTop + (stats.bagIcon.getY() + DuckHuntGame.safeInsetY));
      } else if (iconName.equals("iconHelmet")) {
        target.set(panelLeft + (stats.helmetIcon.getX() + DuckHuntGame.safeInsetX), panelTop + (stats.helmetIcon.getY() + DuckHuntGame.safeInsetY));
      }
      this.target = target;
      // Coins travel at 900 units per second and the rest at 600, so a 600-unit trip takes 0.67 s
      // for a coin and 1 s otherwise.
      duration = start.dst(target) / (iconName.equals("iconCoin") ? 900 : 600);
      addAction(Actions.sequence(Actions.moveToAligned(this.target.x, this.target.y, Align.center, duration), Actions.run(new RewardCollector(this, iconName, amount)), Actions.removeActor()));
    }
  }
}
