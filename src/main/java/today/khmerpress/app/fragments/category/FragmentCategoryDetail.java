/*
 * Shows one category's stations on top of the station list screen and loads them page by page from
 * category.php, using the category id in its arguments. open builds those arguments and places the
 * fragment over the hidden tab host. onCreateView then sets the title from the arguments, calls
 * showRadios and asks for page 1.
 */
package today.khmerpress.app.fragments.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import today.khmerpress.app.R;
import today.khmerpress.app.models.Category;
import today.khmerpress.app.fragments.tv_and_radio.FragmentRadio;
import today.khmerpress.app.rests.RestAdapter;

/**
 * Stations of one category from category.php, paged. Arguments: category_id, category_name (the
 * title), category_image and radio_count.
 */
public class FragmentCategoryDetail extends FragmentRadio {

    /**
     * Opens the category over tabs (FragmentTabLayout), which is hidden, in tabs' manager; the
     * category name serves as both tag and back stack name, so Back returns to the tabs.
     */
    public static void open(Fragment tabs, Category category) {
        FragmentCategoryDetail fragment = new FragmentCategoryDetail();
        Bundle args = new Bundle();
        args.putString("category_id", category.cid);
        args.putString("category_name", category.category_name);
        args.putString("category_image", category.category_image);
        args.putString("radio_count", category.radio_count);
        fragment.setArguments(args);
        // The tab host's own manager runs the transaction, so the detail sits in the same
        // container and Back pops it off.
        FragmentTransaction ft = tabs.getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Hiding instead of removing keeps the tabs' state and makes
        // FragmentTabLayout.onHiddenChanged run when Back shows them again.
        ft.hide(tabs);
        ft.add(R.id.fragment_container, fragment, category.category_name);
        ft.addToBackStack(category.category_name);
        ft.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, R.layout.fragment_people_detail);
        // Requires the arguments that open sets; without them getArguments returns null.
        setupToolbar(getArguments().getString("category_name"));
        showRadios();
        requestAction();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        // Asks for COUNT stations per page. The answer's pages value decides whether scrolling to
        // the end loads more.
        enqueue(RestAdapter.createAPI().getCategoryDetail(getArguments().getString("category_id"), COUNT, page),
                resp -> displayPage(resp.status, resp.pages, resp.posts));
    }
}
