package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.ads.ConsentInsetsListener;

/**
 * The consent info update failed: the game goes on as after a closed form.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
	public final ConsentInsetsListener callback;
	public ConsentFailureListener(final ConsentInsetsListener consentInsetsListener) {
		callback = consentInsetsListener;
	}

	@Override
	public final void onConsentInfoUpdateFailure(final FormError formError) {
		callback.onConsentFormResult(formError);
	}
}
