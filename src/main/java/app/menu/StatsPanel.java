/*
 * Mirrors a PlayScreen's counters into its labels and rebuilds its bullet row on every act call,
 * and briefly enlarges one icon when a reward lands. FlyingIcon reads iconLayer, coinTarget and
 * the icon positions to aim rewards here.
 */
package app.menu;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import app.assets.Assets;
import app.game.PlayScreen;
import app.localization.FloatingLabel;

public final class StatsPanel extends Group {
  public PlayScreen level;
  public FloatingLabel coinLabel;
  public FloatingLabel starLabel;
  public FloatingLabel diamondLabel;
  public FloatingLabel bagLabel;
  public FloatingLabel helmetLabel;
  /**
   * Coin destination used with only the safe-area insets added, unlike the other icons, whose
   * positions are also offset by iconLayer's.
   */
  public Vector2 coinTarget;
  public Group iconLayer;
  public Image coinIcon;
  public Image starIcon;
  public Image diamondIcon;
  public Image bagIcon;
  public Image helmetIcon;
  public FloatingLabel duckLabel;
  public Image duckIcon;
  public FloatingLabel ammoLabel;
  public Image goldDuckIcon;
  public WidgetGroup bulletRow;
  public Image bonusIcon;

  @Override
  public void act(float time) {
    super.act(time);
    // The coin label shows birdsKilled, which RewardCollector increases for each collected coin.
    coinLabel.setText(String.valueOf(level.birdsKilled));
    starLabel.setText(String.valueOf(level.starCount));
    diamondLabel.setText(String.valueOf(level.diamondCount));
    bagLabel.setText(String.valueOf(level.bagCount));
    helmetLabel.setText(String.valueOf(level.helmetCount));
    duckLabel.setText(String.valueOf(level.duckCount));
    ammoLabel.setText(String.valueOf(level.goldDuckCount));
    // Draws at most maxShots bullets, 30 by 90 and 42 units apart without scaling, e.g. 7
    // remaining with maxShots 5 draws five.
    int bullets = level.shotsRemaining > level.maxShots ? level.maxShots : level.shotsRemaining;
    bulletRow.clear();
    for (int i = 0; i < bullets; i++) {
      Image bullet = new Image(Assets.atlas.findRegion("bullet"));
      bullet.setSize(30, 90);
      bullet.setPosition(bulletRow.getOriginX() + i * 42, bulletRow.getOriginY());
      bulletRow.addActor(bullet);
    }
  }

  public void pulseIcon(String iconName) {
    Image icon;
    if (iconName.equals("iconCoin")) {
      icon = coinIcon;
    } else if (iconName.equals("iconStar")) {
      icon = starIcon;
    } else if (iconName.equals("iconDiamond")) {
      icon = diamondIcon;
    } else if (iconName.equals("iconBag")) {
      icon = bagIcon;
    } else if (iconName.equals("iconHelmet")) {
      icon = helmetIcon;
    } else if (iconName.equals("iconDuck")) {
      icon = duckIcon;
    } else if (iconName.equals("iconGoldDuck")) {
      icon = goldDuckIcon;
    } else {
      icon = null;
    }
    // Names with no icon here, such as iconGiftBox, return without queuing anything.
    if (icon == null) return;
    // Scales the icon to 1.1, holds for 0.1 s, then restores 1; two rewards landing close together
    // each queue their own sequence.
    icon.addAction(Actions.sequence(Actions.run(new ImageScaleTask(icon, 0)), Actions.delay(0.1f), Actions.run(new ImageScaleTask(icon, 1))));
  }
}
