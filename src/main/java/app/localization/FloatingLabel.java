package app.localization;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;

/**
 * A label sized in world units: a size of 50 gives text whose lines are 50 units high, shrunk
 * further when the text would not fit the given width.
 */
public final class FloatingLabel extends Label {
    /** Line height of the style font at scale 1. */
    public float baseFontSize;

    public FloatingLabel(CharSequence text, LabelStyle style) {
        super(text, style);
        baseFontSize = style.font.getLineHeight();
    }

    /** Sizes the text to size units, or smaller to fit width, and the label to width. */
    private void fit(float size, float width) {
        setFontScale(size / baseFontSize);
        if (getPrefWidth() > width) {
            setFontScale(getFontScaleX() * width / getPrefWidth());
        }
        setSize(width, getPrefHeight());
    }

    /** Centres the text on x, y within width less pad on each side. */
    public void layout(int size, float width, float x, float y, float pad) {
        fit(size, width - 2 * pad);
        setAlignment(Align.center, Align.center);
        setPosition(x, y, Align.center);
    }

    /** For a table cell: text size times DuckHuntGame.scale, the cell places it. */
    public void layout(int size, int align, float width, int lineAlign) {
        fit(size * DuckHuntGame.scale, width);
        setAlignment(align, lineAlign);
    }

    /** Places the label's align point (its left edge for Align.left) at x, y. */
    public void layoutAligned(int size, float width, float x, float y, int align, int lineAlign, float pad) {
        fit(size, width - 2 * pad);
        setAlignment(align, lineAlign);
        setPosition(x, y, align);
    }

    public void applyAlignment(int align, int lineAlign) {
        setAlignment(align, lineAlign);
    }

    /** A counter: the text grows to the left of the point it is placed at. */
    public void initText() {
        setAlignment(Align.right);
    }
}
