package app.ui;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

/**
 * A UI-thread call chosen by kind. Kind 4 shows the privacy options form for the activity
 * (first) with the dismiss listener (second).
 */
public final class UiThreadTask implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;
	public UiThreadTask(int i, final Object obj, final Object obj2) {
		kind = i;
		first = obj;
		second = obj2;
	}

	@Override
	public void run() {
		if (kind == 4) {
			UserMessagingPlatform.showPrivacyOptionsForm((Activity) first, (ConsentForm.OnConsentFormDismissedListener) second);
		}
	}
}
