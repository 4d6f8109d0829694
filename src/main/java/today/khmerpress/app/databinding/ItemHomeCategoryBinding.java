/*
 * Binds the item_home_category layout, exposing its rounded image, two text views and root
 * LinearLayout as typed final fields. The inflate overloads inflate the layout, optionally attach
 * it, and hand the root to bind, which fills every field or throws. The root serves as both
 * rootView and lytParent, so the layout only needs ids for the image and the two text views.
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

import com.makeramen.roundedimageview.RoundedImageView;

import today.khmerpress.app.R;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgCategory;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtRadioCount;

  private ItemHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgCategory, @NonNull LinearLayout lytParent,
      @NonNull TextView txtCategoryName, @NonNull TextView txtRadioCount) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.lytParent = lytParent;
    this.txtCategoryName = txtCategoryName;
    this.txtRadioCount = txtRadioCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create matching layout params; attachment is
    // done explicitly below, so the returned root is never added twice.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_category;
      // The generic lookup result is cast to RoundedImageView on assignment, so a view with this
      // id but of another type throws ClassCastException here rather than breaking to the
      // missing-id path.
      RoundedImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      // The root cast runs only after img_category was found, so a wrong root type surfaces after
      // the first lookup succeeds.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.txt_category_name;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txt_radio_count;
      TextView txtRadioCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioCount == null) {
        break missingId;
      }

      return new ItemHomeCategoryBinding((LinearLayout) rootView, imgCategory, lytParent,
          txtCategoryName, txtRadioCount);
    }
    // Control reaches here only through a break, so id holds the single lookup that returned null;
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
