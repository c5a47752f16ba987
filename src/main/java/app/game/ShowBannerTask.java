package app.game;

import app.localization.LocalizedStrings;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;

public final class ShowBannerTask extends Timer.Task {
    public final PlayScreen level;

    public ShowBannerTask(PlayScreen l) {
        level = l;
    }

    @Override
    public void run() {
        // Input is blocked before the message shows, and toFront draws exitBackground above its
        // siblings.
        level.inputBlocked = true;
        Actor sun = level.exitBackground;
        sun.setVisible(true);
        sun.toFront();
        level.messagePanel.showMessage(LocalizedStrings.getText(47), true);
    }
}
