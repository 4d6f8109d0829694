/*
 * Binds the item_native_ad layout, a LinearLayout root holding a card with an overflow button,
 * rounded image, inner layout and two text views, plus an included native-ad subtree. Inflate
 * inflates the layout and hands the root to bind, which looks up seven children in order and, for
 * the last one, builds a nested IncludeNativeAdBinding from the found view. Here cvParent is a
 * CardView inside the root, not the root itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import today.khmerpress.app.R;

public final class ItemNativeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvParent;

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
  public final IncludeNativeAdBinding viewNativeAd;

  private ItemNativeAdBinding(@NonNull LinearLayout rootView, @NonNull CardView cvParent,
      @NonNull ImageButton imgOverflow, @NonNull RoundedImageView imgRadio,
      @NonNull LinearLayout lytParent, @NonNull TextView txtCategory, @NonNull TextView txtRadio,
      @NonNull IncludeNativeAdBinding viewNativeAd) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.imgOverflow = imgOverflow;
    this.imgRadio = imgRadio;
    this.lytParent = lytParent;
    this.txtCategory = txtCategory;
    this.txtRadio = txtRadio;
    this.viewNativeAd = viewNativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens in the next
    // step when requested, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cv_parent;
      // cv_parent is a required child here, so a layout whose root is the card, as in the featured
      // and radio items, would break out at this first lookup.
      CardView cvParent = ViewBindings.findChildViewById(rootView, id);
      if (cvParent == null) {
        break missingId;
      }

      id = R.id.img_overflow;
      ImageButton imgOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imgOverflow == null) {
        break missingId;
      }

      id = R.id.img_radio;
      // The lookup result is cast to RoundedImageView on assignment, so a plain ImageView under
      // img_radio throws ClassCastException rather than reaching the missing-id message.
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

      id = R.id.view_native_ad;
      View viewNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (viewNativeAd == null) {
        break missingId;
      }
      // Runs only after view_native_ad was found, so IncludeNativeAdBinding.bind always receives a
      // non-null view; anything that call throws propagates out of this method unchanged.
      IncludeNativeAdBinding binding_viewNativeAd = IncludeNativeAdBinding.bind(viewNativeAd);

      return new ItemNativeAdBinding((LinearLayout) rootView, cvParent, imgOverflow, imgRadio,
          lytParent, txtCategory, txtRadio, binding_viewNativeAd);
    }
    // The reported id is the first missing one in the order cv_parent, img_overflow, img_radio,
    // lyt_parent, txt_category, txt_radio, view_native_ad; the nested bind is never reached when
    // any of these is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
