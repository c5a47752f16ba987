/*
 * Runnable that reveals an InfoPanel when run: mode 0 makes the whole group visible, while any
 * other mode makes only its image visible, reloads settings and plays the check sound.
 */
package app.menu;

import com.badlogic.gdx.audio.Sound;

import app.settings.GameSettings;
import app.assets.Assets;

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
                // Only the child image changes; in scene2d it stays unseen unless the panel group
                // itself is visible too.
                panel.image.setVisible(true);
                panel.game.appSettings.load();
                // The pop sound is gated on GameSettings.isSoundOn() and skipped when popSound is null.
                if (GameSettings.isSoundOn()) {
                    Sound popSound = Assets.checkSound;
                    if (popSound != null) {
                        popSound.play();
                    }
                }
                return;
        }
    }
}
