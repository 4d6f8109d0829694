/*
 * Binds the fragment_people layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree and delegates to bind. bind performs eight required lookups in a fixed order and wraps
 * the two included layouts in their own binding classes. If every view is found, the constructor
 * stores them all as final non-null fields. If a view is missing, the exception names the first
 * one that was missing.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import today.khmerpress.app.R;

public final class FragmentPeopleBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the RelativeLayout roots of the other fragment
   * bindings above, and getRoot and the cast in bind both depend on that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout admobBannerViewContainer;

  @NonNull
  public final RelativeLayout lytContent;

  @NonNull
  public final IncludeNoNetworkBinding lytFailed;

  @NonNull
  public final IncludeNoItemBinding lytNoItem;

  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout admobBannerViewContainer, @NonNull RelativeLayout lytContent,
      @NonNull IncludeNoNetworkBinding lytFailed, @NonNull IncludeNoItemBinding lytNoItem,
      @NonNull RelativeLayout lytParent, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.admobBannerViewContainer = admobBannerViewContainer;
    this.lytContent = lytContent;
    this.lytFailed = lytFailed;
    this.lytNoItem = lytNoItem;
    this.lytParent = lytParent;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens separately below,
    // so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      FrameLayout admobBannerViewContainer;
      id = R.id.admob_banner_view_container;
      // This is the first lookup, so a layout that lacks this container fails here before any
      // later view is checked.
      admobBannerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobBannerViewContainer == null) {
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
      // The included view is bound only after its null check has passed, so the nested bind call
      // never sees null.
      IncludeNoNetworkBinding binding_lytFailed = IncludeNoNetworkBinding.bind(lytFailed);

      View lytNoItem;
      id = R.id.lyt_no_item;
      lytNoItem = ViewBindings.findChildViewById(rootView, id);
      if (lytNoItem == null) {
        break missingId;
      }
      IncludeNoItemBinding binding_lytNoItem = IncludeNoItemBinding.bind(lytNoItem);

      RelativeLayout lytParent;
      id = R.id.lyt_parent;
      lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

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
      // The id is R.id.swipeRefreshLayout, not the swipe_refresh_layout name the home binding
      // uses, so fragment_people must declare its id in exactly this form.
      id = R.id.swipeRefreshLayout;
      swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPeopleBinding((LinearLayout) rootView, admobBannerViewContainer, lytContent,
          binding_lytFailed, binding_lytNoItem, lytParent, recyclerView, shimmerViewContainer,
          swipeRefreshLayout);
    }
    // If lyt_parent is missing, for example, the break leaves id at R.id.lyt_parent, and the
    // message ends with the resource name that Resources reports for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
