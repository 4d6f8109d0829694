/*
 * Reads and writes whole numbers in the private "app_prefs" file. Each getInstance call wraps the
 * file anew, so a wrapper holds no state of its own and a value written through one is read by any
 * other.
 */
package today.khmerpress.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer counters (the ad counters of BaseActivity); a key never set reads 0.
 */
public class AppSharedPreferences {

    private final SharedPreferences sharedPreferences;

    private AppSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper made per call; the platform already keeps one SharedPreferences per file.
     */
    public static AppSharedPreferences getInstance(Context context) {
        return new AppSharedPreferences(context);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk later, so a getInt right
        // after this already returns the new value.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
