/*
 * Binds the fragment_people_categories layout to typed fields. inflate builds the tree from the
 * layout resource and calls bind. bind checks nine required views in a fixed order: a fragment
 * container, a content area, two included layouts, a list, a shimmer container, and a toolbar
 * inside an app bar and coordinator. Included layouts are wrapped in their own binding classes,
 * and the rest are kept as the widget types the lookups return. The object holds only final
 * references, so once bind returns the fields never change and none is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import today.khmerpress.app.R;

public final class FragmentPeopleCategoriesBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; bind casts to this type and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout lytContent;

  /**
   * This is a nested binding rather than a View, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final IncludeNoNetworkBinding lytFailed;

  @NonNull
  public final IncludeNoItemBinding lytNoItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppBarLayout tabAppbarLayout;

  @NonNull
  public final CoordinatorLayout tabCoordinatorLayout;

  /**
   * The appcompat Toolbar is imported here, so the layout must declare that class for this id; the
   * generic return of findChildViewById would otherwise fail its cast at the assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPeopleCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout lytContent,
      @NonNull IncludeNoNetworkBinding lytFailed, @NonNull IncludeNoItemBinding lytNoItem,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull AppBarLayout tabAppbarLayout, @NonNull CoordinatorLayout tabCoordinatorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.lytContent = lytContent;
    this.lytFailed = lytFailed;
    this.lytNoItem = lytNoItem;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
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
  public static FragmentPeopleCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater. The parent only shapes layout params,
    // and when the flag is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_people_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      FrameLayout fragmentContainer;
      id = R.id.fragment_container;
      // This is the first of the nine lookups, so a layout missing fragment_container fails before
      // the others are tried.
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
      // The nested bind runs only after the null check has passed, so it always receives a real
      // view.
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

      AppBarLayout tabAppbarLayout;
      id = R.id.tab_appbar_layout;
      // The app bar, coordinator and toolbar are looked up separately, each by its own id under
      // rootView, even though they are related in the layout.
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

      // Reached only when all nine lookups succeed, and the cast then requires the root to be a
      // RelativeLayout.
      return new FragmentPeopleCategoriesBinding((RelativeLayout) rootView, fragmentContainer,
          lytContent, binding_lytFailed, binding_lytNoItem, recyclerView, shimmerViewContainer,
          tabAppbarLayout, tabCoordinatorLayout, toolbar);
    }
    // For a root that has everything except toolbar, id is R.id.toolbar at the break, so the
    // message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
