/*
 * Runs launcher start-up steps for consent and ads, chosen by an action number; several steps post
 * further LauncherTask steps on the UI thread. Action 0 leads to 2, which drops the current
 * AdsManager and hands a ConsentFormCallback with action 0 to a UiThreadTask. That callback's
 * dismissal posts action 3, the default, which marks ads ready and creates the banner if consent
 * allows. Action 1 starts the Mobile Ads SDK.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;
import com.velveno.duckhunt.AndroidLauncher;

import app.ui.UiThreadTask;

public final class LauncherTask implements Runnable {
	public final int action;
	public final AndroidLauncher launcher;
	public LauncherTask(final AndroidLauncher androidLauncher, int i) {
		this.action = i;
		launcher = androidLauncher;
	}

	@Override
	public void run() {
		switch (action) {
			case 0: {
				final ConsentManager consentManager = launcher.consentManager;
				if (consentManager != null) {
					launcher.runOnUiThread(new LauncherTask(launcher, 2));
				}
			}
			break;
			case 1: {
				final AndroidLauncher androidLauncher = launcher;
				final ConsentManager consentManager = androidLauncher.consentManager;
				// getAndSet(true) returns the previous value, so only the first call that finds
				// ads allowed initializes the SDK; later calls skip it.
				if (consentManager != null && consentManager.consentInformation.canRequestAds() && !androidLauncher.adsStarted.getAndSet(true)) {
					Log.d("AndroidLauncher", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
					MobileAds.initialize(androidLauncher, new AdsInitListener(androidLauncher));
				}
			}
			break;
			case 2: {
				final AndroidLauncher androidLauncher = launcher;
				final AdsManager adsManager = androidLauncher.adManager;
				if (adsManager != null) {
					adsManager.destroyAds();
					androidLauncher.adManager = null;
				}
				// Relies on consentManager being non-null, which action 0 checks before posting
				// this step.
				final ConsentManager consentManager = androidLauncher.consentManager;
				final ConsentFormCallback callback = new ConsentFormCallback(androidLauncher, 0);
				final Activity activity = consentManager.activity;
				// Skipped while the activity is finishing; a BadTokenException thrown while
				// posting is ignored.
				if (!activity.isFinishing()) {
					try {
						activity.runOnUiThread(new UiThreadTask(4, androidLauncher, callback));
					} catch (android.view.WindowManager.BadTokenException bt) {}
				}
			}
			break;
			default: {
				final AndroidLauncher androidLauncher = launcher;
				final ConsentManager consentManager = androidLauncher.consentManager;
				if (consentManager != null && consentManager.consentInformation.canRequestAds()) {
					AndroidLauncher.game.adsReady = true;
					androidLauncher.createBanner();
				}
			}
		}
	}
}
