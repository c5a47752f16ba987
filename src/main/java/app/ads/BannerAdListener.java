/*
 * Listens to banner load events. A failure is only logged. A successful load hides the banner and
 * shows it again only while the game's adsReady flag is set, which LauncherTask sets once consent
 * allows ads.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.velveno.duckhunt.AndroidLauncher;

public final class BannerAdListener extends AdListener {
	public final AdsManager manager;
	public BannerAdListener(final AdsManager adsManager) {
		super();
		manager = adsManager;
	}

	@Override
	public final void onAdFailedToLoad(final LoadAdError loadAdError) {
		Log.i("ADSManagerAndroid", "BannerAds -> onAdFailedToLoad");
	}

	@Override
	public final void onAdLoaded() {
		Log.i("ADSManagerAndroid", "BannerAds -> onAdLoaded");
		final AdsManager adsManager = manager;
		adsManager.bannerView.setVisibility(android.view.View.GONE);
		adsManager.host.getClass();
		if (AndroidLauncher.game.adsReady) {
			adsManager.bannerView.setVisibility(android.view.View.VISIBLE);
		}
	}
}
