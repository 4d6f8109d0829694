/*
 * Runs the launch screen, which decides whether the app may start. It first checks which package
 * installed the app and shows a store prompt if the installer is not on the accepted list.
 * Otherwise it fetches Firebase Remote Config, checks connectivity and requests settings over
 * Retrofit. It then stores the ad settings and the ad unit id lists in AdsPref and DataManager,
 * and compares versions. The result is either a forced-update dialog or MainActivity after a
 * one-second delay, and every failure ends in an alert that closes the app when tapped.
 */
package today.khmerpress.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.khmerpress.app.Config;
import today.khmerpress.app.R;
import today.khmerpress.app.base.BaseActivity;
import today.khmerpress.app.callbacks.CallbackSettings;
import today.khmerpress.app.callbacks.OnItemClickListener;
import today.khmerpress.app.data.DataManager;
import today.khmerpress.app.database.prefs.AdsPref;
import today.khmerpress.app.database.prefs.SharedPref;
import today.khmerpress.app.database.prefs.ThemePref;
import today.khmerpress.app.models.Settings;
import today.khmerpress.app.rests.RestAdapter;
import today.khmerpress.app.utils.AppUtil;
import today.khmerpress.app.utils.Tools;

public class SplashActivity extends BaseActivity {

    /**
     * Set only inside the settings response handler, and checkVersion reads it, so checkVersion
     * must run after that assignment.
     */
    Settings settings;
    AdsPref adsPref;
    ProgressBar progressBar;
    ImageView img_splash;
    RelativeLayout content;
    SharedPref sharedPref;
    ThemePref themePref;
    /**
     * Holds the in-flight settings request created in requestSettings.
     */
    Call<ResponseBody> callbackCall = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tools.getTheme(this);
        setContentView(R.layout.activity_splash);

        sharedPref = new SharedPref(this);
        themePref = new ThemePref(this);
        adsPref = new AdsPref(this);
        content = findViewById(R.id.content);
        img_splash = findViewById(R.id.img_splash);

