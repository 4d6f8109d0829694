/*
 * Binds the item_home_featured layout, a CardView root holding an overflow button, an image, an
 * inner LinearLayout and two text views. The inflate overloads inflate the layout and pass its
 * root to bind, which checks five child ids in turn and builds the binding only when all five are
 * found. The root CardView is exposed twice, as rootView through getRoot() and as the public
 * cvParent, so both name the same view.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class ItemHomeFeaturedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageButton imgOverflow;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtRadio;

  private ItemHomeFeaturedBinding(@NonNull CardView rootView, @NonNull CardView cvParent,
      @NonNull ImageButton imgOverflow, @NonNull ImageView imgRadio,
      @NonNull LinearLayout lytParent, @NonNull TextView txtCategory, @NonNull TextView txtRadio) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.imgOverflow = imgOverflow;
    this.imgRadio = imgRadio;
    this.lytParent = lytParent;
    this.txtCategory = txtCategory;
    this.txtRadio = txtRadio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to attachToParent so a caller
    // such as a list adapter can receive an unattached root by passing false.
    View root = inflater.inflate(R.layout.item_home_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFeaturedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a CardView fails with
      // ClassCastException and never reaches the message built from id below.
      CardView cvParent = (CardView) rootView;

      id = R.id.img_overflow;
      ImageButton imgOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imgOverflow == null) {
        break missingId;
      }

      id = R.id.img_radio;
      ImageView imgRadio = ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      // Unlike the category items, lytParent here is a separate child found by lyt_parent, not the
      // root, so the layout must declare that id.
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_radio;
      TextView txtRadio = ViewBindings.findChildViewById(rootView, id);
      if (txtRadio == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cvParent.
      return new ItemHomeFeaturedBinding((CardView) rootView, cvParent, imgOverflow, imgRadio,
          lytParent, txtCategory, txtRadio);
    }
    // With five lookups, the reported id is the first absent one in the order img_overflow,
    // img_radio, lyt_parent, txt_category, txt_radio; later ids are never checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
