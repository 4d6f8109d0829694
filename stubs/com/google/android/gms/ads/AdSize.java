// Stand-in for Google Mobile Ads' AdSize (not served; no ad server here).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_WIDTH = new AdSize(-1, 50);

    /**
     * Width and height are dropped; the real AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }

    /** An anchored adaptive banner: the given width (dp), 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
