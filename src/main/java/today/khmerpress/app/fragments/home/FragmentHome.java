/*
 * Builds the home screen of a radio app from one home payload fetched through RestAdapter, filling
 * horizontal lists of featured stations, categories, recent, random, most-viewed and best
 * stations. onCreateView starts requestAction, which shows the shimmer placeholder and 100 ms
 * later enqueues the call; on an "ok" response each display method fills its RecyclerView, and
 * viewAll then wires the "view all" buttons, while any other outcome shows the failed view with a
 * retry button. Tapping a station overwrites the static playlist in Constant.item_radio and
 * Constant.position, initializes RadioPlayerService and starts it with a PLAY action, and every
 * tap also advances the interstitial-ad counter. Favorites are read from and written to the DAO
 * through a popup menu, and AdMob interstitial, native and two banner ads load independently of
 * the home data, each gated by AdsPref.
 */
package today.khmerpress.app.fragments.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.khmerpress.app.Config;
import today.khmerpress.app.R;
import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.adapters.AdapterHomeCategory;
import today.khmerpress.app.adapters.AdapterHomeFeatured;
import today.khmerpress.app.adapters.AdapterHomeRadio;
import today.khmerpress.app.callbacks.CallbackHome;
import today.khmerpress.app.database.dao.AppDatabase;
import today.khmerpress.app.database.dao.DAO;
import today.khmerpress.app.database.dao.RadioEntity;
import today.khmerpress.app.database.prefs.AdsPref;
import today.khmerpress.app.database.prefs.ThemePref;
import today.khmerpress.app.fragments.category.FragmentCategoryDetail;
import today.khmerpress.app.fragments.tv_and_radio.FragmentRadio;
import today.khmerpress.app.models.Category;
import today.khmerpress.app.models.Radio;
import today.khmerpress.app.rests.RestAdapter;
import today.khmerpress.app.services.RadioPlayerService;
import today.khmerpress.app.utils.Constant;
import today.khmerpress.app.utils.ItemOffsetDecoration;
import today.khmerpress.app.utils.NativeTemplateStyle;
import today.khmerpress.app.utils.TemplateView;
import today.khmerpress.app.utils.Tools;

/**
 * Home tab shown inside a parent fragment; navigation to search, category detail and radio lists
 * goes through getParentFragment(), whose view it hides while the new fragment sits on top.
 */
public class FragmentHome extends Fragment {

    /**
     * Two banner views and their containers, created and filled by loadAdMobBannerAd; each
     * container is shown only after its ad loads.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    private AdView adView1;
    private FrameLayout adContainerView1;
    /**
     * Room-style DAO used to look up, add and remove favorite stations by radio_id.
     */
    private DAO db;
    /**
     * Recomputed from the DAO each time a station's popup menu opens.
     */
    private boolean isFavorite;
    LinearLayout lyt_category, lyt_featured, lyt_recent, lyt_random;
    /**
     * Wraps every home section; it is swapped against the shimmer, failed and no-item views, so it
     * is hidden while loading or on error.
     */
    RelativeLayout lyt_content;
    ThemePref themePref;
    private AdsPref adsPref;
    /**
     * Latest home request, kept so a pull-to-refresh or onDestroy can cancel it before it delivers
     * into stale views.
     */
    private Call<CallbackHome> callbackCall = null;
    /**
     * Root view of the fragment; every findViewById in this class goes through it.
     */
    private View view;
    /**
     * Loaded interstitial, or null when none is ready, after it was shown or after a load failure.
     */
    private InterstitialAd adMobInterstitialAd;
    /**
     * Title given to the favorite item when the popup opened; the click handler compares it with
     * the two option strings to choose insert or delete.
     */
    private CharSequence favoriteTitle = null;
    /**
     * Station taps counted since the last interstitial; it starts at 1 and goes back to 1 after
     * each ad is shown.
     */
    int counter = 1;
    private ShimmerFrameLayout lyt_shimmer;
    private SwipeRefreshLayout swipe_refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Without this call the options-menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
        db = AppDatabase.getDb(getContext()).get();
        themePref = new ThemePref(getActivity());
        adsPref = new AdsPref(getActivity());

