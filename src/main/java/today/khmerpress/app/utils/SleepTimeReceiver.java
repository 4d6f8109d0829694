/*
 * Ends the sleep timer: pauses the shared player if there is one, then resets the stored
 * sleep-time setting.
 */
package today.khmerpress.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import today.khmerpress.app.database.prefs.SharedPref;

/**
 * Fired by the sleep alarm that MainActivity sets. Pauses the player directly rather than sending
 * STOP: onReceive runs on the main thread, the player's thread, and Android 8+ may refuse a
 * startService from the background. The player's listener then updates the activity.
 */
public class SleepTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Constant.simpleExoPlayer != null) {
            Constant.simpleExoPlayer.pause();
        }
        // Runs whether or not a player existed, so the stored timer setting is reset either way.
        new SharedPref(context).setSleepTime(false, 0, 0);
    }
}
