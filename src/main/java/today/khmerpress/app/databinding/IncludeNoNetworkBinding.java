/*
 * Gives typed access to the include_no_network layout: a RelativeLayout root holding a required
 * TextView and a required Button. inflate builds the tree and passes its root to bind. bind finds
 * failed_message and then failed_retry by id and returns them with the root in one object whose
 * fields never change. A missing child stops binding with a NullPointerException naming the first
 * id not found.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.khmerpress.app.R;

public final class IncludeNoNetworkBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView failedMessage;

    @NonNull
    public final Button failedRetry;

    private IncludeNoNetworkBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView failedMessage, @NonNull Button failedRetry) {
        this.rootView = rootView;
        this.failedMessage = failedMessage;
        this.failedRetry = failedRetry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so the inflater returns the layout root, not
        // parent.
        View root = inflater.inflate(R.layout.include_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNoNetworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // failed_message is checked first; for example, if only failed_retry is missing, the first
        // check passes and the error names failed_retry.
        missingId: {
            id = R.id.failed_message;
            TextView failedMessage = ViewBindings.findChildViewById(rootView, id);
            if (failedMessage == null) {
                break missingId;
            }

            id = R.id.failed_retry;
            Button failedRetry = ViewBindings.findChildViewById(rootView, id);
            if (failedRetry == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is
            // thrown.
            return new IncludeNoNetworkBinding((RelativeLayout) rootView, failedMessage,
                    failedRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
