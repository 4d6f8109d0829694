/*
 * Gives typed access to the views of the lyt_volume layout: a root LinearLayout holding two image
 * views and a vertical seek bar. Callers either inflate the layout through inflate, which always
 * ends in bind, or call bind on a view that is already inflated. bind looks up each child by ID
 * and builds a holder with final fields, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import today.khmerpress.app.R;

public final class LytVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVolumeMax;

  @NonNull
  public final ImageView imgVolumeMin;

  @NonNull
  public final VerticalSeekBar seekBarVolume;

  private LytVolumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVolumeMax,
      @NonNull ImageView imgVolumeMin, @NonNull VerticalSeekBar seekBarVolume) {
    this.rootView = rootView;
    this.imgVolumeMax = imgVolumeMax;
    this.imgVolumeMin = imgVolumeMin;
    this.seekBarVolume = seekBarVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lyt_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID last looked up, so breaking out of this block leaves it pointing at
    // the missing view; a missing seek bar, for example, makes the message end with
    // id/seek_bar_volume.
    missingId: {
      id = R.id.img_volume_max;
      ImageView imgVolumeMax = ViewBindings.findChildViewById(rootView, id);
      if (imgVolumeMax == null) {
        break missingId;
      }

      id = R.id.img_volume_min;
      ImageView imgVolumeMin = ViewBindings.findChildViewById(rootView, id);
      if (imgVolumeMin == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      VerticalSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // lookups succeeded.
      return new LytVolumeBinding((LinearLayout) rootView, imgVolumeMax, imgVolumeMin,
          seekBarVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
