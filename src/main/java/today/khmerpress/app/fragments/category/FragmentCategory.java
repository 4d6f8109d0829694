/*
 * Lists every category in one request and opens a category's stations when one is tapped. It fills
 * FragmentList's shared items list, which the adapter reads directly, so displayPage redraws the
 * list.
 */
package today.khmerpress.app.fragments.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import today.khmerpress.app.Config;
import today.khmerpress.app.R;
import today.khmerpress.app.adapters.AdapterHomeCategory;
import today.khmerpress.app.models.Category;
import today.khmerpress.app.rests.RestAdapter;

/**
 * Category tab of FragmentTabLayout: the categories from categories.php. A tap opens
 * FragmentCategoryDetail over the tabs, as FragmentHome does.
 */
public class FragmentCategory extends FragmentList<Category> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the people layout, which has the ids that createView looks up.
        createView(inflater, container, R.layout.fragment_people);
        AdapterHomeCategory adapter = new AdapterHomeCategory(getActivity(), items, R.layout.item_category);
        // The parent fragment is the tab host, which open hides and stacks the detail over.
        adapter.setOnItemClickListener((v, category, i) -> FragmentCategoryDetail.open(getParentFragment(), category));
        recyclerView.setAdapter(adapter);
        requestAction();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        // The answer holds every category at once, so the page argument is unused. Passing 1 as
        // pages keeps the scroll listener from asking for more.
        enqueue(RestAdapter.createAPI().getCategories(Config.API_KEY),
                resp -> displayPage(resp.status, 1, resp.categories));
    }
}
