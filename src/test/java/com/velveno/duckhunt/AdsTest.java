/*
 * Each test starts the launcher through the harness, advances frames so that posted work runs, and
 * then reads AdsManager and launcher fields directly. Together they fix the banner width for each
 * screen, the rule against showing interstitials close together, the retry timers following the
 * activity lifecycle, a limit of two load attempts, and ads starting even when the consent update
 * fails.
 */
package com.velveno.duckhunt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.ads.AdsManager;
import app.ads.ConsentInsetsListener;
import app.ads.DuckHuntGame;
import app.ads.InterstitialHolder;
import app.game.MainMenuScreen;

import com.badlogic.gdx.Screen;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.FormError;

import consent.ConsentFailureListener;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Consent, banner and interstitial as AndroidLauncher runs them, and the rules under them. */
public class AdsTest extends GameHarness {
	/** Asks for the interstitial as a finished screen does, with state 2 (back to the menu). */
	private void interstitialThenMenu() {
		Screen before = game.getScreen();
		DuckHuntGame.screenState = 2;
		launcher.showInterstitial();
		// The frames let the posted screen change run before the screen is checked.
		frames(0.1f);
		assertNotSame(before, game.getScreen());
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void consentStartsBannerAndInterstitial() {
		start();
		frames(0.2f);
		AdsManager ads = launcher.adManager;
		assertTrue(launcher.consentManager.consentInformation.canRequestAds());
		assertEquals(View.VISIBLE, ads.bannerView.getVisibility());
		assertEquals(launcher.adContainer.getHeight(), ads.bannerView.getBottom());
		assertEquals("FULL_BANNER on a large screen", 468, ads.bannerView.getWidth());
		assertNotNull(ads.interstitialAd);
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
	public void phoneGetsBanner() {
		start();
		frames(0.2f);
		// 320 dp at xhdpi, which is 2x, is 640 px.
		assertEquals("320 dp BANNER", 640, launcher.adManager.bannerView.getWidth());
	}

	@Test
	public void interstitialAtMostEveryTwoMinutes() {
		start();
		frames(0.2f);
		AdsManager ads = launcher.adManager;
		InterstitialAd first = ads.interstitialAd;
		long before = System.currentTimeMillis();
		interstitialThenMenu();
		assertTrue("shown", ads.lastShownTime >= before);
		// A shown ad is used up, and a new one is loaded in its place at once.
		assertNotSame("used ad replaced", first, ads.interstitialAd);
		InterstitialAd second = ads.interstitialAd;
		long shown = ads.lastShownTime;
		// The second request comes well within two minutes, so no ad is shown. The same ad is
		// kept, yet the helper still sees the menu screen.
		interstitialThenMenu();
		assertSame("not shown within 2 min", second, ads.interstitialAd);
		assertEquals(shown, ads.lastShownTime);
	}

	@Test
	public void pauseResumeRetryTimersAndDestroy() {
		start();
		frames(0.2f);
		// After one pause and resume cycle, both timers must be running.
		controller.pause().resume();
		AdsManager ads = launcher.adManager;
		assertTrue(shadowOf(ads.loadRetryTimer).hasStarted() && shadowOf(ads.showRetryTimer).hasStarted());
		controller.pause();
		// Pausing alone stops both timers, and the resume that follows restarts them.
		assertFalse(shadowOf(ads.loadRetryTimer).hasStarted() || shadowOf(ads.showRetryTimer).hasStarted());
		controller.resume();
		assertTrue(shadowOf(ads.loadRetryTimer).hasStarted() && shadowOf(ads.showRetryTimer).hasStarted());
		// Destroying the activity releases the ad and both timers, leaving the fields null.
		controller.pause().stop().destroy();
		assertNull(ads.interstitialAd);
		assertNull(ads.loadRetryTimer);
		assertNull(ads.showRetryTimer);
	}

	@Test
	public void interstitialNotLoadedLoadsAndGoesOn() {
		start();
		frames(0.2f);
		AdsManager ads = launcher.adManager;
		// With no ad loaded, a request loads one, the screen still changes, and lastShownTime
		// stays the same.
		ads.interstitialAd = null;
		long last = ads.lastShownTime;
		interstitialThenMenu();
		assertNotNull(ads.interstitialAd);
		assertEquals(last, ads.lastShownTime);
	}

	@Test
	public void failedLoadsRetryTwiceThenStop() {
		start();
		frames(0.2f);
		AdsManager ads = launcher.adManager;
		// The holder is built directly so that failures can be fed in. The first failure clears
		// the ad and starts the retry timer.
		InterstitialHolder holder = new InterstitialHolder(ads);
		holder.onAdFailedToLoad(new LoadAdError(3, "No fill", "x"));
		assertNull(ads.interstitialAd);
		assertTrue(shadowOf(ads.loadRetryTimer).hasStarted());
		// Setting the count to 2 makes the next failure the last one, and the timer is released
		// instead of restarted.
		ads.loadAttempts = 2;
		holder.onAdFailedToLoad(new LoadAdError(3, "No fill", "x"));
		assertNull(ads.loadRetryTimer);
	}

	@Test
	public void consentUpdateFailureStillStartsAds() {
		start();
		frames(0.2f);
		// The ads are torn down and the flag is cleared, so only the failure path can start them
		// again.
		launcher.adManager.destroyAds();
		launcher.adManager = null;
		launcher.adsStarted.set(false);
		new ConsentFailureListener(new ConsentInsetsListener(launcher)).onConsentInfoUpdateFailure(new FormError(2, "offline"));
		frames(0.1f);
		assertTrue(launcher.adsStarted.get());
		assertNotNull(launcher.adManager.bannerView);
	}

	@Test
	public void bannerLoadedWhileHiddenStaysHidden() {
		start();
		frames(0.2f);
		AdsManager ads = launcher.adManager;
		launcher.hideBanner();
		// A load that finishes while the banner is hidden must not make it visible again.
		ads.bannerView.loadAd(AdsManager.createAdRequest());
		frames(0.1f);
		assertEquals(View.GONE, ads.bannerView.getVisibility());
	}
}
