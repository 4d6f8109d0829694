/*
 * Base activity that keeps a count of ad events in AppSharedPreferences under "ad_count" and
 * "ad_fb_count". Subclasses read, increment or reset the second counter through these helpers,
 * using mActivity, which is set in onCreate.
 */
package today.khmerpress.app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import today.khmerpress.app.utils.AppSharedPreferences;

public class BaseActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The counter helpers below rely on this being set, so they are only usable after
        // onCreate.
        mActivity = this;
    }

    /**
     * Update Ad Count
     */
    protected void updateAdCount() {
        // Read then write, with no lock, so the count rises by exactly one per call.
        int counter = AppSharedPreferences.getInstance(mActivity).getInt("ad_count");
        counter += 1;
        AppSharedPreferences.getInstance(mActivity).setInt("ad_count", counter);
    }

    protected void updateAdFBCount() {
        int counter = AppSharedPreferences.getInstance(mActivity).getInt("ad_fb_count");
        counter += 1;
        AppSharedPreferences.getInstance(mActivity).setInt("ad_fb_count", counter);
    }

    protected int getFBCount() {
        return AppSharedPreferences.getInstance(mActivity).getInt("ad_fb_count");
    }

    protected void resetFBAd() {
        // Sets the stored value back to 0; the next updateAdFBCount makes it 1.
        AppSharedPreferences.getInstance(mActivity).setInt("ad_fb_count", 0);
    }
}
