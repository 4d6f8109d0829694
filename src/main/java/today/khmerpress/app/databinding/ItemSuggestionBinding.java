package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

/**
 * Holds typed references to the item_suggestion layout: two icons, one on each side, a title, and
 * the RelativeLayout root. Both inflate overloads lead to bind, which searches for ic_end,
 * ic_start and title in that order. bind returns a binding only when all three are found and
 * otherwise throws a NullPointerException naming the first missing id. lytParent is the root view
 * itself, not a looked-up child.
 */
public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEnd;

  @NonNull
  public final ImageView icStart;

  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final TextView title;

  private ItemSuggestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icEnd,
      @NonNull ImageView icStart, @NonNull RelativeLayout lytParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.icEnd = icEnd;
    this.icStart = icStart;
    this.lytParent = lytParent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // still returning the row itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null here, since this line runs
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups run in a fixed order, and each break leaves id naming the view that failed. For
    // example, a layout missing both ic_start and title reports ic_start.
    missingId: {
      id = R.id.ic_end;
      ImageView icEnd = ViewBindings.findChildViewById(rootView, id);
      if (icEnd == null) {
        break missingId;
      }

      id = R.id.ic_start;
      ImageView icStart = ViewBindings.findChildViewById(rootView, id);
      if (icStart == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      RelativeLayout lytParent = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((RelativeLayout) rootView, icEnd, icStart, lytParent, title);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
