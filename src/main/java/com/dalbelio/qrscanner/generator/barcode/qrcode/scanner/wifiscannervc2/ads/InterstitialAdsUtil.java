/*
 * Shows an interstitial ad before starting an activity, or starts the activity directly when the
 * flag read from UtilsTest is not true. interstitialLoadAndShow puts up a full-screen loading
 * dialog and loads an ad with MyApp.interstitial_ad_id. When the ad loads, it is shown; load
 * failure, show failure and dismissal each close the dialog and start the given intent. The static
 * fields interstitialAd_internal and isInterstitialVisible carry state between calls, and the
 * method also writes MyApp.opener, MyApp.clickCount and the dismiss timestamps kept in AdsClass
 * and MyApp.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.AdsClass;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

public class InterstitialAdsUtil {
    /**
     * Holds the ad from its load until it is dismissed or fails to show; while it is non-null,
     * later calls skip loading.
     */
    public static InterstitialAd interstitialAd_internal = null;
    /**
     * Set to true right after show is called, and back to false on dismissal or show failure.
     */
    public static boolean isInterstitialVisible = false;

    /**
     * intent may be null, and then every path only closes the dialog without navigating; ctx and
     * intent are captured by the callbacks and used after the ad finishes.
     */
    public static void interstitialLoadAndShow(Activity ctx, Intent intent) {
        // Only a value equal to Boolean true enables the ad flow; any other value goes straight to
        // the intent in the else branch.
        if (UtilsTest.Companion.getShowAddCountryResponse_data().getValue().equals(true)) {
            final Dialog dialog = new Dialog(ctx);
            dialog.setContentView(R.layout.loading_ad_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                // The white dialog covers the whole screen while the ad loads.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
            dialog.setCancelable(false);
            // The dialog is not shown on a finishing activity, and the same check guards each
            // dismiss below.
            if (!ctx.isFinishing()) {
                dialog.show();
            }

            if (interstitialAd_internal != null) {
                // An earlier call's ad is still held: no second ad, so the dialog closes and the
                // intent starts at once.
                if (!ctx.isFinishing()) {
                    dialog.dismiss();
                }
                if (intent != null) {
                    ctx.startActivity(intent);
                }
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                // load returns at once and the callback runs later, so the caller continues while
                // the dialog stays up.
                InterstitialAd.load(ctx, MyApp.interstitial_ad_id, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("Interstitial", loadAdError.getMessage());
                        interstitialAd_internal = null;
                        // A failed load sets opener back to true, as dismissal does, and
                        // navigation proceeds as if there were no ad.
                        MyApp.opener = true;
                        if (dialog != null && !ctx.isFinishing()) {
                            dialog.dismiss();
                        }
                        if (intent != null) {
                            ctx.startActivity(intent);
                        }
                    }

                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        Log.d("Interstitial", "Ad was loaded.");
                        // The ad is stored before it is shown, so a call that overlaps it finds it
                        // held and skips its own load.
                        interstitialAd_internal = interstitialAd;
                        interstitialAd_internal.show(ctx);
                        isInterstitialVisible = true;
                        // opener stays false while the ad is on screen; dismissal and load failure
                        // set it back to true.
                        MyApp.opener = false;
                        interstitialAd_internal.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("Interstitial", "Ad was dismissed.");
                                isInterstitialVisible = false;
                                MyApp.opener = true;
                                // Dismissal resets the click counter and stores the current time
                                // in both AdsClass and MyApp, so later ad logic has a timestamp to
                                // measure from.
                                MyApp.clickCount = 0;
                                AdsClass.Companion.setLastAdDismissTime(System.currentTimeMillis());
                                MyApp.lastAdDismissTimeAppOpen = System.currentTimeMillis();

                                if (dialog != null && !ctx.isFinishing()) {
                                    dialog.dismiss();
                                }

                                // Clearing the held ad before navigating lets the next call load a
                                // fresh one.
                                interstitialAd_internal = null;
                                if (intent != null) {
                                    ctx.startActivity(intent);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isInterstitialVisible = false;
                                if (dialog != null && !ctx.isFinishing()) {
                                    dialog.dismiss();
                                }
                                interstitialAd_internal = null;
                                if (intent != null) {
                                    ctx.startActivity(intent);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("Interstitial", "Ad showed fullscreen content.");
                            }
                        });
                    }
                });
            }
        } else {
            // Ads are off here, so navigation happens at once, with no dialog.
            if (intent != null) {
                ctx.startActivity(intent);
            }
        }
    }
}
