/*
 * Binds the lyt_dialog_time layout, whose only required child is the txt_time text view. Both
 * inflate overloads produce the view tree and end in bind, and bind can also be called on an
 * existing root.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class LytDialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTime;

  private LytDialogTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root; the optional parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.lyt_dialog_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogTimeBinding bind(@NonNull View rootView) {
    // With one required view there is only one lookup, so bind throws directly instead of breaking
    // out of a labeled block.
    int id = R.id.txt_time;
    TextView txtTime = ViewBindings.findChildViewById(rootView, id);
    if (txtTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // Casting the root throws ClassCastException unless the root is a LinearLayout.
    return new LytDialogTimeBinding((LinearLayout) rootView, txtTime);
  }
}
