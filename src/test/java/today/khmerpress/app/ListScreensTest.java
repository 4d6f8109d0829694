/*
 * Drives MainActivity's list screens by tapping rows and menu items, with the API answered by the
 * server from AppTest. It covers search, category detail, the tab pages, the view-all lists and
 * the per-station overflow popup. Each test gets a new activity, and favourite 12 is deleted
 * afterwards because the popup test adds it to the shared database. A tapped station is checked in
 * two ways: the PLAY action of the started service, and the ids in Constant.item_radio. Because
 * the tapped screen fills that list, the expected id strings record the order each screen shows.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.database.dao.AppDatabase;
import today.khmerpress.app.database.dao.DAO;
import today.khmerpress.app.fragments.category.FragmentCategory;
import today.khmerpress.app.fragments.category.FragmentCategoryDetail;
import today.khmerpress.app.fragments.home.FragmentSearch;
import today.khmerpress.app.fragments.tv_and_radio.FragmentRadio;
import today.khmerpress.app.models.Radio;
import today.khmerpress.app.utils.Constant;

/** The list screens of MainActivity and the station popup, driven by taps against the API stand-in. */
public class ListScreensTest extends AppTest {
    MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void dropFavourite() {
        // The popup test favours station 12 and may fail before unsetting it, so it is removed
        // here to keep it out of later tests.
        AppDatabase.getDb(app).get().deleteRadio("12");
    }

    /** The screen on top of the container (the last one added). */
    Fragment top() {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is the most recently added one.
        return list.get(list.size() - 1);
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** Waits for row `position` of the list, then taps its view `id`. */
    static void tap(RecyclerView rv, int position, int id) {
        // Rows are bound only after the data arrives, so the holder is polled for before tapping.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Taps the first station of the screen: PLAY is started; returns the ids of the play list. */
    String playFirst(Fragment f) {
        tap(list(f), 0, R.id.lyt_parent);
        // getNextStartedService consumes the intent, so each playFirst checks its own start.
        assertEquals("com.radiokhmer.th_radios.action.PLAY", shadowOf(app).getNextStartedService().getAction());
        // Constant.item_radio is the list handed to the player. Joining its ids shows which
        // screen's list the tap passed on, and in what order.
        return Constant.item_radio.stream().map(Radio::getRadio_id).collect(Collectors.joining(","));
    }

    /** The tab screen of that class (a child of FragmentTabLayout). */
    <T extends Fragment> T tab(Class<T> type) {
        // Fragment 0 is the tab host; its child manager holds the tab fragments created so far.
        Fragment tabs = activity.getSupportFragmentManager().getFragments().get(0);
        // get() throws if that tab's fragment has not been created yet, which is why tests select
        // the tab before calling this.
        return type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(f -> f.getClass() == type).findFirst().get());
    }

    static boolean shown(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchListsMatchesAndTapPlays() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search item exists only once the options menu is built, so it is waited for.
        assertTrue(waitFor(() -> toolbar.getMenu().findItem(R.id.search) != null));
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        idle(0);
        Fragment search = top();
        assertEquals(FragmentSearch.class, search.getClass());
        ViewGroup bar = search.getView().findViewById(R.id.toolbar);
        SearchView searchView = null;
        // The SearchView is found by type among the direct children of the search screen's
        // toolbar.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof SearchView) searchView = (SearchView) bar.getChildAt(i);
        }
        // A query with no matches must show the no-item layout, which a later match hides again.
        searchView.setQuery("zzz", true);
        assertTrue(waitFor(() -> shown(search, R.id.lyt_no_item)));
        searchView.setQuery("dharma", true);
        // "dharma" matches two stations, and tapping the first hands both, 11 then 5, to the
        // player.
        assertEquals("11,5", playFirst(search));
        assertFalse(shown(search, R.id.lyt_no_item));
    }

