/*
 * Receives the result of each load started by AdsManager.loadInterstitial. Success stores the ad,
 * stops the retry timer, resets the attempt count and attaches an InterstitialContentCallback.
 * Failure clears the ad and either schedules a retry or ends retrying.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialHolder extends InterstitialAdLoadCallback {
	public final AdsManager manager;
	public InterstitialHolder(final AdsManager adsManager) {
		manager = adsManager;
	}

	@Override
	public final void onAdFailedToLoad(final LoadAdError loadAdError) {
		Log.d("ADSManagerAndroid", "InterstitialAd -> onAdFailedToLoad : " + loadAdError.getMessage());
		final AdsManager adsManager = manager;
		// Trace from loadAttempts 0: a failure starts the timer, which raises attempts to 1 and
		// loads. Another failure raises them to 2 and loads again. A third failure cancels the
		// timer, so at most two retries follow the first load.
		adsManager.interstitialAd = null;
		// Give up retrying after two attempts
		if (adsManager.loadAttempts >= 2) {
			final CountDownTimer loadRetryTimer = adsManager.loadRetryTimer;
			if (loadRetryTimer != null) {
				loadRetryTimer.cancel();
				adsManager.loadRetryTimer = null;
			}
			return;
		}
		adsManager.startLoadRetry();
	}

	@Override
	public final void onAdLoaded(final InterstitialAd interstitialAd) {
		Log.i("ADSManagerAndroid", "InterstitialAd -> onAdLoaded");
		final AdsManager adsManager = manager;
		adsManager.interstitialAd = interstitialAd;
		final CountDownTimer loadRetryTimer = adsManager.loadRetryTimer;
		if (loadRetryTimer != null) {
			loadRetryTimer.cancel();
			adsManager.loadRetryTimer = null;
		}
		// Resetting to 0 lets a later failure start a full new retry cycle.
		adsManager.loadAttempts = 0;
		interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
	}
}
