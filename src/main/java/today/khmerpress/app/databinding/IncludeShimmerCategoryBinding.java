/*
 * Wraps the include_shimmer_category layout and exposes no child views, so the binding holds only
 * its LinearLayout root. inflate creates the layout and hands it to bind. bind checks the root for
 * null and casts it, with no id lookups.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.app.R;

public final class IncludeShimmerCategoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private IncludeShimmerCategoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeShimmerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeShimmerCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true the root is added afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.include_shimmer_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeShimmerCategoryBinding bind(@NonNull View rootView) {
        // Explicit null check, since no lookup runs that would otherwise fail; the message is only
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new IncludeShimmerCategoryBinding((LinearLayout) rootView);
    }
}
