/*
 * Holds typed references to the views of the include_home layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds every required child by id in a fixed order, wraps the nested native-ad section in its own
 * IncludeNativeAdBinding, and passes everything to the private constructor. The result never
 * changes after construction: each public field is final and set once, and getRoot returns the
 * NestedScrollView that the whole tree hangs from. If any required view is absent, bind throws
 * instead of returning a partly filled object.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

/**
 * Instances come only from bind, since the constructor is private, so every view field is non-null
 * once an object exists.
 */
public final class IncludeHomeBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and exposed through getRoot so callers get the
     * concrete NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout admobBannerViewContainer;

    @NonNull
    public final FrameLayout admobBannerViewContainer1;

    @NonNull
    public final LinearLayout lytBest;

    @NonNull
    public final LinearLayout lytCategory;

    @NonNull
    public final LinearLayout lytFeatured;

    @NonNull
    public final LinearLayout lytMost;

    @NonNull
    public final LinearLayout lytRandom;

    @NonNull
    public final LinearLayout lytRecent;

    @NonNull
    public final RecyclerView recyclerViewBest;

    @NonNull
    public final RecyclerView recyclerViewCategory;

    @NonNull
    public final RecyclerView recyclerViewFeatured;

    @NonNull
    public final RecyclerView recyclerViewMost;

    @NonNull
    public final RecyclerView recyclerViewRandom;

    @NonNull
    public final RecyclerView recyclerViewRecent;

    @NonNull
    public final LinearLayout viewAllBest;

    @NonNull
    public final LinearLayout viewAllCategories;

    @NonNull
    public final LinearLayout viewAllMost;

    @NonNull
    public final LinearLayout viewAllRadios;

    /**
     * Not a raw view: the view with id view_native_ad is passed through
     * IncludeNativeAdBinding.bind, so this field gives access to that section's own child.
     */
    @NonNull
    public final IncludeNativeAdBinding viewNativeAd;

    /**
     * Only stores the references; all lookups and null checks happen in bind before this runs.
     */
    private IncludeHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout admobBannerViewContainer,
            @NonNull FrameLayout admobBannerViewContainer1, @NonNull LinearLayout lytBest,
            @NonNull LinearLayout lytCategory, @NonNull LinearLayout lytFeatured,
            @NonNull LinearLayout lytMost, @NonNull LinearLayout lytRandom,
            @NonNull LinearLayout lytRecent, @NonNull RecyclerView recyclerViewBest,
            @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewFeatured,
            @NonNull RecyclerView recyclerViewMost, @NonNull RecyclerView recyclerViewRandom,
            @NonNull RecyclerView recyclerViewRecent, @NonNull LinearLayout viewAllBest,
            @NonNull LinearLayout viewAllCategories, @NonNull LinearLayout viewAllMost,
            @NonNull LinearLayout viewAllRadios, @NonNull IncludeNativeAdBinding viewNativeAd) {
        this.rootView = rootView;
        this.admobBannerViewContainer = admobBannerViewContainer;
        this.admobBannerViewContainer1 = admobBannerViewContainer1;
        this.lytBest = lytBest;
        this.lytCategory = lytCategory;
        this.lytFeatured = lytFeatured;
        this.lytMost = lytMost;
        this.lytRandom = lytRandom;
        this.lytRecent = lytRecent;
        this.recyclerViewBest = recyclerViewBest;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewFeatured = recyclerViewFeatured;
        this.recyclerViewMost = recyclerViewMost;
        this.recyclerViewRandom = recyclerViewRandom;
        this.recyclerViewRecent = recyclerViewRecent;
        this.viewAllBest = viewAllBest;
        this.viewAllCategories = viewAllCategories;
        this.viewAllMost = viewAllMost;
        this.viewAllRadios = viewAllRadios;
        this.viewNativeAd = viewNativeAd;
    }

    /**
     * Satisfies ViewBinding with a narrowed return type, so callers need no cast to use
     * scroll-view methods.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent and no attaching; the caller must add getRoot() to a view hierarchy
     * itself.
     */
    @NonNull
    public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout's own root
        // rather than parent, which bind needs; parent only supplies the container for the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.include_home, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing the exception is thrown
        // while root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static IncludeHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: each step stores its id in id before searching, so a break leaves id
        // holding exactly the first id that was not found; success returns from inside the block,
        // and falling out of it always means failure.
        missingId: {
            id = R.id.admob_banner_view_container;
            // Lookups run in declaration order and stop at the first miss; for example, if both
            // banner containers are found but lyt_best is not, the third check breaks, the error
            // names lyt_best, and no later ids are checked.
            FrameLayout admobBannerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (admobBannerViewContainer == null) {
                break missingId;
            }

            id = R.id.admob_banner_view_container_1;
            FrameLayout admobBannerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (admobBannerViewContainer1 == null) {
                break missingId;
            }

            id = R.id.lyt_best;
            LinearLayout lytBest = ViewBindings.findChildViewById(rootView, id);
            if (lytBest == null) {
                break missingId;
            }

            id = R.id.lyt_category;
            LinearLayout lytCategory = ViewBindings.findChildViewById(rootView, id);
            if (lytCategory == null) {
                break missingId;
            }

            id = R.id.lyt_featured;
            LinearLayout lytFeatured = ViewBindings.findChildViewById(rootView, id);
            if (lytFeatured == null) {
                break missingId;
            }

            id = R.id.lyt_most;
            LinearLayout lytMost = ViewBindings.findChildViewById(rootView, id);
            if (lytMost == null) {
                break missingId;
            }

            id = R.id.lyt_random;
            LinearLayout lytRandom = ViewBindings.findChildViewById(rootView, id);
            if (lytRandom == null) {
                break missingId;
            }

            id = R.id.lyt_recent;
            LinearLayout lytRecent = ViewBindings.findChildViewById(rootView, id);
            if (lytRecent == null) {
                break missingId;
            }

            id = R.id.recyclerViewBest;
            RecyclerView recyclerViewBest = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBest == null) {
                break missingId;
            }

            id = R.id.recyclerViewCategory;
            RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCategory == null) {
                break missingId;
            }

            id = R.id.recyclerViewFeatured;
            RecyclerView recyclerViewFeatured = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFeatured == null) {
                break missingId;
            }

            id = R.id.recyclerViewMost;
            RecyclerView recyclerViewMost = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMost == null) {
                break missingId;
            }

            id = R.id.recyclerViewRandom;
            RecyclerView recyclerViewRandom = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRandom == null) {
                break missingId;
            }

            id = R.id.recyclerViewRecent;
            RecyclerView recyclerViewRecent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRecent == null) {
                break missingId;
            }

            id = R.id.view_all_best;
            LinearLayout viewAllBest = ViewBindings.findChildViewById(rootView, id);
            if (viewAllBest == null) {
                break missingId;
            }

            id = R.id.view_all_categories;
            LinearLayout viewAllCategories = ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategories == null) {
                break missingId;
            }

            id = R.id.view_all_most;
            LinearLayout viewAllMost = ViewBindings.findChildViewById(rootView, id);
            if (viewAllMost == null) {
                break missingId;
            }

            id = R.id.view_all_radios;
            LinearLayout viewAllRadios = ViewBindings.findChildViewById(rootView, id);
            if (viewAllRadios == null) {
                break missingId;
            }

            id = R.id.view_native_ad;
            // Found as a plain View because it is the root of a nested layout; its concrete type
            // is checked when IncludeNativeAdBinding.bind casts it.
            View viewNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (viewNativeAd == null) {
                break missingId;
            }
            // Can throw by itself: if the nested layout lacks its required child, the exception
            // from the inner bind names that inner id, not view_native_ad.
            IncludeNativeAdBinding binding_viewNativeAd = IncludeNativeAdBinding.bind(viewNativeAd);

            // The cast requires the root to be a NestedScrollView; any other root type fails with
            // ClassCastException here, after every child lookup has succeeded.
            return new IncludeHomeBinding((NestedScrollView) rootView, admobBannerViewContainer,
                    admobBannerViewContainer1, lytBest, lytCategory, lytFeatured, lytMost,
                    lytRandom, lytRecent, recyclerViewBest, recyclerViewCategory,
                    recyclerViewFeatured, recyclerViewMost, recyclerViewRandom, recyclerViewRecent,
                    viewAllBest, viewAllCategories, viewAllMost, viewAllRadios,
                    binding_viewNativeAd);
        }
        // getResourceName turns the numeric id left by the break into its full resource name, so
        // the message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, so code that binds
        // arbitrary views should expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
