package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.velveno.duckhunt.AndroidLauncher;

/**
 * Consent info is up to date: the form is shown if consent requires it, and its result goes to
 * the callback either way.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
	public final AndroidLauncher launcher;
	public final ConsentInsetsListener callback;
	public ConsentUpdateListener(final AndroidLauncher androidLauncher, final ConsentInsetsListener consentInsetsListener) {
		launcher = androidLauncher;
		callback = consentInsetsListener;
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		Log.d("AdsConsentManager", "onConsentInfoUpdateSuccess");
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(launcher, new ConsentFormCallback(callback, 1));
	}
}
