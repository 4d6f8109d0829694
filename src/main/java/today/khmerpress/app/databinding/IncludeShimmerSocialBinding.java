/*
 * Wraps the include_shimmer_social layout, exposing its RelativeLayout root both through getRoot
 * and through the relativeLayout field. inflate builds the tree and hands its root to bind. bind
 * does no id lookup: it null-checks the root and casts it.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.app.R;

public final class IncludeShimmerSocialBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, so layout changes made through either reference apply to the one
     * root view.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    private IncludeShimmerSocialBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeShimmerSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeShimmerSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added afterwards only when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.include_shimmer_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeShimmerSocialBinding bind(@NonNull View rootView) {
        // Guards against a null root explicitly because no child lookup runs that would catch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Taken from the root itself rather than searched for; a root that is not a RelativeLayout
        // throws ClassCastException here.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;

        return new IncludeShimmerSocialBinding((RelativeLayout) rootView, relativeLayout);
    }
}
