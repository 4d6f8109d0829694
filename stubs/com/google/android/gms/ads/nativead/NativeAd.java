// Stand-in for Google Mobile Ads' NativeAd (not served). No ad ever loads here, so none is made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
