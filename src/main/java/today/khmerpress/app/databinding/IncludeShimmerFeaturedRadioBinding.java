/*
 * Wraps the include_shimmer_featured_radio layout and holds nothing but its LinearLayout root,
 * since the layout exposes no children. inflate creates the tree and forwards the root to bind.
 * bind only null-checks and casts that root.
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

public final class IncludeShimmerFeaturedRadioBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private IncludeShimmerFeaturedRadioBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeShimmerFeaturedRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeShimmerFeaturedRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout's own root; if attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.include_shimmer_featured_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeShimmerFeaturedRadioBinding bind(@NonNull View rootView) {
        // Without child lookups, this check is the only guard against a null root; the exception
        // message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new IncludeShimmerFeaturedRadioBinding((LinearLayout) rootView);
    }
}
