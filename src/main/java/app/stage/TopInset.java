package app.stage;

/**
 * The top system-bar inset in pixels, handed to DuckHuntGame before create().
 */
public final class TopInset {
    public final int value;

    public TopInset(int value) {
        this.value = value;
    }
}
