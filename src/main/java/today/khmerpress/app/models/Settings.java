/*
 * Serializable holder of app settings: ad network choice and AdMob unit IDs, ad spacing counts,
 * policy and review strings, and a version; its strings start as non-null empty values.
 */
package today.khmerpress.app.models;

import java.io.Serializable;

public class Settings implements Serializable {

    public String ad_status = "";
    public String ad_type = "";
    public String admob_publisher_id = "";
    public String admob_app_id = "";
    public String admob_banner_unit_id = "";
    public String admob_interstitial_unit_id = "";
    public String admob_native_unit_id = "";
    public int interstitial_ad_interval;

    public int native_ad_index;

    public int native_ad_interval;


    public String date_time = "";

    public String package_name = "";

    public String privacy_policy = "";

    public String review = "";

    public int version = 0;
}
