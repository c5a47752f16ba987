package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One per process (instance): the activity that hosts the consent forms and its consent
 * information.
 */
public final class ConsentManager {
	public static ConsentManager instance;
	public Activity activity;
	public ConsentInformation consentInformation;
	public ConsentManager(final Activity activity) {
		this.activity = activity;
		consentInformation = UserMessagingPlatform.getConsentInformation(activity);
	}
}
