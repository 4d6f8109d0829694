/*
 * Keeps one shared set of ad unit id lists plus a review string, reachable through getInstance.
 * Callers fill the lists with the setters. Each getter then picks one id at random from its list.
 * It returns an empty string when the list is empty or null.
 */
package today.khmerpress.app.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataManager {

    /**
     * Created on the first getInstance call; later calls return that instance and ignore their
     * Activity argument.
     */
    private static DataManager mInstance = null;

    private Activity mActivity;
    public List<String> banners = new ArrayList<>();
    public List<String> interstitials = new ArrayList<>();
    public List<String> natives = new ArrayList<>();
    public List<String> native_banners = new ArrayList<>();
    public List<String> rectangles = new ArrayList<>();
    /**
     * Starts as "0" and is only changed through setReview.
     */
    public String review = "0";

    public static DataManager getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new DataManager(activity);
        }
        return mInstance;
    }

    private DataManager(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * With 3 ids, nextInt(3) gives 0, 1 or 2, so each id is equally likely. With an empty list
     * nextInt(0) throws, and a null list throws on size(); the catch turns either case into "".
     */
    public String getInterstitial() {
        try {
            Random r = new Random();
            return interstitials.get(r.nextInt(interstitials.size()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getBanner() {
        try {
            Random r = new Random();
            return banners.get(r.nextInt(banners.size()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getRectangle() {
        try {
            Random r = new Random();
            return rectangles.get(r.nextInt(rectangles.size()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getNativeBanner() {
        try {
            Random r = new Random();
            return native_banners.get(r.nextInt(native_banners.size()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getNative() {
        try {
            Random r = new Random();
            return natives.get(r.nextInt(natives.size()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show up in the random
     * picks.
     */
    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public void setInterstitials(List<String> interstitials) {
        this.interstitials = interstitials;
    }

    public void setNatives(List<String> natives) {
        this.natives = natives;
    }

    public void setNativeBanners(List<String> native_banners) {
        this.native_banners = native_banners;
    }

    public void setRectangles(List<String> rectangles) {
        this.rectangles = rectangles;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    /**
     * Picks from native_banners exactly as getNativeBanner does.
     */
    public String getNativeBanners() {
        try {
            Random r = new Random();
            return native_banners.get(r.nextInt(native_banners.size()));
        } catch (Exception e) {
            return "";
        }
    }
}
