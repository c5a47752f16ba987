// Stand-in for the User Messaging Platform's entry point, as for a player where consent is required
// who gives it: the consent form is shown and dismissed (posted to the main looper), and from then on
// ads may be requested. The state belongs to the app; a new Application (a new Robolectric test)
// starts it afresh.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
	private static Context app;
	private static Consent consent;

	private UserMessagingPlatform() {}

	public static ConsentInformation getConsentInformation(Context context) {
		final Context a = context.getApplicationContext();
		if (a != app) {
			app = a;
			consent = new Consent();
		}
		return consent;
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		showForm(activity, listener);
	}

	public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		showForm(activity, listener);
	}

	private static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		final Consent c = (Consent) getConsentInformation(activity);
		new Handler(Looper.getMainLooper()).post(() -> {
			c.given = true;
			listener.onConsentFormDismissed(null);
		});
	}

	private static final class Consent implements ConsentInformation {
		boolean given;

		@Override
		public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
				OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
			new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
		}

		@Override
		public boolean canRequestAds() {
			return given;
		}

		@Override
		public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
			return PrivacyOptionsRequirementStatus.REQUIRED;
		}
	}
}
