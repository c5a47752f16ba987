/*
 * Runs one of two deferred jobs chosen by mode: mode 0 takes a landed FlyingIcon and spawns a
 * random reward icon at its landing point, and any other mode takes a GameScreen, turns music on
 * and sets its inputReady flag.
 */
package app.menu;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.ads.DuckHuntGame;
import app.ads.GameLogic;
import app.game.GameScreen;
import app.game.PlayScreen;

public final class DropSpawner implements Runnable {
  public final int mode;
  public final Object context;

  public DropSpawner(Object obj, int i) {
    mode = i;
    context = obj;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0: {
        FlyingIcon flying = (FlyingIcon) context;
        PlayScreen screen = flying.level;
        // This is the point the gift box fell to, set by FlyingIcon before the box was snapped out
        // of view, so the reward appears where the box landed.
        Vector2 target = flying.target;
        float x = target.x;
        float y = target.y;
        // MathUtils.random(100) is inclusive, giving 101 outcomes: 0 to 60 makes a coin worth 150,
        // 61 to 85 a diamond, 86 to 100 a star, so a roll of 72 yields a diamond.
        int roll = MathUtils.random(100);
        Stage stage = screen.stage;
        if (roll <= 60) {
          Actor icon = new FlyingIcon(screen, x, y, "iconCoin", 150);
          icon.setScale(DuckHuntGame.scale);
          stage.addActor(icon);
        } else if (roll <= 85) {
          Actor icon = new FlyingIcon(screen, x, y, "iconDiamond", 1);
          icon.setScale(DuckHuntGame.scale);
          stage.addActor(icon);
        } else {
          Actor icon = new FlyingIcon(screen, x, y, "iconStar", 1);
          icon.setScale(DuckHuntGame.scale);
          stage.addActor(icon);
        }
        break;
      }
      default: {
        GameScreen menu = (GameScreen) context;
        GameLogic.musicOn = true;
        menu.panel.scoreLabel.setText(null);
        menu.inputReady = true;
        break;
      }
    }
  }
}
