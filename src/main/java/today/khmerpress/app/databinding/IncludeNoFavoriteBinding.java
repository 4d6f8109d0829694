/*
 * Gives typed access to the include_no_favorite layout: a RelativeLayout root with two required
 * children, a LinearLayout and a TextView. inflate builds the layout and forwards its root to
 * bind. bind finds both children by id, in order, and either returns a fully populated object or
 * throws, naming the first child it could not find.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class IncludeNoFavoriteBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lytNoFavorite;

    @NonNull
    public final TextView noItemMessage;

    private IncludeNoFavoriteBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout lytNoFavorite, @NonNull TextView noItemMessage) {
        this.rootView = rootView;
        this.lytNoFavorite = lytNoFavorite;
        this.noItemMessage = noItemMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNoFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNoFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; attaching is done after inflation, and
        // attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.include_no_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNoFavoriteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // lyt_no_favorite is checked before no_item_message, so if both are missing the error
        // names lyt_no_favorite.
        missingId: {
            id = R.id.lyt_no_favorite;
            LinearLayout lytNoFavorite = ViewBindings.findChildViewById(rootView, id);
            if (lytNoFavorite == null) {
                break missingId;
            }

            id = R.id.no_item_message;
            TextView noItemMessage = ViewBindings.findChildViewById(rootView, id);
            if (noItemMessage == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is
            // thrown.
            return new IncludeNoFavoriteBinding((RelativeLayout) rootView, lytNoFavorite,
                    noItemMessage);
        }
        // Reached only through a break, with id still set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
