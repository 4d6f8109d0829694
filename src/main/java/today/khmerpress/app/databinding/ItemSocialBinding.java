/*
 * Wraps the item_social layout in typed fields for its icon, its name text and its root row. The
 * one-argument inflate delegates to the three-argument inflate, which builds the view tree and
 * passes it to bind; bind looks up each required child by id and either returns a binding or
 * throws. The root LinearLayout is held both as rootView and as lytParent, so both fields point to
 * the same view.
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

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgIcon;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtName;

  private ItemSocialBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgIcon,
      @NonNull LinearLayout lytParent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lytParent = lytParent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attachToRoot stays false
    // so the call returns the item's own root; attaching is done below instead.
    View root = inflater.inflate(R.layout.item_social, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A failed lookup breaks out with id still set to the view just sought; if img_icon is found
    // but txt_name is not, the exception names txt_name.
    missingId: {
      id = R.id.img_icon;
      RoundedImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemSocialBinding((LinearLayout) rootView, imgIcon, lytParent, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
