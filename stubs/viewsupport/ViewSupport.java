// Stand-in for androidx core's ViewCompat: its animator map and the window-insets listener, installed
// on the platform View with the insets wrapped as F.A_2 and unwrapped again.
package viewsupport;

import android.view.View;

import F.A_2;
import F.p_2;

import java.util.WeakHashMap;

public final class ViewSupport {
	public static WeakHashMap<View, PropertyAnimator> animators;

	private ViewSupport() {}

	public static final class Listeners {
		private Listeners() {}

		public static void setOnApplyWindowInsetsListener(View view, p_2 listener) {
			view.setOnApplyWindowInsetsListener(listener == null ? null
					: (v, insets) -> listener.onApplyWindowInsets(v, new A_2(insets)).a.insets);
		}
	}
}
