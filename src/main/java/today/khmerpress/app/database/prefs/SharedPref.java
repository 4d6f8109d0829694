/*
 * Keeps the sleep timer in the private setting_prefs file as three values that are always written
 * together, and supplies the volume bar colours from resources. setSleepTime writes the state,
 * setCheckSleepTime clears it once it has expired, and the getters read it with zero or false
 * defaults.
 */
package today.khmerpress.app.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import today.khmerpress.app.R;

/**
 * Sleep timer state (on flag, wall-clock end time, alarm request code) and the volume bar colours.
 */
public class SharedPref {

    private final Context context;
    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("setting_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Clears the timer when its end time has already passed, e.g. after the app was killed.
     */
    public void setCheckSleepTime() {
        // An unset time reads as 0, which is never after now, so this also rewrites the defaults.
        // For example, a stored end of 1000 ms with now at 5000 ms resets to off, time 0 and id 0.
        if (getSleepTime() <= System.currentTimeMillis()) {
            setSleepTime(false, 0, 0);
        }
    }

    /**
     * The three values go into one edit, so the flag, end time and id always change together.
     */
    public void setSleepTime(boolean isTimerOn, long sleepTime, int id) {
        sharedPreferences.edit()
                .putBoolean("is_sleep_time_on", isTimerOn)
                .putLong("sleep_time", sleepTime)
                .putInt("sleep_id", id)
                .apply();
    }

    public boolean getIsSleepTimeOn() {
        return sharedPreferences.getBoolean("is_sleep_time_on", false);
    }

    public long getSleepTime() {
        return sharedPreferences.getLong("sleep_time", 0);
    }

    public int getSleepID() {
        return sharedPreferences.getInt("sleep_id", 0);
    }

    /**
     * Read from colour resources on each call and never stored in preferences.
     */
    public int getFirstColor() {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public int getSecondColor() {
        return ContextCompat.getColor(context, R.color.grey);
    }
}
