/*
 * Handles the two RateDialog buttons: mode 0 records that the game was rated and opens its store
 * page with an Android VIEW intent, and any other mode sets game.rateLater and closes. Both paths
 * hide the play screen's exit background and the dialog before anything else. touchDown and exit
 * pulse the rate button for mode 0 and the later button otherwise, through pulseGroup rather than
 * pulseImage.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.settings.GameSettings;

public final class RateDialogListener extends ClickListener {
    public final int mode;
    public final RateDialog dialog;

    public RateDialogListener(RateDialog rateDialog, int i) {
        this.mode = i;
        this.dialog = rateDialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (this.mode) {
            case 0:
                super.clicked(event, x, y);
                RateDialog rateDialog = this.dialog;
                rateDialog.playScreen.exitBackground.setVisible(false);
                rateDialog.setVisible(false);
                rateDialog.game.appSettings.load();
                // rateGame is stored and flushed before the intent starts, so it is saved even if
                // the intent fails.
                GameSettings.prefs.putBoolean("rateGame", true);
                GameSettings.flush();
                // The launcher serves as the Android Context for startActivity.
                Context context = rateDialog.game.launcher;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.duckhunt")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            default:
                super.clicked(event, x, y);
                RateDialog rateDialog2 = this.dialog;
                // rateLater lives on the game object, so unlike rateGame it is not written to
                // preferences here.
                rateDialog2.game.rateLater = true;
                rateDialog2.playScreen.exitBackground.setVisible(false);
                rateDialog2.setVisible(false);
                return;
        }
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        switch (this.mode) {
            case 0:
                super.exit(event, x, y, pointer, toActor);
                RateDialog rateDialog = this.dialog;
                rateDialog.game.pulseGroup(rateDialog.rateButton, false);
                return;
            default:
                super.exit(event, x, y, pointer, toActor);
                RateDialog rateDialog2 = this.dialog;
                rateDialog2.game.pulseGroup(rateDialog2.laterButton, false);
                return;
        }
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        switch (this.mode) {
            case 0:
                RateDialog rateDialog = this.dialog;
                rateDialog.game.pulseGroup(rateDialog.rateButton, true);
                return super.touchDown(event, x, y, pointer, button);
            default:
                RateDialog rateDialog2 = this.dialog;
                rateDialog2.game.pulseGroup(rateDialog2.laterButton, true);
                return super.touchDown(event, x, y, pointer, button);
        }
    }
}
