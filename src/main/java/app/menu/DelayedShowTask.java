package app.menu;

import com.badlogic.gdx.audio.Sound;

import androidx.appcompat.app.g_2;
import app.assets.Assets;

/**
 * Mode 0 shows the whole panel. Any other mode reveals only panel.image and plays the pop sound.
 */
public final class DelayedShowTask implements Runnable {
    public final int mode;
    public final InfoPanel panel;

    public DelayedShowTask(InfoPanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.panel.setVisible(true);
                return;
            default:
                InfoPanel panel = this.panel;
                panel.image.setVisible(true);
                panel.game.appSettings.d();
                // The pop sound is gated on g_2.e() and skipped when popSound is null.
                if (g_2.e()) {
                    Sound popSound = Assets.checkSound;
                    if (popSound != null) {
                        popSound.play();
                    }
                }
                return;
        }
    }
}
