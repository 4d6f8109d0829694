/*
 * Binds the item_load_more layout, a LinearLayout root around a single ProgressBar exposed as
 * loadMore. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * load_more and returns the binding or throws naming the missing id.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMore;

  private ItemLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is looked up, so the only id that can reach the exception message is
      // load_more; a root that is not a LinearLayout fails at the cast in the return instead.
      id = R.id.load_more;
      ProgressBar loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      return new ItemLoadMoreBinding((LinearLayout) rootView, loadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
