/*
 * Drives MainActivity end to end with real drawing and view animations on, so the drawer, sliding
 * panel and pull-to-refresh spinner move as they would on a device. Every launch is recorded and
 * torn down after the test. The two ShadowView switches are static, so they are turned back off
 * there to keep them out of other test classes. The tests cover home's failure, retry, refresh and
 * empty states, the theme chooser and restart, the Back key sequence up to the exit dialog, the
 * notification link extra, and banner ads that fail to load for both ad types.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.activities.SplashActivity;
import today.khmerpress.app.database.prefs.ThemePref;
import today.khmerpress.app.fragments.home.FragmentHome;
import today.khmerpress.app.fragments.home.FragmentSearch;

/**
 * The main screen driven through its views, menu, Back key and launch intent. The host
 * draws frames here, so that view animations (drawer, pull-to-refresh spinner) run as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTest {
    /**
     * The six home lists, all of which must be filled once home has loaded.
     */
    private static final int[] LISTS = {R.id.recyclerViewFeatured, R.id.recyclerViewCategory, R.id.recyclerViewRecent,
            R.id.recyclerViewRandom, R.id.recyclerViewMost, R.id.recyclerViewBest};
    /**
     * Every controller launched, so each one is paused, stopped and destroyed after the test even
     * when an assertion fails midway.
     */
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    @Before
    public void drawFrames() {
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void closeActivities() {
        for (ActivityController<MainActivity> c : launched) c.pause().stop().destroy();
        ShadowView.setUseRealDrawTraversals(false);
        ShadowView.setUseRealViewAnimations(false);
    }

    private MainActivity launch(Intent intent) {
        // A null intent gives the default launch intent; a non-null one replays a restart or a
        // notification.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(c);
        return c.get();
    }

    /** The Home tab's view. */
    private static View home(MainActivity a) {
        // The fragment container holds the tab host; the home tab is found among its children by
        // type.
        Fragment tabs = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) if (f instanceof FragmentHome) return f.getView();
        throw new AssertionError("no home tab");
    }

    private static int items(View home, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(list)).getAdapter();
        // A list without an adapter has not been filled yet, so it counts as 0 and waiting loops
        // keep polling.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Picks an item of the toolbar's menu as a tap on it does. */
    private static void menu(MainActivity a, int item) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertTrue(waitFor(() -> toolbar.getMenu().findItem(item) != null));
        toolbar.getMenu().performIdentifierAction(item, 0);
        // Lets the screen or dialog the item opens finish its posted work.
        idle(10);
    }

    private static AlertDialog dialog() {
        // The dialog may be shown from posted work, so the test waits until the latest one is an
        // AlertDialog that is showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A finger pulling the view down from its top. */
    private static void pullDown(View v) {
        // All events share one down time, so the view treats them as a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves 60 px apart, taking y from 70 to 610 in 10 ms steps. The up event at 120 ms
        // ends the pull 600 px below the start.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
    }

    @Test
    public void homeFailsRetriesLoadsRefreshesAndShowsNoItems() {
        server.failCode = 500;
        View home = home(launch(null));
        // With the server failing, home shows only the failed layout, with both shimmer and
        // content hidden.
        assertTrue(waitFor(() -> shown(home, R.id.lyt_failed)));
        assertFalse(shown(home, R.id.shimmer_view_container));
        assertFalse(shown(home, R.id.lyt_content));

        server.failCode = 0;
        home.findViewById(R.id.failed_retry).performClick();
        // Retry shows the shimmer at once and hides the failure before the answer arrives.
        assertTrue(shown(home, R.id.shimmer_view_container));
        assertFalse(shown(home, R.id.lyt_failed));
        // The test waits on the best list, then checks that all six lists were filled.
        assertTrue(waitFor(() -> items(home, R.id.recyclerViewBest) > 0));
        for (int list : LISTS) assertTrue(items(home, list) > 0);
        assertTrue(shown(home, R.id.lyt_content));
        assertFalse(shown(home, R.id.shimmer_view_container));
        // The mini player shows the first station of the first list (recent).
        RecyclerView recent = home.findViewById(R.id.recyclerViewRecent);
        assertTrue(waitFor(() -> recent.getChildCount() > 0));
        String first = ((TextView) recent.getChildAt(0).findViewById(R.id.txt_radio)).getText().toString();
        // The mini player's station name must match the name in the first recent row.
        assertEquals(first, ((TextView) home.getRootView().findViewById(R.id.txt_radio_name)).getText().toString());

        // A refresh installs a new adapter, so a change of adapter identity marks the reload.
        RecyclerView.Adapter<?> before = ((RecyclerView) home.findViewById(R.id.recyclerViewFeatured)).getAdapter();
        pullDown(home.findViewById(R.id.swipe_refresh_layout));
        assertTrue(waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerViewFeatured)).getAdapter() != before));
        assertTrue(items(home, R.id.recyclerViewFeatured) > 0);

        // With empty answers, a refresh must swap the content for the no-item layout.
        server.empty = true;
        pullDown(home.findViewById(R.id.swipe_refresh_layout));
        assertTrue(waitFor(() -> shown(home, R.id.lyt_no_item)));
        assertFalse(shown(home, R.id.lyt_content));
    }

    @Test
    public void themeMenuSavesTheChoiceAndRestartsInIt() {
        MainActivity a = launch(null);
        // Each pass picks a theme, saves it and finishes the activity. The order 2, 0, 1 ends on
        // theme 1, which the restart check below expects.
        for (int theme : new int[]{2, 0, 1}) {
            menu(a, R.id.theme);
            AlertDialog d = dialog();
            // performItemClick at that position selects the entry as a tap on the list row would.
            d.getListView().performItemClick(null, theme, theme);
            SplashTest.tap(d, DialogInterface.BUTTON_POSITIVE);
            assertEquals(theme, new ThemePref(app).getCurrentTheme());
            assertTrue(a.isFinishing());
        }
        // getNextStartedActivity gives the first restart intent. Launching it must apply the saved
        // theme, which for theme 1 resolves colorPrimary to the dark toolbar colour.
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        TypedValue primary = new TypedValue();
        launch(restart).getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(app, R.color.colorToolbarDark), primary.data);
    }

    @Test
    public void backClosesDrawerPlayerAndScreensThenAsksToExit() {
        MainActivity a = launch(null);
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open before Back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        // Closing animates now that real animations run, so the closed state is waited for.
        assertTrue(waitFor(() -> !drawer.isDrawerOpen(GravityCompat.START)));

        SlidingUpPanelLayout panel = a.findViewById(R.id.sliding_layout);
        // Tapping lyt_collapse expands the panel, and Back must collapse it before doing anything
        // else.
        a.findViewById(R.id.lyt_collapse).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        a.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());

        menu(a, R.id.search);
        // Search is pushed on the back stack; Back pops it and shows the tab host again without
        // finishing.
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        a.onBackPressed();
        idle(10);
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FragmentSearch));
        assertFalse(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container).isHidden());
        assertFalse(a.isFinishing());

        // With nothing left to close, Back shows the exit dialog. The neutral button dismisses it
        // and starts nothing.
        a.onBackPressed();
        SplashTest.tap(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onBackPressed();
        // The negative button sends the user to the home screen with a CATEGORY_HOME intent while
        // the activity keeps running.
        SplashTest.tap(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Quit: PlayerTest.quitStopsTheRunningService
    }

    @Test
    public void notificationOpensOnlyARealLink() {
        // Only a real URL leads to a VIEW intent; "no_url" and the empty string open nothing.
        for (String link : new String[]{"https://example.com/x", "no_url", ""}) {
            MainActivity a = launch(new Intent(app, MainActivity.class).putExtra("nid", 0L).putExtra("external_link", link));
            idle(100);
            Intent open = shadowOf(a).getNextStartedActivity();
            if (link.isEmpty() || link.equals("no_url")) {
                assertNull(open);
            } else {
                assertEquals(Intent.ACTION_VIEW, open.getAction());
                assertEquals(link, open.getDataString());
            }
        }
    }

    @Test
    public void adsOnFailToLoadAndTheAppGoesOn() {
        // Ads are turned on and each type is tried in turn. The splash reads the settings and
        // starts MainActivity, and that intent is the one launched.
        server.adStatus = "on";
        for (String type : new String[]{"admob", "fb"}) {
            server.adType = type;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
            MainActivity a = launch(shadowOf(splash).getNextStartedActivity());
            View home = home(a);
            // The banner container is the second child of the tab coordinator layout's parent, so
            // it is found by position.
            ViewGroup banner = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_coordinator_layout).getParent()).getChildAt(1);
            assertTrue(waitFor(() -> items(home, R.id.recyclerViewBest) > 0 && banner.getChildCount() > 0));
            idle(100);
            assertEquals(type.equals("fb") ? com.facebook.ads.AdView.class : com.google.android.gms.ads.AdView.class,
                    banner.getChildAt(0).getClass());
            // Ads fail to load in the test, so every ad container ends GONE while the content
            // stays shown.
            assertEquals(View.GONE, banner.getVisibility());
            ViewGroup homeBanner = home.findViewById(R.id.admob_banner_view_container);
            // Only the admob type places an ad view in the home banner container.
            assertEquals(type.equals("admob") ? 1 : 0, homeBanner.getChildCount());
            assertEquals(View.GONE, homeBanner.getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.admob_banner_view_container_1).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.admob_native_ad_container).getVisibility());
            assertTrue(shown(home, R.id.lyt_content));

            a.onBackPressed();
            AlertDialog exit = dialog();
            idle(100);
            // The exit dialog's native ad container is also hidden once its ad fails to load.
            assertEquals(View.GONE, exit.findViewById(R.id.admob_native_ad_container).getVisibility());
            SplashTest.tap(exit, DialogInterface.BUTTON_NEUTRAL);
            assertFalse(a.isFinishing());
        }
    }
}
