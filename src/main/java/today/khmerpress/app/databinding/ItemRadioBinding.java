/*
 * Binds the item_radio layout, a LinearLayout root holding an overflow button, rounded image,
 * inner layout, two text views and a bottom view. The inflate overloads inflate the layout and
 * optionally attach it before delegating to bind, the single place where fields are resolved. bind
 * treats the root as cvParent and finds six children by id, returning a full binding or throwing
 * with the first missing id's name.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import today.khmerpress.app.R;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvParent;

  @NonNull
  public final ImageButton imgOverflow;

  @NonNull
  public final RoundedImageView imgRadio;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtRadio;

  @NonNull
  public final View viewBottom;

  private ItemRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvParent,
      @NonNull ImageButton imgOverflow, @NonNull RoundedImageView imgRadio,
      @NonNull LinearLayout lytParent, @NonNull TextView txtCategory, @NonNull TextView txtRadio,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.imgOverflow = imgOverflow;
    this.imgRadio = imgRadio;
    this.lytParent = lytParent;
    this.txtCategory = txtCategory;
    this.txtRadio = txtRadio;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params, as used when the caller adds
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView only when asked keeps the returned view
    // the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cvParent is the root itself, not a card found by id; a non-LinearLayout root throws
      // ClassCastException here before any lookup runs.
      LinearLayout cvParent = (LinearLayout) rootView;

      id = R.id.img_overflow;
      ImageButton imgOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imgOverflow == null) {
        break missingId;
      }

      id = R.id.img_radio;
      // The assignment casts the generic lookup result, so img_radio must be a RoundedImageView;
      // another image type throws ClassCastException here rather than the missing-id exception.
      RoundedImageView imgRadio = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root appears twice, as rootView and as
      // cvParent.
      return new ItemRadioBinding((LinearLayout) rootView, cvParent, imgOverflow, imgRadio,
          lytParent, txtCategory, txtRadio, viewBottom);
    }
    // Example: if img_overflow and img_radio are found but lyt_parent is absent, the break leaves
    // id at R.id.lyt_parent and the three later lookups are skipped, so the message names
    // lyt_parent even if view_bottom is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
