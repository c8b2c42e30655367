package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * An interstitial that an earlier load left in the app: show() answers on the main looper, as the
 * ad service does, that the ad was closed or could not be shown. Only the first three shows answer,
 * so a screen that keeps showing it stops instead of looping.
 */
public class FakeInterstitialAd extends InterstitialAd {
    public int shows;
    private final boolean failsToShow;
    private FullScreenContentCallback callback;

    public FakeInterstitialAd(boolean failsToShow) {
        this.failsToShow = failsToShow;
    }

    @Override
    public void show(Activity activity) {
        if (++shows > 3) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (failsToShow) callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad was already shown.", "com.google.android.gms.ads"));
            else callback.onAdDismissedFullScreenContent();
        });
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
