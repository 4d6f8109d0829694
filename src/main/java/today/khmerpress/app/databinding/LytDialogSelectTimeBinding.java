/*
 * Gives typed access to the lyt_dialog_select_time layout, which holds a SeekBar and a minutes
 * label. inflate builds the tree and hands the root to bind; callers that already have the root
 * can call bind directly. bind finds seekBar first, then txt_minutes, and throws a
 * NullPointerException naming the first one that is absent. The root is kept only as rootView and
 * returned by getRoot.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class LytDialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtMinutes;

  private LytDialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView txtMinutes) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.txtMinutes = txtMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind receives the dialog's own root.
    View root = inflater.inflate(R.layout.lyt_dialog_select_time, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogSelectTimeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If seekBar is missing, id still equals R.id.seekBar at the break, and the exception names
    // seekBar even if txt_minutes is also absent.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txt_minutes;
      TextView txtMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LytDialogSelectTimeBinding((LinearLayout) rootView, seekBar, txtMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
