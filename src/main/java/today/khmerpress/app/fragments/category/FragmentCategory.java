package today.khmerpress.app.fragments.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        createView(inflater, container, R.layout.fragment_people);
        AdapterHomeCategory adapter = new AdapterHomeCategory(getActivity(), items, R.layout.item_category);
        adapter.setOnItemClickListener((v, category, i) -> {
            FragmentManager fm = getParentFragment().getFragmentManager();
            FragmentCategoryDetail fragment = new FragmentCategoryDetail();
            Bundle args = new Bundle();
            args.putString("category_id", category.cid);
            args.putString("category_name", category.category_name);
            args.putString("category_image", category.category_image);
            args.putString("radio_count", category.radio_count);
            fragment.setArguments(args);
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.hide(getParentFragment());
            ft.add(R.id.fragment_container, fragment, category.category_name);
            ft.addToBackStack(category.category_name);
            ft.commit();
        });
        recyclerView.setAdapter(adapter);
        requestAction();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        enqueue(RestAdapter.createAPI().getCategories(Config.API_KEY),
                resp -> displayPage(resp.status, 1, resp.categories));
    }
}
