// Stand-in for Google Mobile Ads' LoadAdError (not served; no ad server here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Runs {@code fail} with a "No fill." error on the main looper: every load fails here. */
    static void postFailure(java.util.function.Consumer<LoadAdError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> fail.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
