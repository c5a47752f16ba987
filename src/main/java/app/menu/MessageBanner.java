package app.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.Assets;
import app.game.PlayScreen;
import app.localization.FloatingLabel;

public final class MessageBanner extends Group {
  public PlayScreen level;
  public FloatingLabel message;

  /**
   * Shows the banner for about 2.5 s (0.5 s fade-in, 1.5 s hold, 0.5 s fade-out), then ends the
   * level. The label is replaced only when one already exists, and the old one is removed.
   */
  public void showMessage(String text, final boolean gameWon) {
    // Brought to the front so it draws above its siblings.
    toFront();
    if (message != null) {
      message.remove();
      message = null;
      message = new FloatingLabel(text, new Label.LabelStyle(Assets.font, Color.WHITE));
      message.layout(60, getWidth(), getWidth() / 2f, getHeight() / 2f, 20);
      message.setTouchable(Touchable.disabled);
      addActor(message);
    }
    addAction(Actions.sequence(Actions.run(new Runnable() {
      @Override
      public void run() {
        setVisible(true);
      }
    }), Actions.fadeIn(0.5f), Actions.delay(1.5f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
      @Override
      public void run() {
        // Both outcomes send the birds away and set gameEnded. Only the completed or failed flag
        // differs.
        if (gameWon) {
          PlayScreen screen = level;
          screen.flyAwayBirds();
          screen.levelCompleted = true;
          screen.gameEnded = true;
        } else {
          PlayScreen screen = level;
          screen.flyAwayBirds();
          screen.levelFailed = true;
          screen.gameEnded = true;
        }
      }
    })));
  }
}
