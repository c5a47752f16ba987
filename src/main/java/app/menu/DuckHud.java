/*
 * Heads-up display that redraws itself from GameLogic's static state on every act call: score and
 * difficulty labels, a row of shot icons, and a column of duck slots shown grey, blinking alive,
 * ticked or crossed. The icon groups are cleared and rebuilt each frame, so only the blink timer
 * and flag carry over between frames.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.assets.Assets;
import app.localization.FloatingLabel;

public final class DuckHud extends Group {
  public WidgetGroup shotIcons;
  public FloatingLabel scoreLabel;
  public FloatingLabel totalLabel;
  public FloatingLabel hitLabel;
  public WidgetGroup duckIcons;
  public FloatingLabel countLabel;
  public float blinkTimer;
  public boolean blinkOn;

  @Override
  public void act(float delta) {
    super.act(delta);
    blinkTimer += delta;
    // Flips blinkOn about every half second; the timer resets to zero rather than subtracting 0.5,
    // so time past the threshold is dropped.
    if (blinkTimer > 0.5f) {
      blinkTimer = 0;
      blinkOn = !blinkOn;
    }
    totalLabel.setText(String.valueOf(GameLogic.score));
    countLabel.setText(String.valueOf(GameLogic.difficulty));
    // Shows at most startingBirds shots, e.g. birdsLeft 5 with startingBirds 3 draws 3 icons at x
    // offsets 0, 55 and 110 times scale.
    int shotsToShow = GameLogic.birdsLeft > GameLogic.startingBirds ? GameLogic.startingBirds : GameLogic.birdsLeft;
    shotIcons.clear();
    for (int i = 0; i < shotsToShow; i++) {
      Image shot = new Image(Assets.atlas.findRegion("hudShot"));
      shot.setSize(40 * DuckHuntGame.scale, 110 * DuckHuntGame.scale);
      shot.setPosition(shotIcons.getOriginX() + i * 55 * DuckHuntGame.scale, shotIcons.getOriginY());
      shotIcons.addActor(shot);
    }
    duckIcons.clear();
    int totalDucks = GameLogic.lives * GameLogic.birdsPerWave;
    for (int i = 0; i < totalDucks; i++) {
      Image icon = new Image(Assets.atlas.findRegion("hudDuckGrey"));
      icon.setSize(65 * DuckHuntGame.scale, 55 * DuckHuntGame.scale);
      // Icons are right-aligned to the group's origin and stacked 57 units apart, a step that is
      // not multiplied by scale.
      icon.setPosition(duckIcons.getOriginX() - icon.getWidth(), duckIcons.getOriginY() + i * 57);
      duckIcons.addActor(icon);
    }
    // Alive birds cover the first birdCount grey slots only on blink-on frames, which makes them
    // flash.
    if (blinkOn) {
      for (int i = 0; i < GameLogic.birdCount; i++) {
        Image aliveBird = new Image(Assets.atlas.findRegion("hudDuck"));
        aliveBird.setSize(65 * DuckHuntGame.scale, 55 * DuckHuntGame.scale);
        aliveBird.setPosition(duckIcons.getOriginX() - aliveBird.getWidth(), duckIcons.getOriginY() + i * 57);
        duckIcons.addActor(aliveBird);
      }
    }
    int index = 0;
    while (true) {
      if (index >= GameLogic.events.size) {
        break;
      }
      Image indicator;
      // Each event string marks the slot at its own index, and since these icons are added last
      // they sit on top of the grey and alive ones.
      if (GameLogic.events.get(index).equals("Killed")) {
        indicator = new Image(Assets.atlas.findRegion("hudDuckTick"));
      } else if (GameLogic.events.get(index).equals("Escaped")) {
        indicator = new Image(Assets.atlas.findRegion("hudDuckCross"));
      } else {
        indicator = null;
      }
      indicator.setSize(65 * DuckHuntGame.scale, 55 * DuckHuntGame.scale);
      indicator.setPosition(duckIcons.getOriginX() - indicator.getWidth(), duckIcons.getOriginY() + index * 57);
      duckIcons.addActor(indicator);
      index++;
    }
  }
}