        lyt_shimmer = view.findViewById(R.id.shimmer_view_container);
        lyt_content = view.findViewById(R.id.lyt_content);
        lyt_featured = view.findViewById(R.id.lyt_featured);
        lyt_category = view.findViewById(R.id.lyt_category);
        lyt_recent = view.findViewById(R.id.lyt_recent);
        lyt_random = view.findViewById(R.id.lyt_random);
        swipe_refresh = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary);
        // A request still in flight is cancelled first; its onFailure then sees isCanceled() and
        // skips the failed view, so only the new request drives the UI.
        swipe_refresh.setOnRefreshListener(() -> {
            if (callbackCall != null && callbackCall.isExecuted()) callbackCall.cancel();
            requestAction();
        });
        requestAction();

        // The ads are started after the home request but do not wait for it; each checks AdsPref
        // and loads on its own.
        loadInterstitialAd();
        loadNativeAd();
        initAdNetwork();
        return view;
    }

    /**
     * Puts the screen back into its loading state (failed and no-item views hidden, shimmer
     * running) before the network call is made.
     */
    private void requestAction() {
        showFailedView(false, "");
        showNoItemView(false);
        swipeProgress(true);
        // The call is posted 100 ms later on the main looper, so the shimmer is on screen before
        // the request is enqueued; requestListPostApi therefore always runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::requestListPostApi, 100);
    }

    private void requestListPostApi() {
        // Each call creates a fresh Call object, because a Retrofit Call can be enqueued only
        // once; the field is replaced so cancel logic always targets the newest request.
        callbackCall = RestAdapter.createAPI().getHome(Config.API_KEY);
        callbackCall.enqueue(new Callback<CallbackHome>() {
            @Override
            public void onResponse(Call<CallbackHome> call, Response<CallbackHome> response) {
                CallbackHome resp = response.body();
                // A null body (for example an HTTP error with no parsed payload) or any status
                // other than "ok" is treated as a failure.
                if (resp != null && resp.status.equals("ok")) {
                    // Order matters: displayRecent is the first method that ends the loading state
                    // and seeds the sticky player, so later sections only seed the player if
                    // recent was empty.
                    displayFeatured(resp.featured);
                    displayCategories(resp.categories);
                    displayRecent(resp.recent);
                    displayRandom(resp.random);
                    displayMost(resp.mostview);
                    displayBest(resp.best);
                    // The "view all" buttons get their listeners only after a successful load, so
                    // before the first success they do nothing.
                    viewAll();
                } else {
                    onFailRequest();
                }
            }

            @Override
            public void onFailure(Call<CallbackHome> call, Throwable t) {
                // Cancellation from a refresh or from onDestroy also lands here; it is ignored so
                // no failed view appears for a request that was dropped on purpose.
                if (!call.isCanceled()) onFailRequest();
            }
        });
    }

    /**
     * Every button waits 250 ms before navigating; categories and radios switch tabs through
     * static methods of FragmentTabLayout, while most-viewed and best push a FragmentRadio on top
     * of the parent.
     */
    private void viewAll() {
        view.findViewById(R.id.view_all_categories).setOnClickListener(view -> {
            new Handler().postDelayed(FragmentTabLayout::selectCategory, 250);
        });
        view.findViewById(R.id.view_all_radios).setOnClickListener(view -> {
            new Handler().postDelayed(FragmentTabLayout::selectRadio, 250);
        });
        view.findViewById(R.id.view_all_most).setOnClickListener(view -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentManager fm = null;
                    if (getParentFragment() != null) {
                        fm = getParentFragment().getFragmentManager();
                    }
                    // The id and title arguments are passed to FragmentRadio as they stand; the
                    // tag "Most_View" doubles as the back-stack name.
                    FragmentRadio fragmentRadio = FragmentRadio.newInstance("42", "Most Views", false);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // The parent is hidden rather than replaced, so its state survives and
                    // pressing back pops the added fragment and shows it again.
                    ft.hide(getParentFragment());
                    ft.add(R.id.fragment_container, fragmentRadio, "Most_View");
                    ft.addToBackStack("Most_View");
                    ft.commit();
                }
            }, 250);
        });
        view.findViewById(R.id.view_all_best).setOnClickListener(view -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentManager fm = null;
                    if (getParentFragment() != null) {
                        fm = getParentFragment().getFragmentManager();
                    }
                    FragmentRadio fragmentRadio = FragmentRadio.newInstance("43", "Best of the Week", false);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.hide(getParentFragment());
                    ft.add(R.id.fragment_container, fragmentRadio, "Best_View");
                    ft.addToBackStack("Best_View");
                    ft.commit();
                }
            }, 250);
        });
    }

    /**
     * Fills the featured carousel; a StaggeredGridLayoutManager with one horizontal span gives a
     * single horizontally scrolling row.
     */
    private void displayFeatured(final ArrayList<Radio> radios) {
        AdapterHomeFeatured adapterHomeFeatured = new AdapterHomeFeatured(getActivity(), radios);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerViewFeatured);
        recyclerView.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_space);
        // Each refresh calls this again on the same RecyclerView; without the count check a new
        // spacing decoration would be added per refresh and the gaps would grow each time.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapterHomeFeatured);
        adapterHomeFeatured.setItems(radios);
        // on item radios click
        adapterHomeFeatured.setOnItemClickListener((view, obj, position) -> {
            // The whole section list becomes the shared playlist so Constant.position indexes the
            // tapped station within it; tapping item 2 of a 6-item list stores those 6 stations
            // and position 2.
            Constant.item_radio.clear();
            Constant.item_radio.addAll(radios);
            Constant.position = position;
            Intent intent = new Intent(getActivity(), RadioPlayerService.class);
            // The player singleton is given the station before startService delivers the PLAY
            // action, so the service plays the station just tapped.
            RadioPlayerService.createInstance().initialize(getActivity(), Constant.item_radio.get(position));
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            getActivity().startService(intent);
            // Each tap advances the interstitial counter; an ad appears only when the counter
            // reaches the configured interval.
            showInterstitialAd();
        });
        adapterHomeFeatured.setOnItemOverflowClickListener((view, obj, position) -> {
            addFavorite(view, obj);
        });
        // An empty featured list hides only this section; it does not show the no-item view.
        if (radios.size() == 0) lyt_featured.setVisibility(View.GONE);
    }

    private void displayCategories(final ArrayList<Category> categories) {
        // The shuffle reorders the response list in place, so categories appear in a different
        // order on each load.
        Collections.shuffle(categories);
        AdapterHomeCategory adapterHomeCategory = new AdapterHomeCategory(getActivity(), categories);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerViewCategory);
        recyclerView.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_space);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapterHomeCategory);
        adapterHomeCategory.setItems(categories);
        // on item categories click
        adapterHomeCategory.setOnItemClickListener((view, category, i) -> {
            // Category detail is opened from the parent fragment after 250 ms.
            new Handler().postDelayed(() -> FragmentCategoryDetail.open(getParentFragment(), category), 250);
        });
        // As with featured, an empty category list hides only its own section.
        if (categories.size() == 0) lyt_category.setVisibility(View.GONE);
    }

    /**
     * Fills the recent row, and as the first station list rendered it also seeds the sticky player
     * and ends the loading state.
     */
    private void displayRecent(final ArrayList<Radio> radios) {
        AdapterHomeRadio adapterHomeRadio = new AdapterHomeRadio(getActivity(), radios);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerViewRecent);
        recyclerView.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_space);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapterHomeRadio);
        adapterHomeRadio.setItems(radios);
        // sticky live player
        if (Constant.item_radio.size() == 0 && radios.size() > 0) {
            Constant.item_radio.addAll(radios);
            ((MainActivity)getActivity()).changeText(Constant.item_radio.get(0));
        }
        // Ends the shimmer and pull-to-refresh spinner; this runs for each of the four station
        // sections, and the later calls have no further effect on the shimmer.
        swipeProgress(false);
        // An empty station list here shows the no-item view and hides lyt_content, and
        // swipeProgress(false) in later sections keeps the content hidden while that view is
        // visible.
        if (radios.size() == 0) showNoItemView(true);
        // on item radios click
        adapterHomeRadio.setOnItemClickListener((view, obj, position) -> {
            Constant.item_radio.clear();
            Constant.item_radio.addAll(radios);
            Constant.position = position;
            Intent intent = new Intent(getActivity(), RadioPlayerService.class);
            RadioPlayerService.createInstance().initialize(getActivity(), Constant.item_radio.get(position));
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            getActivity().startService(intent);
            showInterstitialAd();
        });
        adapterHomeRadio.setOnItemOverflowClickListener((view, obj, position) -> {
            addFavorite(view, obj);
        });
    }

    /**
     * Same layout, player seeding and tap handling as displayRecent, for the random row; it seeds
     * the player only if recent gave no stations.
     */
    private void displayRandom(final ArrayList<Radio> radios) {
        AdapterHomeRadio adapterHomeRadio = new AdapterHomeRadio(getActivity(), radios);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerViewRandom);
        recyclerView.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_space);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapterHomeRadio);
        adapterHomeRadio.setItems(radios);
        // sticky live player
        if (Constant.item_radio.size() == 0 && radios.size() > 0) {
            Constant.item_radio.addAll(radios);
            ((MainActivity)getActivity()).changeText(Constant.item_radio.get(0));
        }
        // As in displayRecent, an empty random list shows the no-item view over all home content.
        swipeProgress(false);
        if (radios.size() == 0) showNoItemView(true);
        // on item radios click
        adapterHomeRadio.setOnItemClickListener((view, obj, position) -> {
            Constant.item_radio.clear();
            Constant.item_radio.addAll(radios);
            Constant.position = position;
            Intent intent = new Intent(getActivity(), RadioPlayerService.class);
            RadioPlayerService.createInstance().initialize(getActivity(), Constant.item_radio.get(position));
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            getActivity().startService(intent);
            showInterstitialAd();
        });
        adapterHomeRadio.setOnItemOverflowClickListener((view, obj, position) -> {
            addFavorite(view, obj);
        });
    }

    /**
     * Same pattern for the most-viewed row, shown before the best row.
     */
    private void displayMost(final ArrayList<Radio> radios) {
        AdapterHomeRadio adapterHomeRadio = new AdapterHomeRadio(getActivity(), radios);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerViewMost);
        recyclerView.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_space);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapterHomeRadio);
        adapterHomeRadio.setItems(radios);
        // sticky live player
        if (Constant.item_radio.size() == 0 && radios.size() > 0) {
            Constant.item_radio.addAll(radios);
            ((MainActivity)getActivity()).changeText(Constant.item_radio.get(0));
        }
        swipeProgress(false);
        if (radios.size() == 0) showNoItemView(true);
        // on item radios click
        adapterHomeRadio.setOnItemClickListener((view, obj, position) -> {
            Constant.item_radio.clear();
            Constant.item_radio.addAll(radios);
            Constant.position = position;
            Intent intent = new Intent(getActivity(), RadioPlayerService.class);
            RadioPlayerService.createInstance().initialize(getActivity(), Constant.item_radio.get(position));
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            getActivity().startService(intent);
            showInterstitialAd();
        });
        adapterHomeRadio.setOnItemOverflowClickListener((view, obj, position) -> {
            addFavorite(view, obj);
        });
    }

    /**
     * Same pattern for the best row; it is the last section rendered from a successful response.
     */
    private void displayBest(final ArrayList<Radio> radios) {
        AdapterHomeRadio adapterHomeRadio = new AdapterHomeRadio(getActivity(), radios);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerViewBest);
        recyclerView.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_space);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(adapterHomeRadio);
        adapterHomeRadio.setItems(radios);
        // sticky live player
        if (Constant.item_radio.size() == 0 && radios.size() > 0) {
            Constant.item_radio.addAll(radios);
            ((MainActivity)getActivity()).changeText(Constant.item_radio.get(0));
        }
        swipeProgress(false);
        if (radios.size() == 0) showNoItemView(true);
        // on item radios click
        adapterHomeRadio.setOnItemClickListener((view, obj, position) -> {
            Constant.item_radio.clear();
            Constant.item_radio.addAll(radios);
            Constant.position = position;
            Intent intent = new Intent(getActivity(), RadioPlayerService.class);
            RadioPlayerService.createInstance().initialize(getActivity(), Constant.item_radio.get(position));
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            getActivity().startService(intent);
            showInterstitialAd();
        });
        adapterHomeRadio.setOnItemOverflowClickListener((view, obj, position) -> {
            addFavorite(view, obj);
        });
    }

    /**
     * Shows the share/favorite popup anchored to the tapped overflow view; the favorite title is
     * decided after the menu is shown, from a DAO lookup, and the click handler reads it back
     * through favoriteTitle.
     */
    public void addFavorite(View view, final Radio obj) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_context_favorite:
                    // The favorite action runs only when Tools.checkPermission passes; either way
                    // the click counts as handled and returns true.
                    if (Tools.checkPermission(getActivity())) {
                        // favoriteTitle was read from the same string resources below, so at most
                        // one branch matches: set adds the station, unset removes it by radio_id.
                        if (favoriteTitle.equals(getString(R.string.option_set_favorite))) {
                            db.insertRadio(RadioEntity.entity(obj));
                            Toast.makeText(getActivity(), getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
                            updateFav();
                        } else if (favoriteTitle.equals(getString(R.string.option_unset_favorite))) {
                            db.deleteRadio(obj.radio_id);
                            Toast.makeText(getActivity(), getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
                            updateFav();
                        }
                    }
                    return true;
                case R.id.menu_context_share:
                    // Html.fromHtml strips markup from the station name and the share text so
                    // plain text is sent.
                    String titleRadio = Html.fromHtml(obj.getRadio_name()).toString();
                    String text = Html.fromHtml(getResources().getString(R.string.share_content)).toString();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The shared text is the station name, the share text and a fixed trailing
                    // string, separated by blank lines.
                    intent.putExtra(Intent.EXTRA_TEXT, titleRadio + "\n\n" + text + "\n\nhttps://play.google.com/store/apps/details?id=com.radiokhmer.th_radios");
                    intent.setType("text/plain");
                    // An implicit ACTION_SEND with text/plain lets the system offer apps that
                    // accept plain text.
                    startActivity(intent);
                    return true;
                default:
                    return false;
            }
        });
        popupMenu.show();
        // The lookup runs on the calling thread while the popup is open; a non-null row means the
        // station is already a favorite.
        isFavorite = db.getRadio(obj.radio_id) != null;
        if (isFavorite) {
            popupMenu.getMenu().findItem(R.id.menu_context_favorite).setTitle(R.string.option_unset_favorite);
            favoriteTitle = popupMenu.getMenu().findItem(R.id.menu_context_favorite).getTitle();
        } else {
            popupMenu.getMenu().findItem(R.id.menu_context_favorite).setTitle(R.string.option_set_favorite);
            favoriteTitle = popupMenu.getMenu().findItem(R.id.menu_context_favorite).getTitle();
        }
    }

    private void updateFav() {
        // Refreshes the player's star for the station it shows. Does nothing once the fragment is
        // detached.
        if (getActivity() != null) ((MainActivity) getActivity()).changeFav(Constant.item_radio.get(Constant.position));
    }

    /**
     * Ends the loading state and shows the failed view with its retry button; the same message is
     * used whatever Tools.isConnect returns.
     */
    private void onFailRequest() {
        swipeProgress(false);
        if (Tools.isConnect(getActivity())) {
            showFailedView(true, getString(R.string.failed_text));
        } else {
            showFailedView(true, getString(R.string.failed_text));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        swipeProgress(false);
        if (callbackCall != null && callbackCall.isExecuted()) callbackCall.cancel();
        lyt_shimmer.stopShimmer();
    }

    /**
     * Switches between content and the failed layout; the retry button is rebound on every call
     * and simply restarts requestAction.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed = view.findViewById(R.id.lyt_failed);
        ((TextView) view.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            lyt_content.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            lyt_content.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        view.findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction());
    }

    /**
     * Switches between content and the no-item layout, always with the no_data_found message.
     */
    private void showNoItemView(boolean show) {
        View lyt_no_item = view.findViewById(R.id.lyt_no_item);
        ((TextView) view.findViewById(R.id.no_item_message)).setText(R.string.no_data_found);
        if (show) {
            lyt_content.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            lyt_content.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding ends the spinner and shimmer and shows content unless the no-item view is up; showing
     * hides content, starts the shimmer and repeats the same state in a Runnable posted to
     * swipe_refresh, so it is applied again after pending UI work such as the first layout.
     */
    private void swipeProgress(final boolean show) {
        if (!show) {
            swipe_refresh.setRefreshing(show);
            // Content stays hidden while the no-item view is shown.
            if (view.findViewById(R.id.lyt_no_item).getVisibility() != View.VISIBLE) lyt_content.setVisibility(View.VISIBLE);
            lyt_shimmer.setVisibility(View.GONE);
            lyt_shimmer.stopShimmer();
            return;
        }
        swipe_refresh.setRefreshing(show);
        lyt_content.setVisibility(View.GONE);
        lyt_shimmer.setVisibility(View.VISIBLE);
        lyt_shimmer.startShimmer();
        swipe_refresh.post(() -> {
            swipe_refresh.setRefreshing(show);
            lyt_content.setVisibility(View.GONE);
            lyt_shimmer.setVisibility(View.VISIBLE);
            lyt_shimmer.startShimmer();
        });
    }

    /**
     * The menu is cleared first so items already in it are not duplicated; theme 0 loads the light
     * search menu and any other theme value the dark one.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        if(themePref.getCurrentTheme() == 0){
            inflater.inflate(R.menu.menu_search_light, menu);
        } else {
            inflater.inflate(R.menu.menu_search_dark, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens on top of the parent the same way the most-viewed list does: the parent is
        // hidden, the new fragment added and the step put on the back stack under the search
        // title.
        if (item.getItemId() == R.id.search) {
            FragmentManager fm = null;
            if (getParentFragment() != null) {
                fm = getParentFragment().getFragmentManager();
            }
            FragmentSearch fragmentSearch = new FragmentSearch();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.hide(getParentFragment());
            ft.add(R.id.fragment_container, fragmentSearch, getString(R.string.menu_search));
            ft.addToBackStack(getString(R.string.menu_search));
            ft.commit();
            return true;
        } else if (item.getItemId() == R.id.theme) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).openThemeDialog();
            }
        }
        return false;
    }

    /**
     * Loads only when ads are on, the type is "admob" and the interstitial id is not "0"; a ready
     * ad is kept in adMobInterstitialAd until showInterstitialAd uses it.
     */
    private void loadInterstitialAd() {
        // AdMob Interstitial
        if (adsPref.getAdStatus().equals("on") && adsPref.getAdType().equals("admob") && !adsPref.getAdMobInterstitialId().equals("0")) {
            AdRequest adRequest = Tools.getAdRequest(getActivity());
            InterstitialAd.load(getActivity(), adsPref.getAdMobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    adMobInterstitialAd = interstitialAd;
                    adMobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("Interstitial", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            adMobInterstitialAd = null;
                            Log.d("Interstitial", "The ad was shown.");
                        }
                    });
                    Log.i("Interstitial", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("Interstitial", loadAdError.getMessage());
                    // After a failed load no retry is scheduled here; the next attempt comes only
                    // from a new onCreateView.
                    adMobInterstitialAd = null;
                    Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
                }
            });
        }
    }

    /**
     * Shows an ad every N-th station tap, N being the configured interval; with N = 3 the taps
     * move counter 1→2, 2→3, and the third tap finds 3, shows the ad and resets to 1.
     */
    private void showInterstitialAd() {
        // AdMob Interstitial
        if (adsPref.getAdStatus().equals("on") && adsPref.getAdType().equals("admob") && !adsPref.getAdMobInterstitialId().equals("0")) {
            // While no ad is loaded the counter does not move, so taps made without a ready ad are
            // not counted.
            if (adMobInterstitialAd != null) {
                if (counter == adsPref.getInterstitialAdInterval()) {
                    adMobInterstitialAd.show(getActivity());
                    counter = 1;
                } else {
                    counter++;
                }
            }
        }
    }

    /**
     * The native ad view, its media view and background are looked up first; once an ad arrives
     * they are styled for the theme and shown, and a failed load hides the template.
     */
    private void loadNativeAd(){
        MediaView mediaView = view.findViewById(R.id.media_view);
        TemplateView admob_native_ad = view.findViewById(R.id.admob_native_ad_container);
        LinearLayout background = view.findViewById(R.id.background);
        // AdMob Native Ads
        if (adsPref.getAdStatus().equals("on") && adsPref.getAdType().equals("admob") && !adsPref.getAdMobNativeId().equals("0")) {
            AdLoader adLoader = new AdLoader.Builder(getActivity(), adsPref.getAdMobNativeId())
                    .forNativeAd(nativeAd -> {
                        // Theme 1 uses the dark background color for both the template and its
                        // wrapper; any other theme value uses the light color.
                        if (themePref.getCurrentTheme() == 1) {
                            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorBackgroundDark));
                            admob_native_ad.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build());
                            background.setBackgroundResource(R.color.colorBackgroundDark);
                        } else {
                            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorLight));
                            admob_native_ad.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build());
                            background.setBackgroundResource(R.color.colorLight);
                        }
                        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                        admob_native_ad.setNativeAd(nativeAd);
                        admob_native_ad.setVisibility(View.VISIBLE);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            admob_native_ad.setVisibility(View.GONE);
                        }
                    })
                    .build();
            adLoader.loadAd(Tools.getAdRequest(getActivity()));
        }
    }

    /**
     * Banners are requested only when ads are on and the ad type is "admob".
     */
    public void initAdNetwork(){
        // AdNetwork
        if (adsPref.getAdStatus().equals("on")) {
            if (adsPref.getAdType().equals("admob")) {
                loadAdMobBannerAd();
            }
        }
    }

    /**
     * Loads two banners with the same unit id into two containers; an id of "0" skips both.
     */
    public void loadAdMobBannerAd() {
        if (!adsPref.getAdMobBannerId().equals("0")) {
            adContainerView = view.findViewById(R.id.admob_banner_view_container);
            // Building the AdView inside post() defers it until the container's queued UI work has
            // run; removeAllViews keeps at most one banner per container if this runs again.
            adContainerView.post(() -> {
                adView = new AdView(getContext());
                adView.setAdUnitId(adsPref.getAdMobBannerId());
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
                adView.setAdSize(Tools.getAdSize(getActivity()));
                adView.loadAd(Tools.getAdRequest(getActivity()));
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The container becomes visible only when a banner actually loads, and is
                        // hidden again on failure.
                        adContainerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        adContainerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            });
            // Second banner slot, built the same way as the first and toggled by its own listener.
            adContainerView1 = view.findViewById(R.id.admob_banner_view_container_1);
            adContainerView1.post(() -> {
                adView1 = new AdView(getContext());
                adView1.setAdUnitId(adsPref.getAdMobBannerId());
                adContainerView1.removeAllViews();
                adContainerView1.addView(adView1);
                adView1.setAdSize(Tools.getAdSize(getActivity()));
                adView1.loadAd(Tools.getAdRequest(getActivity()));
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adContainerView1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        adContainerView1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            });
        }
    }
}
