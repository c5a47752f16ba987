/*
 * Sets an Image's scale to 1.1 for mode 0 and back to 1 for any other mode; StatsPanel.pulseIcon
 * queues both around a 0.1 s delay.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ImageScaleTask implements Runnable {
  public final int mode;
  public final Image target;

  public ImageScaleTask(Image image, int i) {
    mode = i;
    target = image;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        target.setScale(1.1f);
        break;
      default:
        target.setScale(1f);
        break;
    }
  }
}
