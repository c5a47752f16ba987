/*
 * Reacts to a shown interstitial's full-screen events. InterstitialHolder attaches it after each
 * successful load, and it reaches the AdsManager through that holder. Dismissal clears the ad,
 * starts loading the next one, and posts the same state update AdViewTask makes when it skips a
 * show. A failed show only clears the ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velveno.duckhunt.AndroidLauncher;

public final class InterstitialContentCallback extends FullScreenContentCallback {
	public final InterstitialHolder loadCallback;
	public InterstitialContentCallback(final InterstitialHolder interstitialAdLoadCallback) {
		super();
		loadCallback = interstitialAdLoadCallback;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		Log.d("ADSManagerAndroid", "InterstitialAd -> onAdDismissedFullScreenContent");
		final AdsManager adsManager = loadCallback.manager;
		adsManager.interstitialAd = null;
		adsManager.loadInterstitial();
		AndroidLauncher.postStateUpdate();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(final AdError adError) {
		Log.d("ADSManagerAndroid", "InterstitialAd -> onAdFailedToShowFullScreenContent");
		loadCallback.manager.interstitialAd = null;
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		Log.d("ADSManagerAndroid", "InterstitialAd -> onAdShowedFullScreenContent");
	}
}