    @Test
    public void categoryOnHomeAndOnTheTabListsItsStations() {
        // Expected play list for each category, newest id first, so the first home row can be
        // checked whichever category it shows.
        Map<String, String> stations = Map.of("News", "7,2,1", "Music", "8,4,3", "Dharma", "11,9,5", "Stories", "12,10,6");
        RecyclerView home = activity.findViewById(R.id.recyclerViewCategory);
        assertTrue(waitFor(() -> home.findViewHolderForAdapterPosition(0) != null));
        View row = home.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) row.findViewById(R.id.txt_category_name)).getText().toString();
        row.findViewById(R.id.lyt_parent).performClick();
        // The home row opens the detail screen after a delay: it is absent after 200 ms and
        // present after 50 ms more.
        idle(200);
        assertFalse(top() instanceof FragmentCategoryDetail);
        idle(50);
        assertEquals(FragmentCategoryDetail.class, top().getClass());
        assertEquals(name, activity.getSupportActionBar().getTitle());
        assertEquals(stations.get(name), playFirst(top()));

        // Back leaves the detail screen. Tab 1 is the category tab, and its row 1 is the second
        // category, Music, hence 8,4,3.
        activity.onBackPressed();
        idle(0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        tap(list(tab(FragmentCategory.class)), 1, R.id.lyt_parent); // categories.php: News, Music, ...
        idle(0);
        assertEquals(FragmentCategoryDetail.class, top().getClass());
        assertEquals("8,4,3", playFirst(top()));
    }

    @Test
    public void viewAllOpensTheTabsAndTheMostAndBestLists() {
        // The pager index shows which tab a view-all link selected: 1 for categories, 2 for
        // radios.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> Constant.item_radio.size() > 0)); // home answered: view-all links set
        activity.findViewById(R.id.view_all_categories).performClick();
        // The switch is delayed, so 250 ms of idling lets it settle before the page is read.
        idle(250);
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.view_all_radios).performClick();
        idle(250);
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.view_all_best).performClick();
        idle(250);
        assertEquals("Best of the Week", activity.getSupportActionBar().getTitle());
        // The best list holds ten stations, played in the order the server gives them.
        assertEquals("8,3,10,5,12,9,1,7,4,11", playFirst(top()));
        activity.onBackPressed();
        idle(0);

        activity.findViewById(R.id.view_all_most).performClick();
        idle(250);
        Fragment most = top();
        assertEquals(FragmentRadio.class, most.getClass());
        RecyclerView rv = list(most);
        SwipeRefreshLayout swipe = most.getView().findViewById(R.id.swipeRefreshLayout);
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null)); // page 1 laid out
        rv.scrollBy(0, 100_000); // the end of page 1 of 2
        // Reaching the end of page 1 starts the page-2 load and shows the spinner until it
        // answers.
        assertTrue(swipe.isRefreshing());
        // The two pages together hold 12 stations, and the spinner stops once page 2 arrives.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 12 && !swipe.isRefreshing()));
        rv.scrollBy(0, 100_000); // the end of the last page: nothing more is asked
        // No further page exists, so reaching the end again starts no load.
        assertFalse(swipe.isRefreshing());
        // Scrolling back makes row 0 bound again for playFirst; the play list then holds all 12 in
        // server order.
        rv.scrollToPosition(0);
        assertEquals("8,3,10,2,5,12,7,1,4,9,11,6", playFirst(most));
    }

    @Test
    public void failedListShowsRetry() {
        assertTrue(waitFor(() -> Constant.item_radio.size() > 0)); // home answered: view-all links set
        // A 500 makes the best-list request fail, which must show the failed layout.
        server.failCode = 500;
        activity.findViewById(R.id.view_all_best).performClick();
        idle(250);
        Fragment best = top();
        assertTrue(waitFor(() -> shown(best, R.id.lyt_failed)));
        server.failCode = 0;
        // badStatus makes the server answer normally but with a non-ok status, which the screen
        // must also treat as a failure.
        server.badStatus = true;
        best.getView().findViewById(R.id.failed_retry).performClick();
        // Retry hides the failed layout at once, before any answer arrives.
        assertFalse(shown(best, R.id.lyt_failed));
        assertTrue(waitFor(() -> shown(best, R.id.lyt_failed)));
        server.badStatus = false;
        best.getView().findViewById(R.id.failed_retry).performClick();
        // With both switches cleared, retry loads the ten stations and the failure stays hidden.
        assertTrue(waitFor(() -> list(best).getAdapter().getItemCount() == 10));
        assertFalse(shown(best, R.id.lyt_failed));
    }

    @Test
    public void overflowPopupTogglesTheFavouriteAndShares() {
        DAO db = AppDatabase.getDb(app).get();
        RecyclerView recent = activity.findViewById(R.id.recyclerViewRecent); // 12, 11, ...
        tap(recent, 0, R.id.img_overflow);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup title follows the database: set-favourite when the station is absent,
        // unset-favourite once it is saved.
        assertEquals(app.getString(R.string.option_set_favorite), popup.getMenu().findItem(R.id.menu_context_favorite).getTitle());
        popup.getMenu().performIdentifierAction(R.id.menu_context_favorite, 0);
        assertNotNull(db.getRadio("12"));

        tap(recent, 0, R.id.img_overflow);
        popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(app.getString(R.string.option_unset_favorite), popup.getMenu().findItem(R.id.menu_context_favorite).getTitle());
        popup.getMenu().performIdentifierAction(R.id.menu_context_favorite, 0);
        assertNull(db.getRadio("12"));

        // favouring the station the player shows (row 1 tapped) lights the player's star
        tap(recent, 1, R.id.lyt_parent);
        tap(recent, 1, R.id.img_overflow);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_context_favorite, 0);
        ImageView star = activity.findViewById(R.id.img_favorite);
        // getCreatedFromResId tells which drawable resource the star was last set from.
        assertEquals(R.drawable.ic_star_white, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Station 11 is removed here because the @After method only removes 12.
        db.deleteRadio("11");

        // the same popup on the Radio tab (all stations, newest first)
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The radio tab lists the newest first, so its row 0 is station 12 again.
        RecyclerView radios = list(tab(FragmentRadio.class));
        tap(radios, 0, R.id.img_overflow);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_context_favorite, 0);
        assertNotNull(db.getRadio("12"));
        tap(radios, 0, R.id.img_overflow);
        popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(app.getString(R.string.option_unset_favorite), popup.getMenu().findItem(R.id.menu_context_favorite).getTitle());
        popup.getMenu().performIdentifierAction(R.id.menu_context_favorite, 0);
        assertNull(db.getRadio("12"));
        tap(radios, 0, R.id.img_overflow);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_context_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends text that begins with the station's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Neang Kangrey"));
    }
}
