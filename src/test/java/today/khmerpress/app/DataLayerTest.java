/*
 * Exercises the data layer under Robolectric: the DataManager ad-id lists, the ad counters
 * BaseActivity keeps in AppSharedPreferences, the favourites DAO, and the two API clients
 * (RestAdapter and ApiHelper) against the server that AppTest provides. DataManager, the
 * preferences and the database outlive a single test, so tests read a baseline first and compare
 * against it, or put values back at the end. Host is the activity the counters run in;
 * BindingsTest also reuses it for its inflater.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import today.khmerpress.app.base.BaseActivity;
import today.khmerpress.app.callbacks.CallbackCategory;
import today.khmerpress.app.callbacks.CallbackHome;
import today.khmerpress.app.data.DataManager;
import today.khmerpress.app.database.dao.AppDatabase;
import today.khmerpress.app.database.dao.DAO;
import today.khmerpress.app.database.dao.RadioEntity;
import today.khmerpress.app.models.Radio;
import today.khmerpress.app.rests.ApiHelper;
import today.khmerpress.app.rests.RestAdapter;
import today.khmerpress.app.utils.AppSharedPreferences;

/** DataManager, the ad counters, the favourites database and the two API clients. */
public class DataLayerTest extends AppTest {

    /** A themed BaseActivity; run(ops) calls a = updateAdCount, f = updateAdFBCount, r = resetFBAd. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that views inflated with this activity
            // resolve the app's attributes. This includes the bindings BindingsTest inflates
            // through it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        /**
         * Any character other than 'a' or 'f' resets, so "rffa" means reset, two FB updates, then
         * one ad update. The value returned is the FB count after the whole string.
         */
        int run(String ops) {
            for (char c : ops.toCharArray()) {
                if (c == 'a') updateAdCount();
                else if (c == 'f') updateAdFBCount();
                else resetFBAd();
            }
            return getFBCount();
        }
    }

    private Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void dataManagerPicksFromItsListsOrGivesEmpty() {
        // DataManager is a singleton; the later getInstance(null) reading back the review set here
        // shows it hands back this same instance.
        DataManager dm = DataManager.getInstance(host());
        dm.setBanners(Arrays.asList("b1", "b2", "b3"));
        dm.setInterstitials(Arrays.asList("i"));
        dm.setNatives(Arrays.asList("n"));
        dm.setNativeBanners(Arrays.asList("nb"));
        dm.setRectangles(Arrays.asList("r"));
        HashSet<String> seen = new HashSet<>();
        // The set must equal all three ids after 200 picks: every id in the list is returned at
        // some point, and nothing outside it ever is.
        for (int i = 0; i < 200; i++) seen.add(dm.getBanner());
        assertEquals(new HashSet<>(Arrays.asList("b1", "b2", "b3")), seen);
        // With one-element lists each getter returns that element, and getNativeBanners gives the
        // same "nb" as getNativeBanner.
        assertEquals("i|n|nb|nb|r", dm.getInterstitial() + "|" + dm.getNative() + "|" + dm.getNativeBanner()
                + "|" + dm.getNativeBanners() + "|" + dm.getRectangle());
        List<String> none = new ArrayList<>();
        dm.setBanners(null);
        dm.setInterstitials(none);
        dm.setNatives(none);
        dm.setNativeBanners(none);
        dm.setRectangles(none);
        // A null list and empty lists both give empty strings rather than exceptions, hence five
        // separators with nothing between them.
        assertEquals("|||||", dm.getBanner() + "|" + dm.getInterstitial() + "|" + dm.getNative() + "|"
                + dm.getNativeBanner() + "|" + dm.getNativeBanners() + "|" + dm.getRectangle());
        // Non-null lists and review "0" are put back so later tests sharing the singleton start
        // from them.
        dm.setBanners(none);
        dm.setReview("1");
        assertEquals("1", DataManager.getInstance(null).getReview());
        dm.setReview("0");
    }

    @Test
    public void adCountersAreKeptInPreferences() {
        Host first = host();
        // ad_count persists in shared preferences across tests, so only its change is asserted.
        int ads = AppSharedPreferences.getInstance(app).getInt("ad_count");
        // Trace: r sets the FB count to 0, the two f's raise it to 2, and a bumps ad_count by one
        // while leaving the FB count at 2.
        assertEquals(2, first.run("rffa"));
        assertEquals(ads + 1, AppSharedPreferences.getInstance(app).getInt("ad_count"));
        Host second = host();
        // A second activity continues from 2 to 3, so the FB count is read from preferences rather
        // than kept per activity.
        assertEquals(3, second.run("f"));
        assertEquals(0, second.run("r"));
        // The first activity now sees the 0 written by the second one's reset, and ad_count is
        // still up by only one because only 'a' advances it.
        assertEquals(0, first.run(""));
        assertEquals(ads + 1, AppSharedPreferences.getInstance(app).getInt("ad_count"));
    }

    @Test
    public void favouritesAreSavedReadAndDeleted() throws InterruptedException {
        DAO dao = AppDatabase.getDb(app).get();
        // Favourites saved earlier may already exist, so counts are compared to this baseline.
        int before = dao.getRadioCount();
        Radio a = new Radio();
        a.radio_id = "t23a";
        a.radio_name = "A";
        a.radio_type = "live";
        a.radio_url = "live/1";
        a.category_name = "News";
        Radio b = new Radio();
        b.radio_id = "t23b";
        dao.insertRadio(RadioEntity.entity(a));
        Thread.sleep(5); // entity() stamps saved_date with the wall clock
        dao.insertRadio(RadioEntity.entity(b));
        assertEquals(before + 2, (int) dao.getRadioCount());
        RadioEntity got = dao.getRadio("t23a");
        assertEquals("A|live|live/1|News", got.radio_name + "|" + got.type + "|" + got.radio_url + "|" + got.category_name);
        List<String> ids = dao.getAllRadio().stream().map(e -> e.radio_id).collect(Collectors.toList());
        // getAllRadio lists the most recently saved first, so b, inserted after the pause, must
        // come before a.
        assertTrue(ids.toString(), ids.indexOf("t23b") >= 0 && ids.indexOf("t23b") < ids.indexOf("t23a"));
        a.radio_name = "A2";
        // Inserting an existing radio_id replaces the row: the count stays at before + 2 while the
        // name becomes A2.
        dao.insertRadio(RadioEntity.entity(a));
        assertEquals(before + 2, (int) dao.getRadioCount());
        assertEquals("A2", dao.getRadio("t23a").radio_name);
        dao.deleteRadio("t23a");
        assertNull(dao.getRadio("t23a"));
        assertEquals(before + 1, (int) dao.getRadioCount());
        dao.deleteAllRadio();
        // deleteAllRadio also removes rows that existed before the test, so the count drops to 0,
        // not to the baseline.
        assertEquals(0, (int) dao.getRadioCount());
        assertTrue(dao.getAllRadio().isEmpty());
    }

    /** Enqueues the call; gives the response (delivered on the main looper) or the failure. */
    @SuppressWarnings("unchecked")
    private static Object enqueue(Call<?> call) {
        // Holds one of three things: the Response, a marker string if onResponse ran off the main
        // looper, or the Throwable passed to onFailure.
        AtomicReference<Object> got = new AtomicReference<>();
        ((Call<Object>) call).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> c, Response<Object> r) {
                got.set(Looper.myLooper() == Looper.getMainLooper() ? r : "off the main thread");
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
                got.set(t);
            }
        });
        // If the callback never arrives, waitFor gives false and the test fails here instead of
        // returning null.
        assertTrue(waitFor(() -> got.get() != null));
        return got.get();
    }

    @Test
    public void apiClientsReachTheServerAtTheBaseUrl() throws IOException {
        // The asynchronous path: RestAdapter's client, with the Response delivered on the main
        // looper as enqueue checks.
        CallbackHome home = (CallbackHome) ((Response<?>) enqueue(RestAdapter.createAPI().getHome(Config.API_KEY))).body();
        assertEquals("ok", home.status);
        assertTrue(home.featured.size() > 0);
        // The synchronous path: ApiHelper's client run with execute() on the test thread.
        CallbackCategory cats = ApiHelper.getApiInterface().getCategories(Config.API_KEY).execute().body();
        assertEquals("ok", cats.status);
        assertEquals(4, cats.categories.size());
        // A non-2xx status is not a failure in Retrofit: it arrives as a Response with code 500
        // and a null body.
        server.failCode = 500;
        Response<CallbackCategory> failed = ApiHelper.getApiInterface().getCategories(Config.API_KEY).execute();
        assertEquals(500, failed.code());
        assertNull(failed.body());
        // Nothing listens on port 1 of the loopback address, so the connection is refused and
        // onFailure gets an IOException. Reaching it through RestAdapter shows that client builds
        // on ApiHelper.BASE_URL.
        ApiHelper.BASE_URL = "http://127.0.0.1:1/";
        assertTrue(enqueue(RestAdapter.createAPI().getCategories(Config.API_KEY)) instanceof IOException);
    }
}
