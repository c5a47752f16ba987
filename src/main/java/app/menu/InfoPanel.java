/*
 * Scene2d group with no behaviour of its own; DelayedShowTask reads its image and game fields, and
 * title is a label holder.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ads.DuckHuntGame;
import app.localization.FloatingLabel;

public final class InfoPanel extends Group {
    public Image image;
    public DuckHuntGame game;
    public FloatingLabel title;
}
