/*
 * Launches a new MainActivity for each test and drives its NavigationView by clicking the rendered
 * drawer rows. After each click it checks which fragment is on top, which intent was started, or
 * which dialog is showing. select finds rows through the NavigationView's internal RecyclerView,
 * so it only sees rows that are laid out. top, started and dialog read the fragment manager and
 * the Robolectric shadows once the click has been idled through.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.database.prefs.AdsPref;
import today.khmerpress.app.fragments.home.FragmentTabLayout;
import today.khmerpress.app.fragments.menu.FragmentContact;

/** The drawer of MainActivity (with the app share), its items tapped against the API stand-in. */
public class DrawerTest extends AppTest {
    MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer row of that item. */
    void select(int id) {
        // NavigationView keeps its menu in a RecyclerView as child 0. Header and separator rows
        // are skipped by the NavigationMenuItemView check.
        RecyclerView rows = (RecyclerView) ((NavigationView) activity.findViewById(R.id.navigation_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof NavigationMenuItemView && ((NavigationMenuItemView) row).getItemData().getItemId() == id) {
                row.performClick();
                // Runs posted work, such as the fragment transaction the item starts, before the
                // caller inspects the result.
                idle(0);
                return;
            }
        }
        // Only rows currently laid out are searched, so an item that is hidden or off screen is
        // reported as missing.
        fail("no drawer row " + id);
    }

    Fragment top() {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is the most recently added screen.
        return list.get(list.size() - 1);
    }

    Intent started() {
        // getNextStartedActivity consumes the intent, so each call returns the next one in start
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void contactListsTheLinksAndHomeBringsTheTabsBack() {
        select(R.id.drawer_contact);
        Fragment contact = top();
        assertEquals(FragmentContact.class, contact.getClass());
        RecyclerView rv = contact.getView().findViewById(R.id.recyclerView);
        // Waits until three rows are bound so row 1 is ready to read and tap.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null));
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("YouTube", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        row.performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.youtube.com/", link.getDataString());

        // The recent item brings the tab screen back to the top, and contact can then be opened
        // again from there.
        select(R.id.drawer_recent);
        assertEquals(FragmentTabLayout.class, top().getClass());
        select(R.id.drawer_contact);
        assertEquals(FragmentContact.class, top().getClass());
    }

    @Test
    public void linksDialogsAndShare() {
        select(R.id.drawer_more);
        // The more-apps link is the string resource itself.
        assertEquals(app.getString(R.string.play_more_apps), started().getDataString());
        select(R.id.drawer_rate);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.radiokhmer.th_radios", rate.getDataString());

        select(R.id.drawer_about);
        TextView version = dialog().findViewById(R.id.txt_app_version);
        // The about dialog shows the version label followed by a space and the version name.
        assertEquals(app.getString(R.string.sub_about_app_version) + " 1.0.2", version.getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The privacy text comes from the saved ad preferences, so it is saved just before the
        // item is chosen.
        new AdsPref(app).saveAds("off", "admob", "", "", "", "", "", 0, 0, 0, "", "", "<p>We keep <b>nothing</b>.</p>", "0");
        select(R.id.drawer_privacy);
        TextView message = dialog().findViewById(android.R.id.message);
        // The HTML is rendered, so the tags vanish. trim drops the line breaks that the paragraph
        // adds.
        assertEquals("We keep nothing.", message.getText().toString().trim());

        select(R.id.drawer_share);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_content)));
    }

    @Test
    public void permissionIsAskedAndItsItemHiddenOnceGranted() {
        select(R.id.drawer_permission);
        // The positive button of the explanation dialog is what triggers the runtime permission
        // request.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Visibility is decided when an activity is created, so a new one is launched after the
        // grant. Only the permission item is hidden; the about item stays.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = again.findViewById(R.id.navigation_view);
        assertFalse(nav.getMenu().findItem(R.id.drawer_permission).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.drawer_about).isVisible());
    }
}
