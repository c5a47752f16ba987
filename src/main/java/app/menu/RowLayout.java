/*
 * Group whose rowHeight gives a row's position as a fraction of the group's height, for layouts of
 * two to five rows.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.game.PlayScreen;

public final class RowLayout extends Group {
  public PlayScreen level;

  /** Vertical offset of row {@code i2} when {@code i} rows are laid out. */
  public float rowHeight(int i, int i2) {
    // Rows count from 1, which has the largest fraction; one row, or any count outside 2 to 5,
    // gives 0.4, and a row past the last one in its case gets the smallest value.
    if (i != 1) {
      switch (i) {
        case 2:
          if (i2 != 1) {
            return getHeight() * 0.3f;
          }
          return getHeight() * 0.5f;
        case 3:
          if (i2 != 1) {
            if (i2 == 2) {
              return getHeight() * 0.4f;
            }
            return getHeight() * 0.2f;
          }
          return getHeight() * 0.6f;
        // Four rows step down by 0.18, e.g. a height of 1000 and row 3 give 280.
        case 4:
          if (i2 != 1) {
            if (i2 != 2) {
              if (i2 != 3) {
                return getHeight() * 0.1f;
              }
              return getHeight() * 0.28f;
            }
            return getHeight() * 0.46f;
          }
          return getHeight() * 0.64f;
        case 5:
          if (i2 != 1) {
            if (i2 != 2) {
              if (i2 != 3) {
                if (i2 != 4) {
                  return getHeight() * 0.1f;
                }
                return getHeight() * 0.245f;
              }
              return getHeight() * 0.39f;
            }
            return getHeight() * 0.535f;
          }
          return getHeight() * 0.68f;
      }
    }
    return getHeight() * 0.4f;
  }
}
