/*
 * Serves both as a consent form result handler, reached through ConsentFormCallback, and as the
 * launcher view's window insets listener. A form result logs any error and posts LauncherTask
 * action 1, which starts the Mobile Ads SDK. The first insets delivered become the game's top
 * inset.
 */
package app.ads;

import android.graphics.Insets;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.ump.FormError;
import com.velveno.duckhunt.AndroidLauncher;

import app.stage.TopInset;

public final class ConsentInsetsListener implements View.OnApplyWindowInsetsListener {
	public final AndroidLauncher launcher;
	public ConsentInsetsListener(final AndroidLauncher androidLauncher) {
		launcher = androidLauncher;
	}

	public void onConsentFormResult(final FormError formError) {
		final AndroidLauncher androidLauncher = launcher;
		if (formError != null) {
			Log.w("AndroidLauncher", formError.getErrorCode() + ": " + formError.getMessage());
		}

		androidLauncher.runOnUiThread(new LauncherTask(androidLauncher, 1));
	}

	@Override
	public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
		final AndroidLauncher androidLauncher = launcher;
		final Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
		// Only the first delivery is recorded. DuckHuntGame.create reads topInset.value on
		// Android, so this must run before create.
		if (!androidLauncher.insetsRead) {
			Log.d("AndroidLauncher", "fullSystemBars.top = " + insets.top);
			Log.d("AndroidLauncher", "fullSystemBars.bottom = " + insets.bottom);
			Log.d("AndroidLauncher", "fullSystemBars.left = " + insets.left);
			Log.d("AndroidLauncher", "fullSystemBars.right = " + insets.right);
			AndroidLauncher.game.topInset = new TopInset(insets.top);
			androidLauncher.insetsRead = true;
		}
		// Insets are returned unchanged, so they are not consumed and child views still receive
		// them.
		return windowInsets;
	}
}
