/*
 * Binds the item_tv layout, which holds a rounded image, a category name, a count text and a
 * LinearLayout root. Callers either inflate a new tree, with inflate handing the root to bind, or
 * pass an existing root straight to bind. bind resolves img_category, txt_category_name and
 * txt_radio_count in that order. Any lookup that fails ends the search and raises a
 * NullPointerException that carries that view's resource name. lytParent and the value returned by
 * getRoot are the same root object.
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

public final class ItemTvBinding implements ViewBinding {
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

  private ItemTvBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgCategory,
      @NonNull LinearLayout lytParent, @NonNull TextView txtCategoryName,
      @NonNull TextView txtRadioCount) {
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
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the item's root even when a parent
    // is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_tv, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Every break exits here with id still holding the view whose lookup failed. If the image and
    // the name are found but txt_radio_count is not, id equals R.id.txt_radio_count when the
    // exception is built.
    missingId: {
      id = R.id.img_category;
      RoundedImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this cast fails with ClassCastException if
      // the root is not a LinearLayout.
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

      return new ItemTvBinding((LinearLayout) rootView, imgCategory, lytParent, txtCategoryName,
          txtRadioCount);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
