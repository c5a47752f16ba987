/*
 * Holds the launcher's ad state: the banner view, the loaded interstitial, two retry timers and
 * counters that the task and callback classes in this package read and write directly.
 * loadInterstitial starts a load whose result arrives in InterstitialHolder. A failed load calls
 * startLoadRetry, which waits ten seconds and reloads once the network is up. The holder ends that
 * cycle when loadAttempts reaches 2. destroyAds drops the ads and cancels both timers.
 */
package app.ads;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.velveno.duckhunt.AndroidLauncher;

public final class AdsManager {
	public AndroidLauncher launcher;
	public boolean isTablet;
	public String bannerUnitId;
	public String interstitialUnitId;
	public AdView bannerView;
	public InterstitialAd interstitialAd;
	public RewardedAd rewardedAd;
	public CountDownTimer loadRetryTimer;
	public CountDownTimer showRetryTimer;
	/**
	 * Counts reloads made by the load retry timer; InterstitialHolder resets it to 0 after a
	 * successful load.
	 */
	public int loadAttempts;
	/**
	 * Wall-clock millis of the last interstitial show, 0 meaning none yet; AdViewTask compares the
	 * current time against it.
	 */
	public long lastShownTime;
	public AndroidLauncher host;

	/**
	 * True only when the active network reports wifi (transport 1) or cellular (transport 0). No
	 * active network, missing capabilities, or any other transport such as ethernet alone all give
	 * false. Requires launcher to be set.
	 */
	public static boolean isNetworkAvailable(final AdsManager adsManager) {
		final ConnectivityManager connectivityManager = (ConnectivityManager) adsManager.launcher.getSystemService("connectivity");
		final Network activeNetwork = connectivityManager.getActiveNetwork();
		if (activeNetwork != null) {
			final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
			if (networkCapabilities != null) {
				String message = "";
				if (networkCapabilities.hasTransport(1)) {
					message = "2_ConnectingInternet -> wifi";
				} else if (networkCapabilities.hasTransport(0)) {
					message = "2_ConnectingInternet -> cellular";
				} else {
					Log.d("ADSManagerAndroid", "2_ConnectingInternet -> Not connected");
					return false;
				}

				Log.d("ADSManagerAndroid", message);
				return true;
			}
		}

		return false;
	}

	public static AdRequest createAdRequest() {
		final AdRequest.Builder builder = new AdRequest.Builder();

		return builder.build();
	}

	public final void loadInterstitial() {
		final AdRequest adRequest = AdsManager.createAdRequest();
		final InterstitialHolder interstitialAdLoadCallback = new InterstitialHolder(this);
		// The load is asynchronous; interstitialAd keeps its current value until
		// InterstitialHolder receives the result.
		InterstitialAd.load(this.launcher, this.interstitialUnitId, adRequest, interstitialAdLoadCallback);
	}

	public final void destroyAds() {
		final AdView bannerView = this.bannerView;
		if (bannerView != null) {
			bannerView.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd = null;
		}
		if (rewardedAd != null) {
			rewardedAd = null;
		}
		// Both timers are cancelled and set to null, so a later startLoadRetry or startShowRetry
		// builds a fresh timer.
		final CountDownTimer adView = this.loadRetryTimer;
		if (adView != null) {
			adView.cancel();
			loadRetryTimer = null;
		}
		final CountDownTimer loadRetryTimer = this.showRetryTimer;
		if (loadRetryTimer != null) {
			loadRetryTimer.cancel();
			showRetryTimer = null;
		}
	}

	/**
	 * Restarts a 10-second timer; when it finishes with the network available and no
	 * interstitial loaded, another load attempt is made, otherwise the timer is restarted.
	 */
	public final void startLoadRetry() {
		// An existing timer is cancelled and started again, so repeated calls restart the
		// ten-second countdown instead of adding timers.
		if (this.loadRetryTimer != null) {
			loadRetryTimer.cancel();
		} else {
			loadRetryTimer = new CountDownTimer(10_000L, 1000L) {
				@Override
				public void onFinish() {
					if (AdsManager.isNetworkAvailable(AdsManager.this)) {
						// If an interstitial arrived during the wait, the timer just ends without
						// loading.
						if (interstitialAd == null) {
							loadAttempts++;
							loadInterstitial();
						}
					} else {
						startLoadRetry();
					}
				}

				@Override
				public void onTick(final long n) {}
			};
		}

		this.loadRetryTimer.start();
	}

	/**
	 * Restarts a 10-second timer that keeps polling until the network is available.
	 */
	public final void startShowRetry() {
		if (this.showRetryTimer != null) {
			showRetryTimer.cancel();
		} else {
			showRetryTimer = new CountDownTimer(10_000L, 1000L) {
				@Override
				public void onFinish() {
					if (AdsManager.isNetworkAvailable(AdsManager.this)) {
						return;
					}

					// Restarting goes through startShowRetry, which reuses this same timer object
					// by cancelling and restarting it.
					startShowRetry();
				}

				@Override
				public void onTick(final long n) {}
			};
		}

		this.showRetryTimer.start();
	}

}
