/*
 * Holds two app-wide helpers: a check for an active network connection and a modal dialog with a
 * single OK button.
 */
package today.khmerpress.app.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import today.khmerpress.app.R;
import today.khmerpress.app.callbacks.OnItemClickListener;

public class AppUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, such as in airplane mode, this is null, and that reads as not
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A dialog that cannot be cancelled; its only button calls listener.OnItemClicked(null, null).
     */
    public static void showAlert(Activity activity, String title, String message, OnItemClickListener listener) {
        // Because the dialog is not cancellable, back and outside taps do nothing, so the user
        // must press OK. The listener must not be null, since it is called on that press.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.option_ok, (dialog, which) -> listener.OnItemClicked(null, null))
                .show();
    }
}
