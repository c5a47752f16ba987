package app.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Timer task whose only effect is asking the launcher to show the banner.
 */
public final class RespawnTask extends Timer.Task {
    public final PlayScreen level;

    public RespawnTask(PlayScreen l) {
        super();
        level = l;
    }

    @Override
    public void run() {
        level.launcher.showBanner();
    }
}
