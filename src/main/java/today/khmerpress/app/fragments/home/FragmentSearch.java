/*
 * Searches stations by a typed query. Each submit stores the query and reloads from page 1 through
 * requestAction, and later pages keep the same query. The SearchView is built in code and added to
 * the layout's toolbar.
 */
package today.khmerpress.app.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import today.khmerpress.app.Config;
import today.khmerpress.app.R;
import today.khmerpress.app.fragments.tv_and_radio.FragmentRadio;
import today.khmerpress.app.rests.RestAdapter;

/**
 * Search screen: a SearchView in the toolbar; a submitted query lists the matching stations from
 * search.php, paged. Nothing is asked for before the first query.
 */
public class FragmentSearch extends FragmentRadio {

    /**
     * Empty until the first submit. Every page request sends the current value.
     */
    private String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, R.layout.fragment_people_detail);
        // The title is empty because the SearchView fills the toolbar.
        setupToolbar("");
        SearchView searchView = new SearchView(getActivity());
        // Opens expanded with the text field ready, not as a search icon.
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                query = text;
                searchView.clearFocus();
                requestAction();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Returning false leaves typing to the SearchView's default handling, so nothing
                // is requested until submit.
                return false;
            }
        });
        ((Toolbar) view.findViewById(R.id.toolbar)).addView(searchView);
        // There is no requestAction here, so the screen stays on the empty content view until a
        // query is submitted.
        showRadios();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        enqueue(RestAdapter.createAPI().getSearch(query, COUNT, page, Config.API_KEY),
                resp -> displayPage(resp.status, resp.pages, resp.posts));
    }
}
