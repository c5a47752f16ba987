package app.ads;

import F.A_2;
import F.p_2;

import android.util.Log;
import android.view.View;

import com.google.android.ump.FormError;
import com.velveno.duckhunt.AndroidLauncher;

import app.stage.GameStage;

public final class ConsentInsetsListener implements p_2 {
	public final AndroidLauncher launcher;
	public ConsentInsetsListener(final AndroidLauncher androidLauncher) {
		launcher = androidLauncher;
	}

	/**
	 * This runs after the consent form closes, with or without an error. Action 1 still checks
	 * canRequestAds itself.
	 */
	public void onConsentFormResult(final FormError formError) {
		final AndroidLauncher androidLauncher = launcher;
		if (formError != null) {
			Log.w("AndroidLauncher", formError.getErrorCode() + ": " + formError.getMessage());
		}

		androidLauncher.runOnUiThread(new LauncherTask(androidLauncher, 1));
	}

	@Override
	public A_2 onApplyWindowInsets(final View view, final A_2 windowInsets) {
		final AndroidLauncher androidLauncher = launcher;
		final y.b_2 insets = windowInsets.a.g(7);
		// The flag is set after the first pass, so only the first insets are logged and stored in
		// topInset.
		if (!androidLauncher.authPending) {
			Log.d("AndroidLauncher", "fullSystemBars.top = " + insets.b);
			Log.d("AndroidLauncher", "fullSystemBars.bottom = " + insets.d);
			Log.d("AndroidLauncher", "fullSystemBars.left = " + insets.a);
			Log.d("AndroidLauncher", "fullSystemBars.right = " + insets.c);
			AndroidLauncher.gameAds.topInset = new GameStage(insets.b);
			androidLauncher.authPending = true;
		}
		// The insets are returned as given rather than replaced.
		return windowInsets;
	}
}
