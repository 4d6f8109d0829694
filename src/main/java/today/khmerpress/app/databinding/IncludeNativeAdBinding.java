/*
 * Gives typed access to the include_native_ad layout, whose LinearLayout root holds one required
 * TemplateView. An object is built either through inflate, which inflates the layout and then
 * binds it, or directly through bind on a view already in a hierarchy. IncludeHomeBinding uses the
 * second route for its view_native_ad child.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;
import today.khmerpress.app.utils.TemplateView;

public final class IncludeNativeAdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TemplateView admobNativeAdContainer;

    private IncludeNativeAdBinding(@NonNull LinearLayout rootView,
            @NonNull TemplateView admobNativeAdContainer) {
        this.rootView = rootView;
        this.admobNativeAdContainer = admobNativeAdContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root instead of parent; attaching, if
        // requested, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNativeAdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break always means admob_native_ad_container was not found.
        missingId: {
            id = R.id.admob_native_ad_container;
            TemplateView admobNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (admobNativeAdContainer == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type throws ClassCastException.
            return new IncludeNativeAdBinding((LinearLayout) rootView, admobNativeAdContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
