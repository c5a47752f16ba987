/*
 * Runs one of three ad-display actions against the shared AdsManager, chosen by the integer given
 * at construction. Action 0 shows the loaded interstitial, limited by a time gap. Action 1 makes
 * the banner visible, and any other value hides it.
 */
package app.ads;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.velveno.duckhunt.AndroidLauncher;

public final class AdViewTask implements Runnable {
	public final int action;
	public final AdsManager manager;
	public AdViewTask(final AdsManager adsManager, int i) {
		this.action = i;
		manager = adsManager;
	}

	@Override
	public void run() {
		switch (action) {
			case 0: {
				final AdsManager adsManager = manager;
				if (adsManager.interstitialAd != null) {
					final long time = System.currentTimeMillis();
					Log.d("ADSManagerAndroid", "InterstitialAd time = " + (time - adsManager.lastShownTime));
					// lastShownTime 0 means no interstitial has been shown yet. Example: last show
					// at 1,000,000 ms and now 1,090,000 ms gives 90,000 ≤ 120,000, so the show is
					// skipped.
					final long lastShownTime = adsManager.lastShownTime;
					// Show at most one interstitial every two minutes
					if (lastShownTime != 0L && (time - lastShownTime) <= 120_000L) {
						AndroidLauncher.postStateUpdate();
					} else {
						// The time is recorded before show, so a show that then fails still starts
						// the two-minute gap.
						adsManager.lastShownTime = time;
						if (Build.VERSION.SDK_INT >= 35) {
							adsManager.interstitialAd.setImmersiveMode(true);
						}

						adsManager.interstitialAd.show(adsManager.launcher);
					}
				} else {
					Log.d("ADSManagerAndroid", "InterstitialAd -> Ad did not load");
					// Loading is asynchronous and its result lands in InterstitialHolder, so this
					// run still reports no ad shown.
					adsManager.loadInterstitial();
					AndroidLauncher.postStateUpdate();
				}
			}
			break;
			case 1: {
				final AdsManager adsManager = manager;
				final View bannerView = adsManager.bannerView;
				if (bannerView != null) {
					bannerView.setVisibility(android.view.View.VISIBLE);
				}
			}
			break;
			default: {
				final AdsManager adsManager = manager;
				final View bannerView = adsManager.bannerView;
				if (bannerView != null) {
					bannerView.setVisibility(android.view.View.GONE);
				}
			}
		}
	}
}
