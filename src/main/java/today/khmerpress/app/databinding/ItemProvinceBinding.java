/*
 * Binds the item_province layout, a LinearLayout root holding an inner LinearLayout, a count text,
 * a province text and a bottom view. The inflate overloads inflate the layout and pass its root to
 * bind, which reuses the root as cvParent and looks up the other four children by id. Every field
 * is filled, or the method throws before a binding exists.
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

import today.khmerpress.app.R;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvParent;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtProvince;

  @NonNull
  public final View viewBottom;

  private ItemProvinceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvParent,
      @NonNull LinearLayout lytParent, @NonNull TextView txtCount, @NonNull TextView txtProvince,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.lytParent = lytParent;
    this.txtCount = txtCount;
    this.txtProvince = txtProvince;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below, so the parent argument only shapes the
    // layout params of the inflated root.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used as cvParent directly; a root of another type throws ClassCastException
      // here, before any id has been assigned.
      LinearLayout cvParent = (LinearLayout) rootView;

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_province;
      TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtProvince == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Because the target type is View, this lookup can fail only when no child has this id,
      // never through a type mismatch.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemProvinceBinding((LinearLayout) rootView, cvParent, lytParent, txtCount,
          txtProvince, viewBottom);
    }
    // Lookups go lyt_parent, txt_count, txt_province, view_bottom, and the first null stops the
    // chain, so only one missing id is ever reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
