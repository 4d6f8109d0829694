/*
 * Turns the fragment_favorite layout into a typed holder for its views. inflate builds the view
 * tree from the layout resource and passes the root to bind. bind finds each required child by id
 * and wraps the included layout in its own binding class. When bind succeeds, every field is final
 * and non-null; if any required view is absent, bind throws instead of returning.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoFavoriteBinding lytNoFavorite;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoFavoriteBinding lytNoFavorite, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lytNoFavorite = lytNoFavorite;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which only uses the parent to build layout
    // params; the root is added afterward, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      View lytNoFavorite;
      id = R.id.lyt_no_favorite;
      lytNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lytNoFavorite == null) {
        break missingId;
      }
      IncludeNoFavoriteBinding binding_lytNoFavorite = IncludeNoFavoriteBinding.bind(lytNoFavorite);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when both children are found.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, binding_lytNoFavorite,
          recyclerView);
    }
    // If only recyclerView is absent, id still holds R.id.recyclerView when the break runs, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
