// Stand-in for Google Mobile Ads' native AdLoader (not served). There is no ad server: every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /** Reports onAdFailedToLoad later on the main looper to the withAdListener listener. */
    public void loadAd(AdRequest request) {
        LoadAdError.postFailure(e -> {
            if (listener != null) listener.onAdFailedToLoad(e);
        });
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The loaded-ad listener is dropped, unlike the real builder, which calls it with each
         * native ad it loads.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
