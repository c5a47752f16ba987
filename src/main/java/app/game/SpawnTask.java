package app.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Timer task whose only effect is asking the launcher to show the banner.
 */
public final class SpawnTask extends Timer.Task {
    public final PlayScreen level;

    public SpawnTask(PlayScreen l) {
        super();
        level = l;
    }

    @Override
    public void run() {
        level.launcher.showBanner();
    }
}
