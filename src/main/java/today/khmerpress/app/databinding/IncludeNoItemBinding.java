/*
 * Wraps the include_no_item layout, a RelativeLayout root with a single required TextView, so
 * callers reach that text view through a field. inflate creates the layout, adds it to a parent if
 * asked, and passes the root to bind. bind looks the TextView up once and throws if it is absent.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class IncludeNoItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noItemMessage;

    private IncludeNoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView noItemMessage) {
        this.rootView = rootView;
        this.noItemMessage = noItemMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens afterwards when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.include_no_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one lookup, the error path can only report no_item_message.
        missingId: {
            id = R.id.no_item_message;
            TextView noItemMessage = ViewBindings.findChildViewById(rootView, id);
            if (noItemMessage == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new IncludeNoItemBinding((RelativeLayout) rootView, noItemMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
