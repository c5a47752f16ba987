/*
 * Handles a consent form's dismissal in one of two ways, chosen by the action number. The target
 * object must match that action's type, or the cast throws.
 */
package app.ads;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.velveno.duckhunt.AndroidLauncher;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
	public final int action;
	public final Object target;
	public ConsentFormCallback(final Object obj, int i) {
		action = i;
		target = obj;
	}

	@Override
	public final void onConsentFormDismissed(final FormError formError) {
		switch (action) {
			default: {
				((ConsentInsetsListener)target).onConsentFormResult(formError);
			}
			break;
			// With action 0 the target is the launcher: any error appears as a short toast, then
			// LauncherTask action 3 enables ads if consent allows. Any other action forwards to
			// ConsentInsetsListener.
			case 0: {
				final AndroidLauncher androidLauncher = (AndroidLauncher)target;
				androidLauncher.getClass();
				if (formError != null) {
					Toast.makeText(androidLauncher, formError.getMessage(), 0).show();
				}

				androidLauncher.runOnUiThread(new LauncherTask(androidLauncher, 3));
			}
		}
	}

}
