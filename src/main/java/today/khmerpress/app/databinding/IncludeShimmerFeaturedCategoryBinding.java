/*
 * Wraps the include_shimmer_featured_category layout and keeps only its LinearLayout root, as no
 * child views are exposed. inflate builds the layout and passes the root to bind. bind verifies
 * the root is non-null and casts it; it looks up no ids.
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

public final class IncludeShimmerFeaturedCategoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private IncludeShimmerFeaturedCategoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeShimmerFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeShimmerFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines, so the returned view is always the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.include_shimmer_featured_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeShimmerFeaturedCategoryBinding bind(@NonNull View rootView) {
        // Rejects a null root up front because nothing else in this method would detect it before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout fails here with ClassCastException.
        return new IncludeShimmerFeaturedCategoryBinding((LinearLayout) rootView);
    }
}
