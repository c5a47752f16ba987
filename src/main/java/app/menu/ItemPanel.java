/*
 * Plain holder group whose item and extra slot buttons are pulsed by HoverListener and
 * MenuButtonListener.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.game.PlayScreen;
import app.localization.GameButton;

public final class ItemPanel extends Group {
  public PlayScreen level;
  public GameButton itemSlot;
  public GameButton extraSlot;
}
