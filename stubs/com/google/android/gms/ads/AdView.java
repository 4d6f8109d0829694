// Stand-in for Google Mobile Ads' banner AdView (not served). There is no ad server: every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The unit id and size are ignored, unlike the real AdView, which keeps them and uses them for
     * loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports onAdFailedToLoad later on the main looper, to the listener set by then. */
    public void loadAd(AdRequest request) {
        LoadAdError.postFailure(e -> {
            if (listener != null) listener.onAdFailedToLoad(e);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
