/*
 * Binds the item_home_radio layout, whose CardView root holds an overflow button, an image, an
 * inner LinearLayout and two text views. Callers either inflate through the two inflate overloads
 * or pass an existing root to bind directly; both paths yield a binding whose six view fields are
 * all non-null, or an exception. The root CardView doubles as cvParent, while lytParent is a
 * distinct child looked up by id.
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

public final class ItemHomeRadioBinding implements ViewBinding {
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

  private ItemHomeRadioBinding(@NonNull CardView rootView, @NonNull CardView cvParent,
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
  public static ItemHomeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the second overload never reaches
    // addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned root as the
    // layout's own CardView rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_home_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the card, so cvParent needs no lookup; a non-CardView root throws
      // ClassCastException here.
      CardView cvParent = (CardView) rootView;

      id = R.id.img_overflow;
      ImageButton imgOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imgOverflow == null) {
        break missingId;
      }

      id = R.id.img_radio;
      // The assignment casts the lookup result to ImageView, so any subclass with this id is
      // accepted, but an unrelated view type throws ClassCastException.
      ImageView imgRadio = ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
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

      // Reached only when all five lookups returned non-null, which is what lets every public
      // field stay marked NonNull.
      return new ItemHomeRadioBinding((CardView) rootView, cvParent, imgOverflow, imgRadio,
          lytParent, txtCategory, txtRadio);
    }
    // If img_radio is present but lyt_parent is absent, the break from that lookup leaves id equal
    // to R.id.lyt_parent, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
