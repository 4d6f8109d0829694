/*
 * Shared string constants naming data and intent keys, two action strings and ad settings.
 */
package today.khmerpress.app.utils;

public class Constants {
    public static final String VERSION = "version";

    /**
     * Each value is the literal key text, so changing one stops lookups of data stored or sent
     * under the old key.
     */
    public static final String data_key = "data_key";
    public static final String token_key = "token_key";
    public static final String auth_key = "auth_key";
    public static final String agent_key = "agent_key";
    public static final String type = "type";
    public static final String id = "id";
    public static final String page = "page";
    public static final String IS_LIVE = "is_live";

    public static final String DATA = "data";
    public static final String STATIONS = "stations";
    public static final String CHANNEL = "Channel";
    public static final String TYPES = "types";

    public static final String PAUSE = "com.movieshub.app.PAUSE";
    public static final String PLAY = "com.movieshub.app.PLAY";

    /**
     * AD_TYPE and AD_STATUS equal the Settings field names ad_type and ad_status; AD_FREQUENCY,
     * AD_COUNT and AD_FB_COUNT have no field of that name there.
     */
    public static final String AD_TYPE = "ad_type";
    public static final String AD_STATUS = "ad_status";
    public static final String AD_FREQUENCY = "ad_frequency";
    public static final String AD_COUNT = "ad_count";
    public static final String AD_FB_COUNT = "ad_fb_count";
    public static final String MOVIE = "movie";
    public static final String DRIVE = "drive";
    public static final String access_key_value = "YOUR_ACCESS_KEY";

}
