/*
 * Runs one Retrofit request at a time for a list screen and switches it among the shimmer,
 * content, failed and no-item views. A subclass calls createView, sets an adapter over items, then
 * calls requestAction. requestPage builds its call and hands it to enqueue, whose answer reaches
 * displayPage or the failed view. page, pages and loading are shared by the scroll listener and
 * displayPage, so only one page loads at a time, and only while the last answer reported more
 * pages.
 */
package today.khmerpress.app.fragments.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.khmerpress.app.R;
import today.khmerpress.app.activities.MainActivity;

/**
 * Base of the list screens (layouts fragment_people / fragment_people_detail): the same loading,
 * failed and no-item states as FragmentHome, swipe refresh, and paging: when the list reaches its
 * end and the last answer has more pages, the next page is asked for and added.
 */
public abstract class FragmentList<T> extends Fragment {

    /**
     * Items per page asked of the paged APIs.
     */
    protected static final int COUNT = 10;

    /**
     * Set by createView, which every other method relies on, so subclasses must call it first in
     * onCreateView.
     */
    protected View view;
    protected RecyclerView recyclerView;
    /**
     * Final and shared by reference with the adapter, which reads it on each bind. Only clear and
     * addAll change it.
     */
    protected final ArrayList<T> items = new ArrayList<>();
    private SwipeRefreshLayout swipe_refresh;
    private ShimmerFrameLayout lyt_shimmer;
    private View lyt_content;
    /**
     * The call in flight, kept so that a refresh or a destroyed view can cancel it.
     */
    private Call<?> callbackCall = null;
    /**
     * page is the 1-based page last asked for, pages the page count of the last answer.
     */
    private int page = 1, pages = 1;
    /**
     * True while a request is pending, so the scroll listener cannot ask for the same page twice.
     */
    private boolean loading;

    public interface OnResponse<C> {
        void onResponse(C resp);
    }

    /**
     * Asks for one page: calls enqueue, whose answer calls displayPage.
     */
    protected abstract void requestPage(int page);

    protected void createView(LayoutInflater inflater, ViewGroup container, int layout) {
        view = inflater.inflate(layout, container, false);
        lyt_content = view.findViewById(R.id.lyt_content);
        lyt_shimmer = view.findViewById(R.id.shimmer_view_container);
        swipe_refresh = view.findViewById(R.id.swipeRefreshLayout);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary);
        // Pulling down reloads from page 1.
        swipe_refresh.setOnRefreshListener(this::requestAction);
        ((TextView) view.findViewById(R.id.failed_message)).setText(R.string.failed_text);
        ((TextView) view.findViewById(R.id.no_item_message)).setText(R.string.no_data_found);
        view.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only at the bottom edge. With pages at 3, page goes from 1 to 2 and then
                // from 2 to 3; after that page < pages is false and scrolling stops loading.
                if (!loading && page < pages && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    // Only the spinner shows, not the shimmer, so the loaded rows stay visible
                    // while the next page arrives.
                    swipe_refresh.setRefreshing(true);
                    requestPage(++page);
                }
            }
        });
        // Starts on the content view with no progress until requestAction runs.
        showView(0);
        swipeProgress(false);
    }

    /**
     * Makes the layout's toolbar the action bar, with a back arrow and the title.
     */
    protected void setupToolbar(String title) {
        // The host must be MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) getActivity();
        activity.setSupportActionBar(view.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setTitle(title);
        activity.setupBackButton();
    }

    /**
     * Loads the list again from its first page.
     */
    protected void requestAction() {
        // The previous call is cancelled so its late answer cannot mix with the new first page,
        // and its cancellation is then skipped in onFailure.
        if (callbackCall != null && callbackCall.isExecuted()) callbackCall.cancel();
        // Resetting to page 1 makes displayPage clear the list before adding.
        page = 1;
        showView(0);
        swipeProgress(true);
        requestPage(1);
    }

    protected <C> void enqueue(Call<C> call, OnResponse<C> onResponse) {
        callbackCall = call;
        call.enqueue(new Callback<C>() {
            @Override
            public void onResponse(Call<C> call, Response<C> response) {
                // A response without a body, such as one with an HTTP error status, shows the
                // failed view.
                if (response.body() != null) {
                    onResponse.onResponse(response.body());
                } else {
                    onFailRequest();
                }
            }

            @Override
            public void onFailure(Call<C> call, Throwable t) {
                // Cancelled calls also end here, but they are not shown as failures.
                if (!call.isCanceled()) onFailRequest();
            }
        });
    }

    /**
     * Shows an answered page: status "ok" adds its items (the first page replaces the list),
     * anything else shows the failed view.
     */
    protected void displayPage(String status, int pages, ArrayList<T> list) {
        if (!"ok".equals(status)) {
            // A failed later page also replaces the rows with the failed view, and its retry
            // reloads from page 1.
            onFailRequest();
            return;
        }
        // Later pages append: page 2 with ten items turns 10 rows into 20.
        if (page == 1) items.clear();
        items.addAll(list);
        // Stored for the scroll listener; a screen that passes 1 never pages.
        this.pages = pages;
        swipeProgress(false);
        recyclerView.getAdapter().notifyDataSetChanged();
        // An empty list after an ok answer shows the no-item view instead of a blank list.
        showView(items.isEmpty() ? R.id.lyt_no_item : 0);
    }

    private void onFailRequest() {
        swipeProgress(false);
        showView(R.id.lyt_failed);
    }

    /**
     * Shows lyt_failed or lyt_no_item in place of the content, or the content for 0.
     */
    private void showView(int id) {
        // An id of 0 shows only the content, and any other id hides it.
        view.findViewById(R.id.lyt_failed).setVisibility(id == R.id.lyt_failed ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.lyt_no_item).setVisibility(id == R.id.lyt_no_item ? View.VISIBLE : View.GONE);
        lyt_content.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The shimmer stands in for the content while the first page loads.
     */
    private void swipeProgress(boolean show) {
        // loading follows the progress state, so any answer or failure that hides progress lets
        // the next page load.
        loading = show;
        swipe_refresh.setRefreshing(show);
        lyt_content.setVisibility(show ? View.GONE : View.VISIBLE);
        lyt_shimmer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            lyt_shimmer.startShimmer();
        } else {
            lyt_shimmer.stopShimmer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending call so its answer does not reach the views of a destroyed layout.
        if (callbackCall != null && callbackCall.isExecuted()) callbackCall.cancel();
        lyt_shimmer.stopShimmer();
    }
}
