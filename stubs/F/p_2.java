// Stand-in for androidx core's OnApplyWindowInsetsListener under its shrunk name.
package F;

import android.view.View;

public interface p_2 {
	A_2 onApplyWindowInsets(View view, A_2 insets);
}
