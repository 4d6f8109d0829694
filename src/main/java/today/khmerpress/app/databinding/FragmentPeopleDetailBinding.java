/*
 * Binds the fragment_people_detail layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up ten required views in a fixed order and stops at the first one it
 * cannot find. The views cover a fragment container, a content area, two included layouts, a list,
 * a shimmer container, a swipe-to-refresh wrapper, and an app bar, coordinator and toolbar. The
 * two included layouts get their own binding classes. On success the constructor stores every
 * reference once, so all fields are final and none is null.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import today.khmerpress.app.R;

public final class FragmentPeopleDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, which bind casts to and getRoot returns as the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout lytContent;

  /**
   * This field holds the included layout's binding, not the View, so its inner views are reached
   * through that binding.
   */
  @NonNull
  public final IncludeNoNetworkBinding lytFailed;

  @NonNull
  public final IncludeNoItemBinding lytNoItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * This is the only view here beyond the set the people_categories binding also looks up, and its
   * id uses the camel-case swipeRefreshLayout resource name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarLayout tabAppbarLayout;

  @NonNull
  public final CoordinatorLayout tabCoordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPeopleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout lytContent,
      @NonNull IncludeNoNetworkBinding lytFailed, @NonNull IncludeNoItemBinding lytNoItem,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarLayout tabAppbarLayout,
      @NonNull CoordinatorLayout tabCoordinatorLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.lytContent = lytContent;
    this.lytFailed = lytFailed;
    this.lytNoItem = lytNoItem;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabAppbarLayout = tabAppbarLayout;
    this.tabCoordinatorLayout = tabCoordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; when attachToParent is true, the root is attached by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_people_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      FrameLayout fragmentContainer;
      id = R.id.fragment_container;
      // The first lookup; a layout missing fragment_container stops here before any other view is
      // checked.
      fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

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
      // Binding the included view happens only after the null check has passed, so the nested bind
      // never receives null.
      IncludeNoNetworkBinding binding_lytFailed = IncludeNoNetworkBinding.bind(lytFailed);

      View lytNoItem;
      id = R.id.lyt_no_item;
      lytNoItem = ViewBindings.findChildViewById(rootView, id);
      if (lytNoItem == null) {
        break missingId;
      }
      IncludeNoItemBinding binding_lytNoItem = IncludeNoItemBinding.bind(lytNoItem);

      RecyclerView recyclerView;
      id = R.id.recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerViewContainer;
      id = R.id.shimmer_view_container;
      shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout;
      id = R.id.swipeRefreshLayout;
      // Resource ids are matched by exact name, so R.id.swipeRefreshLayout does not find a view
      // declared as swipe_refresh_layout, and bind would throw naming this id.
      swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      AppBarLayout tabAppbarLayout;
      id = R.id.tab_appbar_layout;
      tabAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAppbarLayout == null) {
        break missingId;
      }

      CoordinatorLayout tabCoordinatorLayout;
      id = R.id.tab_coordinator_layout;
      tabCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabCoordinatorLayout == null) {
        break missingId;
      }

      Toolbar toolbar;
      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, and the cast then requires the bound root to
      // be a RelativeLayout.
      return new FragmentPeopleDetailBinding((RelativeLayout) rootView, fragmentContainer,
          lytContent, binding_lytFailed, binding_lytNoItem, recyclerView, shimmerViewContainer,
          swipeRefreshLayout, tabAppbarLayout, tabCoordinatorLayout, toolbar);
    }
    // If recyclerView and toolbar are both absent, the break leaves id at R.id.recyclerView,
    // because that lookup comes first, so only recyclerView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
