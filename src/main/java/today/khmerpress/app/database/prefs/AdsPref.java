/*
 * Stores the server's ad settings in the private ads_setting preferences file and reads a subset
 * of them back with defaults. saveAds writes every value in one edit, and each getter reads a
 * single key.
 */
package today.khmerpress.app.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings from the server, saved by the splash screen. Before the first save every string is
 * "" (ads off) and the interval 0.
 */
public class AdsPref {

    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    /**
     * All fourteen values go into one editor with one apply, so in memory they change together.
     * apply writes to disk in the background, but readers see the new values at once.
     */
    public void saveAds(String ad_status, String ad_type, String admob_publisher_id, String admob_app_id, String admob_banner_unit_id, String admob_interstitial_unit_id, String admob_native_unit_id, int interstitial_ad_interval,
                        int native_ad_interval, int native_ad_index, String date_time, String package_name, String privacy_policy, String review) {
        sharedPreferences.edit()
                .putString("ad_status", ad_status)
                .putString("ad_type", ad_type)
                .putString("admob_publisher_id", admob_publisher_id)
                .putString("admob_app_id", admob_app_id)
                .putString("admob_banner_unit_id", admob_banner_unit_id)
                .putString("admob_interstitial_unit_id", admob_interstitial_unit_id)
                .putString("admob_native_unit_id", admob_native_unit_id)
                .putInt("interstitial_ad_interval", interstitial_ad_interval)
                .putInt("native_ad_interval", native_ad_interval)
                .putInt("native_ad_index", native_ad_index)
                .putString("date_time", date_time)
                .putString("package_name", package_name)
                .putString("privacy_policy", privacy_policy)
                .putString("review", review)
                .apply();
    }

    /**
     * Each getter returns the last saved value, or its default if saveAds has never run.
     */
    public String getAdStatus() {
        return sharedPreferences.getString("ad_status", "");
    }

    public String getAdType() {
        return sharedPreferences.getString("ad_type", "");
    }

    /**
     * Unit ids come back exactly as the server sent them; an empty string means none was saved.
     */
    public String getAdMobBannerId() {
        return sharedPreferences.getString("admob_banner_unit_id", "");
    }

    public String getAdMobInterstitialId() {
        return sharedPreferences.getString("admob_interstitial_unit_id", "");
    }

    public String getAdMobNativeId() {
        return sharedPreferences.getString("admob_native_unit_id", "");
    }

    /**
     * Defaults to 0 when nothing was saved, so a caller that uses it as a divisor or modulus must
     * handle 0 first.
     */
    public int getInterstitialAdInterval() {
        return sharedPreferences.getInt("interstitial_ad_interval", 0);
    }

    /**
     * Returned as saved, with no check on its format.
     */
    public String getPrivacyPolicy() {
        return sharedPreferences.getString("privacy_policy", "");
    }

    public String getReview() {
        return sharedPreferences.getString("review", "");
    }
}
