/*
 * Wraps the include_shimmer_radio layout, exposing its LinearLayout root both through getRoot and
 * through the relativeLayout field. inflate builds the layout and passes the root to bind. bind
 * performs no child lookup: it checks the root for null and casts it.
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

public final class IncludeShimmerRadioBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, so any change made through this field affects the
     * root view.
     */
    @NonNull
    public final LinearLayout relativeLayout;

    private IncludeShimmerRadioBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout relativeLayout) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeShimmerRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeShimmerRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; attaching happens below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.include_shimmer_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeShimmerRadioBinding bind(@NonNull View rootView) {
        // Explicit null check, since no lookup runs that would fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The field is filled from the root itself rather than by a child lookup, so it can never
        // be missing; a non-LinearLayout root throws ClassCastException here.
        LinearLayout relativeLayout = (LinearLayout) rootView;

        return new IncludeShimmerRadioBinding((LinearLayout) rootView, relativeLayout);
    }
}
