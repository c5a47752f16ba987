/*
 * Click listener shared by two buttons and picked by mode: mode 0 expects a PausePanel and pulses
 * its playIcon, while any other mode expects an ItemPanel and pulses its itemSlot. Pressing starts
 * the pulse, leaving stops it, and a click records a screen state on the game and asks the
 * launcher for an interstitial.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.ads.DuckHuntGame;

public final class HoverListener extends ClickListener {
  public final int mode;
  /**
   * Cast to PausePanel or ItemPanel according to mode, so passing the other type throws
   * ClassCastException on the first input.
   */
  public final Group group;
  public final DuckHuntGame game;

  public HoverListener(Group miniMap, DuckHuntGame main, int i) {
    mode = i;
    group = miniMap;
    game = main;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    switch (mode) {
      case 0:
        super.clicked(event, x, y);
        // screenState is set to 5 here and 4 in the other mode, always before showInterstitial is
        // called.
        game.screenState = 5;
        game.launcher.showInterstitial();
        break;
      default:
        super.clicked(event, x, y);
        game.screenState = 4;
        game.launcher.showInterstitial();
        break;
    }
  }

  @Override
  public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    switch (mode) {
      case 0:
        super.exit(event, x, y, pointer, toActor);
        game.pulseImage(((PausePanel) group).playIcon, false);
        break;
      default:
        super.exit(event, x, y, pointer, toActor);
        game.pulseGroup(((ItemPanel) group).itemSlot, false);
        break;
    }
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    switch (mode) {
      case 0:
        // The pulse starts before super.touchDown, whose return value decides whether this
        // listener keeps receiving the touch.
        game.pulseImage(((PausePanel) group).playIcon, true);
        return super.touchDown(event, x, y, pointer, button);
      default:
        game.pulseGroup(((ItemPanel) group).itemSlot, true);
        return super.touchDown(event, x, y, pointer, button);
    }
  }
}