        // Theme 0 selects the light color and 1 the dark status-bar color; any other value,
        // including an unexpected one, falls through to the primary color.
        if (themePref.getCurrentTheme() == 0) {
            content.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLight));
        } else if (themePref.getCurrentTheme() == 1) {
            content.setBackgroundColor(ContextCompat.getColor(this, R.color.colorStatusBarDark));
        } else {
            content.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The installer check gates everything else: a non-store install never fetches remote
        // config or contacts the settings API.
        if (checkInstaller()) {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Passing the activity scopes the listener to it, so the Tasks API drops the callback
            // once the activity stops.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // A failed fetch and an offline device both lead to the same serverError
                    // alert; settings are requested only when the fetch succeeded and a connection
                    // exists.
                    if (task.isSuccessful()) {
                        if (AppUtil.isConnected(mActivity)) {
                            requestSettings();
                        } else {
                            serverError();
                        }
                    } else {
                        serverError();
                    }
                }
            });
        } else {
            forceStore();
        }
    }


    private void requestSettings() {
        FirebaseRemoteConfig.getInstance().getString("key");
        callbackCall = RestAdapter.createAPI().getSettings(Config.API_KEY);
        callbackCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    // The body is read into a string once and reused for both the Gson and the
                    // org.json parse, because an OkHttp body can be consumed only once. A null
                    // body throws here and lands in the catch below.
                    String responseBody = response.body().string();
                    CallbackSettings resp = gson.fromJson(responseBody, CallbackSettings.class);
                    // Only the exact status "ok" proceeds; a missing status throws a
                    // NullPointerException that the catch turns into serverError.
                    if (resp != null && resp.status.equals("ok")) {
                        settings = resp.settings;
                        // Arguments follow the parameter order of saveAds; one argument is a fixed
                        // string, not a value from the response.
                        adsPref.saveAds(settings.ad_status, settings.ad_type, settings.admob_publisher_id, settings.admob_app_id, settings.admob_banner_unit_id, settings.admob_interstitial_unit_id, settings.admob_native_unit_id, settings.interstitial_ad_interval,
                                settings.native_ad_interval, settings.native_ad_index, settings.date_time, "com.radiokhmer.audiobook", settings.privacy_policy, settings.review);
                        DataManager.getInstance(mActivity).setReview(settings.review);

                        // The raw JSON is parsed a second time to read the "fb" arrays directly. A
                        // missing "settings" object leaves settingsObject null and throws, which
                        // ends in serverError. A missing "fb" object just skips this block.
                        JSONObject jsonObject = new JSONObject(responseBody);
                        JSONObject settingsObject = jsonObject.optJSONObject("settings");
                        JSONObject fbObject = settingsObject.optJSONObject("fb");
                        if (fbObject != null) {
                            // Each of the five arrays is handled on its own: an absent array
                            // leaves the matching DataManager list untouched, and an empty one
                            // stores an empty list. For example, ["a","b"] becomes a two-element
                            // list.
                            JSONArray banners = fbObject.optJSONArray("banners");
                            if (banners != null) {
                                List<String> bannersList = new ArrayList<>();
                                for (int i = 0; i < banners.length(); i++) {
                                    bannersList.add(banners.getString(i));
                                }
                                DataManager.getInstance(mActivity).setBanners(bannersList);
                            }
                            JSONArray interstitials = fbObject.optJSONArray("interstitials");
                            if (interstitials != null) {
                                List<String> interstitialsList = new ArrayList<>();
                                for (int i = 0; i < interstitials.length(); i++) {
                                    interstitialsList.add(interstitials.getString(i));
                                }
                                DataManager.getInstance(mActivity).setInterstitials(interstitialsList);
                            }
                            JSONArray rectangles = fbObject.optJSONArray("rectangles");
                            if (rectangles != null) {
                                List<String> rectanglesList = new ArrayList<>();
                                for (int i = 0; i < rectangles.length(); i++) {
                                    rectanglesList.add(rectangles.getString(i));
                                }
                                DataManager.getInstance(mActivity).setRectangles(rectanglesList);
                            }
                            JSONArray natives = fbObject.optJSONArray("natives");
                            if (natives != null) {
                                List<String> nativesList = new ArrayList<>();
                                for (int i = 0; i < natives.length(); i++) {
                                    nativesList.add(natives.getString(i));
                                }
                                DataManager.getInstance(mActivity).setNatives(nativesList);
                            }
                            JSONArray nativeBanners = fbObject.optJSONArray("native_banners");
                            if (nativeBanners != null) {
                                List<String> bannersList = new ArrayList<>();
                                for (int i = 0; i < nativeBanners.length(); i++) {
                                    bannersList.add(nativeBanners.getString(i));
                                }
                                DataManager.getInstance(mActivity).setNativeBanners(bannersList);
                            }
                        }

                        // Reached only after all ad data is stored, so MainActivity sees it.
                        checkVersion();

                    } else {
                        serverError();
                    }
                } catch (Exception e) {
                    serverError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to Log.e.
                Log.e("onFailure", "" + t.getMessage());
                serverError();
            }
        });
    }

    private void onSplashFinished() {
        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // because Retrofit on Android delivers callbacks there. After 1000 ms MainActivity starts,
        // and finish removes the splash screen from the back stack.
        new Handler().postDelayed(() -> {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }, 1000);
    }

    private void forceStore() {
        AppUtil.showAlert(this, "Please Install from Play Store!", "Please update app to the latest version to get it work properly.", new OnItemClickListener() {
            @Override
            public void OnItemClicked(Object object, Object messageBody) {
                String appPackageName = getPackageName();
                try {
                    // The market scheme is tried first. If no app handles it, startActivity
                    // throws, and the catch falls back to the web URL for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // Closes this activity and all those below it in the task, so the app cannot
                // continue past the prompt.
                finishAffinity();
            }
        });
    }


    private void checkVersion() {
        // The local version is compared with the server value. For example, if settings.version is
        // 4, then 3 < 4 and forceUpdate runs; if it is 3 or lower, the splash finishes normally.
        int version = 3;
        if (version < settings.version) {
            forceUpdate();
        } else {
            onSplashFinished();
        }
    }

    private boolean checkInstaller() {
        boolean result = false;
        // Only these two installer packages are accepted. Sideloaded or adb installs usually
        // report a null installer, which makes the check return false.
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = getPackageManager().getInstallerPackageName(getPackageName());
        if (installer != null && validInstallers.contains(installer)) {
            result = true;
        }
        return result;
    }

    /**
     * Follows the same store-then-close flow as forceStore, differing only in the dialog title and
     * in using mActivity as the context.
     */
    private void forceUpdate() {
        AppUtil.showAlert(mActivity, "New Version Available!", "Please update app to the latest version to get it work properly.", new OnItemClickListener() {
            @Override
            public void OnItemClicked(Object object, Object messageBody) {
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                finishAffinity();
            }
        });
    }

    private void serverError() {
        // Shown for every failure path, not just a lost connection, and tapping it closes the
        // whole task.
        AppUtil.showAlert(mActivity, "No Internet!", "The device is not connected to the internet\nKhmer Radio cannot get any data.", new OnItemClickListener() {
            @Override
            public void OnItemClicked(Object object, Object messageBody) {
                finishAffinity();
            }
        });
    }
}
