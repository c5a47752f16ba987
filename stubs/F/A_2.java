// Stand-in for androidx core's WindowInsetsCompat under its shrunk name: wraps the platform WindowInsets;
// a.g(typeMask) gives the insets of those types (masks as androidx's WindowInsetsCompat.Type).
package F;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class A_2 {
	public final Impl a;

	public A_2(WindowInsets insets) {
		a = new Impl(insets);
	}

	public static final class Impl {
		// androidx's type bits 1, 2, 4, ... in order: status bars, navigation bars, caption bar, ime,
		// system gestures, mandatory system gestures, tappable element, display cutout
		private static final int[] TYPES = {WindowInsets.Type.statusBars(), WindowInsets.Type.navigationBars(),
				WindowInsets.Type.captionBar(), WindowInsets.Type.ime(), WindowInsets.Type.systemGestures(),
				WindowInsets.Type.mandatorySystemGestures(), WindowInsets.Type.tappableElement(),
				WindowInsets.Type.displayCutout()};
		public final WindowInsets insets;

		Impl(WindowInsets insets) {
			this.insets = insets;
		}

		public y.b_2 g(int typeMask) {
			int types = 0;
			for (int i = 0; i < TYPES.length; i++) {
				if ((typeMask & (1 << i)) != 0) {
					types |= TYPES[i];
				}
			}
			final Insets i = insets.getInsets(types);
			return new y.b_2(i.left, i.top, i.right, i.bottom);
		}
	}
}
