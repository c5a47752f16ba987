/*
 * Holds the play, menu and shop icons; hide parks the panel above the camera view and hides the
 * intro panel and exit background.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;
import app.game.PlayScreen;

public final class PausePanel extends Group {
  public PlayScreen level;
  public Image playIcon;
  public Image menuIcon;
  public Image shopIcon;

  public void hide() {
    PlayScreen screen = level;
    screen.introPanel.hide();
    float panelX = DuckHuntGame.cameraWidth / 2f + DuckHuntGame.scale * 30f;
    // Align.left anchors y at the panel's vertical middle, so its bottom edge lands 350 units
    // above cameraHeight.
    float panelY = getHeight() / 2f + 350f + DuckHuntGame.cameraHeight;
    setPosition(panelX, panelY, Align.left);
    screen.exitBackground.setVisible(false);
  }
}
