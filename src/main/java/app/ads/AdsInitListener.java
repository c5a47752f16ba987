/*
 * Receives the Mobile Ads SDK's initialization-complete callback, logs it and asks the launcher to
 * create the banner; LauncherTask registers it, so the banner is only built after the SDK finishes
 * starting.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velveno.duckhunt.AndroidLauncher;

public final class AdsInitListener implements OnInitializationCompleteListener {
	public final AndroidLauncher launcher;
	public AdsInitListener(final AndroidLauncher androidLauncher) {
		super();
		launcher = androidLauncher;
	}

	@Override
	public final void onInitializationComplete(final InitializationStatus initializationStatus) {
		final AndroidLauncher androidLauncher = launcher;
		androidLauncher.getClass();
		Log.d("AndroidLauncher", "Google Mobile Ads Initialization Complete");
		androidLauncher.createBanner();
	}
}
