// Stands in for Google Mobile Ads' NativeAdOptions (play-services-ads, not served here): default options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
