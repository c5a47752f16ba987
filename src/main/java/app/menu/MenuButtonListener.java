/*
 * Click listener for three buttons, picked by mode: modes 0 and 1 act on a PausePanel's menu and
 * shop icons, and any other mode acts on an ItemPanel's extra slot. Each click hides the banner,
 * moves the panel out of view and starts a new PlayScreen, while press and exit start and stop a
 * pulse on the matching icon.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;
import app.game.PlayScreen;

public final class MenuButtonListener extends ClickListener {
  public final int mode;
  public final Group group;
  public final DuckHuntGame game;
  /**
   * Level index handed to the new PlayScreen; mode 1 starts level + 1, and the other modes restart
   * this level.
   */
  public final int level;

  public MenuButtonListener(Group background, DuckHuntGame main, int levelIndex, int i) {
    mode = i;
    group = background;
    game = main;
    level = levelIndex;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    switch (mode) {
      case 0:
        super.clicked(event, x, y);
        game.launcher.hideBanner();
        ((PausePanel) group).hide();
        game.setScreen(new PlayScreen(game, level));
        break;
      case 1:
        super.clicked(event, x, y);
        game.launcher.hideBanner();
        ((PausePanel) group).hide();
        game.setScreen(new PlayScreen(game, level + 1));
        break;
      default:
        super.clicked(event, x, y);
        game.launcher.hideBanner();
        // Repeats the placement in PausePanel.hide for an ItemPanel, left-aligned 30 times scale
        // right of center and above the camera, e.g. height 400 and cameraHeight 1080 give y = 200
        // + 350 + 1080 = 1630.
        float itemX = DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f;
        float itemY = ((ItemPanel) group).getHeight() / 2f + 350f + DuckHuntGame.cameraHeight;
        ItemPanel panel = (ItemPanel) group;
        panel.setPosition(itemX, itemY, Align.left);
        PlayScreen screen = panel.level;
        // The intro panel and exit background are hidden before the screen switch, the same way
        // PausePanel.hide does it.
        screen.introPanel.hide();
        screen.exitBackground.setVisible(false);
        game.setScreen(new PlayScreen(game, level));
        break;
    }
  }

  @Override
  public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    switch (mode) {
      case 0:
        super.exit(event, x, y, pointer, toActor);
        game.pulseImage(((PausePanel) group).menuIcon, false);
        break;
      case 1:
        super.exit(event, x, y, pointer, toActor);
        game.pulseImage(((PausePanel) group).shopIcon, false);
        break;
      default:
        super.exit(event, x, y, pointer, toActor);
        game.pulseGroup(((ItemPanel) group).extraSlot, false);
        break;
    }
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    switch (mode) {
      case 0:
        game.pulseImage(((PausePanel) group).menuIcon, true);
        return super.touchDown(event, x, y, pointer, button);
      case 1:
        game.pulseImage(((PausePanel) group).shopIcon, true);
        return super.touchDown(event, x, y, pointer, button);
      default:
        game.pulseGroup(((ItemPanel) group).extraSlot, true);
        return super.touchDown(event, x, y, pointer, button);
    }
  }
}
