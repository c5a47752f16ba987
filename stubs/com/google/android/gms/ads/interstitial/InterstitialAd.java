// Stand-in for Google Mobile Ads' InterstitialAd: load delivers an ad; show reports it shown, then
// dismissed as a player closing it. Callbacks are posted to the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
	private FullScreenContentCallback callback;

	private InterstitialAd() {}

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
		callback = fullScreenContentCallback;
	}

	public void setImmersiveMode(boolean immersiveModeEnabled) {}

	public void show(Activity activity) {
		final FullScreenContentCallback c = callback;
		if (c != null) {
			final Handler handler = new Handler(Looper.getMainLooper());
			handler.post(c::onAdShowedFullScreenContent);
			handler.post(c::onAdDismissedFullScreenContent);
		}
	}
}
