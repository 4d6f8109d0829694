/*
 * Builds SplashActivity once per scenario and checks where it leads. Installs not from the Play
 * Store get a dialog pointing at the store. A store install fetches settings from the API server
 * into AdsPref and the shared DataManager, then opens MainActivity. A newer server version raises
 * an update prompt instead, and any failure ends in a No Internet dialog. Dialogs are found by
 * title, since they appear only after the network answers.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.activities.SplashActivity;
import today.khmerpress.app.data.DataManager;
import today.khmerpress.app.database.prefs.AdsPref;

/** The splash screen's store check, settings fetch, version check and failure dialog. */
public class SplashTest extends AppTest {

    /** The showing dialog with this title once it appears (waits for the network). */
    static AlertDialog dialog(String title) {
        // The wait's result is ignored, so on timeout the assertEquals below reports the title
        // actually shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        return d;
    }

    /** Taps the dialog's button (its click arrives through the main looper). */
    static void tap(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle(10);
    }

    @Test
    public void storeCheckSendsToTheStoreAndCloses() {
        // Both a missing installer and a sideloading one must give the store dialog.
        for (String installer : new String[]{null, "com.example.sideload"}) {
            app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The positive button opens the store page and finishes the splash.
            tap(dialog("Please Install from Play Store!"), DialogInterface.BUTTON_POSITIVE);
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
            assertTrue(splash.isFinishing());
            // After idling, nothing else starts: the store path never reaches the main screen.
            idle(2000);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void storeInstallSavesSettingsThenOpensMain() {
        // Seeds the singleton with values the fetch must replace: review "x" becomes "0" and the
        // empty ad lists fill.
        DataManager dm = DataManager.getInstance(null);
        dm.setReview("x");
        dm.setBanners(new ArrayList<>());
        dm.setNativeBanners(new ArrayList<>());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(() -> !dm.native_banners.isEmpty()));
        AdsPref ads = new AdsPref(app);
        assertEquals("off", ads.getAdStatus());
        assertEquals("admob", ads.getAdType());
        assertEquals("ca-app-pub-0000000000000000/1000000001", ads.getAdMobBannerId());
        assertEquals(3, ads.getInterstitialAdInterval());
        assertEquals("0", ads.getReview());
        assertEquals("0", dm.getReview());
        assertEquals(Arrays.asList("standin_fb_banner"), dm.banners);
        assertEquals(Arrays.asList("standin_fb_interstitial"), dm.interstitials);
        assertEquals(Arrays.asList("standin_fb_native"), dm.natives);
        assertEquals(Arrays.asList("standin_fb_rectangle"), dm.rectangles);
        assertEquals(Arrays.asList("standin_fb_native_banner"), dm.native_banners);
        // The main screen opens on a delay: nothing has started after 900 of idle time, and it has
        // started after 1100 in all.
        idle(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A newer version on the server asks for the update instead of opening the main screen.
        server.version = 4;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog("New Version Available!");
        // The update prompt holds the splash: nothing starts and the splash does not finish.
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failuresShowNoInternetAndTapCloses() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // One run per failure: i = 0 has no active network, i = 1 gets an HTTP 500 reply, and i =
        // 2 gets a reply with badStatus set; all must end in the same dialog.
        for (int i = 0; i < 3; i++) {
            shadowOf(cm).setActiveNetworkInfo(i == 0 ? null : online);
            server.failCode = i == 1 ? 500 : 0;
            server.badStatus = i == 2;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            tap(dialog("No Internet!"), DialogInterface.BUTTON_POSITIVE);
            assertTrue(splash.isFinishing());
            idle(2000);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
