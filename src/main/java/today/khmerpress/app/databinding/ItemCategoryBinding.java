/*
 * Wraps the item_category layout so callers reach its rounded image, two text views and root row
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and end in bind, which resolves each child by id and either returns a complete binding or
 * throws an exception naming the first id it could not find. The root LinearLayout is also exposed
 * as lytParent, so rootView and lytParent are one object.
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

public final class ItemCategoryBinding implements ViewBinding {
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

  private ItemCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent while leaving the actual add to the step below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_category;
      // Lookups run in field order and stop at the first null: if img_category is present but
      // txt_category_name is missing, id still holds R.id.txt_category_name when the break fires,
      // so the message names that view.
      RoundedImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      // No lookup here, because lytParent is the root; a root that is not a LinearLayout throws
      // ClassCastException at this cast instead of reaching the missing-id path.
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

      return new ItemCategoryBinding((LinearLayout) rootView, imgCategory, lytParent,
          txtCategoryName, txtRadioCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
