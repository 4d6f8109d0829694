/*
 * Static and instance helpers for the theme, connectivity, the player's time and seek-bar
 * arithmetic, and ad requests and sizes.
 */
package today.khmerpress.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import today.khmerpress.app.R;
import today.khmerpress.app.database.prefs.ThemePref;

public class Tools {

    private final Context context;

    public Tools(Context context) {
        this.context = context;
    }

    /**
     * Sets the saved theme on the activity: 1 dark, 2 primary, anything else light. Call before
     * setContentView.
     */
    public static void getTheme(Activity activity) {
        // getTheme must run before setContentView, because a theme set afterwards does not restyle
        // views that were already inflated.
        int theme = new ThemePref(activity).getCurrentTheme();
        if (theme == 1) {
            activity.setTheme(R.style.AppTheme_Dark);
        } else if (theme == 2) {
            activity.setTheme(R.style.AppTheme_Primary);
        } else {
            activity.setTheme(R.style.AppTheme_Light);
        }
    }

    public boolean isNetworkAvailable() {
        return AppUtil.isConnected(context);
    }

    public static boolean isConnect(Context context) {
        return AppUtil.isConnected(context);
    }

    /**
     * "HH:MM" to milliseconds, e.g. "01:15" gives 4,500,000.
     */
    public long convertToMilliSeconds(String time) {
        String[] parts = time.split(":");
        // Only the first two parts are read, and a string with no colon throws
        // ArrayIndexOutOfBoundsException.
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 * 1000;
    }

    /**
     * "MM:SS" or "HH:MM:SS" to milliseconds. An empty or malformed duration throws
     * NumberFormatException.
     */
    public static long calculateTime(String duration) {
        long seconds = 0;
        for (String part : duration.split(":")) {
            // Each part shifts the total one unit up: "1:02:03" gives 1, then 62, then 3723
            // seconds, which is 3,723,000 ms.
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    /**
     * current as a percentage (0-100) of total; 0 when total is not positive.
     */
    public static int getProgressPercentage(long current, long total) {
        if (total <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps precision: 30,000 of 120,000 gives 3,000,000 / 120,000
        // = 25.
        return (int) (current * 100 / total);
    }

    /**
     * The position in milliseconds that percent (0-100) of total stands for.
     */
    public static long getSeekFromPercentage(int percent, long total) {
        // For example, 25 percent of 200,000 ms is 50,000 ms.
        return total * percent / 100;
    }

    /**
     * "M:SS", or "H:MM:SS" from one hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / 3600000;
        // 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as "1:02:03"; 125,000 ms gives
        // "2:05".
        long minutes = milliseconds % 3600000 / 60000;
        long seconds = milliseconds % 60000 / 1000;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * Favourites go to the app's own database, which needs no runtime permission, so nothing is
     * ever asked.
     */
    public static boolean checkPermission(Activity activity) {
        return true;
    }

    public static AdRequest getAdRequest(Activity activity) {
        return new AdRequest.Builder().build();
    }

    /**
     * An adaptive banner as wide as the screen.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Turns pixels into dp, which the adaptive size expects: 1080 px at density 2.625 gives
        // 411 dp.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
