package app.stage;

/**
 * The top system-bar inset in pixels, handed to DuckHuntGame before create().
 */
public final class GameStage {
    public final int value;

    public GameStage(int value) {
        this.value = value;
    }
}
