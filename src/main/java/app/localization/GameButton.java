package app.localization;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A w x h button: the image stretched over it and the label centred on it at the given size.
 */
public final class GameButton extends Group {
    public GameButton(float w, float h, Image bg, FloatingLabel label, int size, float pad) {
        setSize(w, h);
        bg.setBounds(0, 0, w, h);
        label.layout(size, w, w / 2, h / 2, pad);
        addActor(bg);
        addActor(label);
    }
}
