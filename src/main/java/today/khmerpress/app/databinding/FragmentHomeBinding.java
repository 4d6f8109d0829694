/*
 * Binds the fragment_home layout to typed fields. inflate creates the tree and calls bind, which
 * runs seven required lookups in a fixed order. Three of the results are kept as plain widgets,
 * and the other four are included layouts that each get their own binding class. The private
 * constructor only stores the references, so after bind returns every field is set once and none
 * is null. The root view is the only state shared by the methods, and getRoot hands back that same
 * instance.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import today.khmerpress.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytContent;

  /**
   * Each included layout is exposed as a nested binding rather than a View, so its inner views are
   * reached through that binding's own fields and need no second lookup.
   */
  @NonNull
  public final IncludeNoNetworkBinding lytFailed;

  @NonNull
  public final IncludeNoItemBinding lytNoItem;

  /**
   * The two shimmer includes are bound on their own, apart from shimmerViewContainer, which is
   * kept as a ShimmerFrameLayout.
   */
  @NonNull
  public final IncludeShimmerFeaturedCategoryBinding shimmerCategory;

  @NonNull
  public final IncludeShimmerFeaturedRadioBinding shimmerFeatured;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytContent, @NonNull IncludeNoNetworkBinding lytFailed,
      @NonNull IncludeNoItemBinding lytNoItem,
      @NonNull IncludeShimmerFeaturedCategoryBinding shimmerCategory,
      @NonNull IncludeShimmerFeaturedRadioBinding shimmerFeatured,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lytContent = lytContent;
    this.lytFailed = lytFailed;
    this.lytNoItem = lytNoItem;
    this.shimmerCategory = shimmerCategory;
    this.shimmerFeatured = shimmerFeatured;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. When attachToParent is true, the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout lytContent;
      id = R.id.lyt_content;
      lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      View lytFailed;
      id = R.id.lyt_failed;
      lytFailed = ViewBindings.findChildViewById(rootView, id);
      if (lytFailed == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so IncludeNoNetworkBinding.bind
      // never receives null; any exception it throws leaves this method unchanged.
      IncludeNoNetworkBinding binding_lytFailed = IncludeNoNetworkBinding.bind(lytFailed);

      View lytNoItem;
      id = R.id.lyt_no_item;
      lytNoItem = ViewBindings.findChildViewById(rootView, id);
      if (lytNoItem == null) {
        break missingId;
      }
      IncludeNoItemBinding binding_lytNoItem = IncludeNoItemBinding.bind(lytNoItem);

      View shimmerCategory;
      id = R.id.shimmer_category;
      shimmerCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategory == null) {
        break missingId;
      }
      IncludeShimmerFeaturedCategoryBinding binding_shimmerCategory = IncludeShimmerFeaturedCategoryBinding.bind(shimmerCategory);

      View shimmerFeatured;
      id = R.id.shimmer_featured;
      shimmerFeatured = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFeatured == null) {
        break missingId;
      }
      IncludeShimmerFeaturedRadioBinding binding_shimmerFeatured = IncludeShimmerFeaturedRadioBinding.bind(shimmerFeatured);

      ShimmerFrameLayout shimmerViewContainer;
      id = R.id.shimmer_view_container;
      shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout;
      id = R.id.swipe_refresh_layout;
      // Lookups run top to bottom and stop at the first miss. If both shimmer_view_container and
      // swipe_refresh_layout are absent, only shimmer_view_container is named in the exception.
      swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, and the cast also requires the
      // bound root to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, lytContent, binding_lytFailed,
          binding_lytNoItem, binding_shimmerCategory, binding_shimmerFeatured, shimmerViewContainer,
          swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // code runs only after one of the breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
