/*
 * Shows a RowLayout for mode 0; any other mode hides it, unblocks input on its PlayScreen and
 * spawns maxBirds birds.
 */
package app.menu;

import app.game.PlayScreen;

public final class VisibilityToggle implements Runnable {
  public final int mode;
  public final RowLayout target;

  public VisibilityToggle(RowLayout panel, int i) {
    mode = i;
    target = panel;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        target.setVisible(true);
        break;
      default:
        target.setVisible(false);
        PlayScreen screen = target.level;
        screen.inputBlocked = false;
        screen.spawnBirds(screen.maxBirds);
        break;
    }
  }
}
