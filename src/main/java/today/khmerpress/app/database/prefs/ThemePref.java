/*
 * Persists the chosen theme number in the private theme_pref file.
 */
package today.khmerpress.app.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen theme: 0 light (default), 1 dark, 2 primary.
 */
public class ThemePref {

    private final SharedPreferences sharedPreferences;

    public ThemePref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE);
    }

    public int getCurrentTheme() {
        return sharedPreferences.getInt("theme", 0);
    }

    /**
     * apply updates the in-memory value at once, so the next getCurrentTheme returns it before the
     * disk write finishes.
     */
    public void updateTheme(int theme) {
        sharedPreferences.edit().putInt("theme", theme).apply();
    }
}
