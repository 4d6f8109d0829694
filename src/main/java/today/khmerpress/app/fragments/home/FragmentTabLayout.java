/*
 * Hosts three tabs in a ViewPager under its own toolbar and creates the Home, Category and Radio
 * fragments as its children. It publishes its pager through a static field so the static methods
 * can switch tabs from anywhere. It takes back the action bar whenever it is shown again after a
 * screen stacked over it is popped.
 */
package today.khmerpress.app.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import today.khmerpress.app.R;
import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.fragments.category.FragmentCategory;
import today.khmerpress.app.fragments.tv_and_radio.FragmentRadio;

/**
 * Main screen: its own toolbar (action bar with the drawer toggle) and the tabs Home, Category and
 * Radio. The tab fragments are its children, so they open other screens over it in its manager.
 */
public class FragmentTabLayout extends Fragment {

    /**
     * The pager of the live instance, for selectCategory and selectRadio.
     */
    private static ViewPager viewPager;
    /**
     * This instance's pager, compared with the static one when the view goes away.
     */
    private ViewPager pager;
    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_layout, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        setupToolbar();
        pager = view.findViewById(R.id.view_pager);
        // All three tabs stay alive, so switching tabs does not load them again.
        pager.setOffscreenPageLimit(2);
        // Only the selected tab is resumed; the other kept tabs stay started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the child manager has no fragment for that position yet,
                // so each tab is built once per view.
                if (position == 0) return new FragmentHome();
                if (position == 1) return new FragmentCategory();
                return FragmentRadio.newInstance("0", getString(R.string.tab_radio), true);
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same positions as getItem: 0 is home, 1 is category and
                // anything else is radio.
                return getString(position == 0 ? R.string.drawer_home : position == 1 ? R.string.tab_category : R.string.tab_radio);
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        // Published after the adapter is set, so selectCategory and selectRadio switch this pager.
        viewPager = pager;
        return view;
    }

    private void setupToolbar() {
        MainActivity activity = (MainActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.setupNavigationDrawer(toolbar);
    }

    /**
     * Back from a screen opened over the tabs: its toolbar was the action bar, so this one
     * becomes it again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) setupToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if no newer instance has replaced it, so a live pager is never dropped.
        if (viewPager == pager) viewPager = null;
    }

    /**
     * Does nothing when no tab view is alive.
     */
    public static void selectCategory() {
        if (viewPager != null) viewPager.setCurrentItem(1);
    }

    public static void selectRadio() {
        if (viewPager != null) viewPager.setCurrentItem(2);
    }
}
