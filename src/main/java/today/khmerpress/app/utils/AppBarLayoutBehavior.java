/*
 * A behaviour that adds nothing to AppBarLayout.Behavior and acts exactly like it.
 */
package today.khmerpress.app.utils;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
}
