package today.khmerpress.app.fragments.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import today.khmerpress.app.R;
import today.khmerpress.app.fragments.tv_and_radio.FragmentRadio;
import today.khmerpress.app.rests.RestAdapter;

/**
 * Stations of one category from category.php, paged. Arguments: category_id, category_name (the
 * title), category_image and radio_count.
 */
public class FragmentCategoryDetail extends FragmentRadio {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, R.layout.fragment_people_detail);
        setupToolbar(getArguments().getString("category_name"));
        showRadios();
        requestAction();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        enqueue(RestAdapter.createAPI().getCategoryDetail(getArguments().getString("category_id"), COUNT, page),
                resp -> displayPage(resp.status, resp.pages, resp.posts));
    }
}
