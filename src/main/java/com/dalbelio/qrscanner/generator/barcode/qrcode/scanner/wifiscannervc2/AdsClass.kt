/*
 * Decides whether navigation is held back by an interstitial ad. interstitialloader either starts
 * the given intent at once or shows an ad first, starting the intent when the ad closes or fails.
 * The decision reads a remote flag in UtilsTest, a purchase flag in shared prefs, and shared
 * counters and the held ad in MyApp. An ad already held in MyApp.interstitialAd is shown at once.
 * Otherwise a full-screen loading dialog covers the screen while a new ad loads, and a 15-second
 * timer hides it if nothing arrives. lastAdDismissTime and progressDialog live in the companion,
 * so every call shares them.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.ViewGroup
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.ScanResultActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zennora.qr.code.password.scanner.wifi.scan.R

class AdsClass {
    companion object{
        /**
         * Built once and reused for every load request.
         */
        var adRequest = AdRequest.Builder().build()
        /**
         * Epoch millis of the last ad close; 0 means none yet, so the first interval check passes
         * because currentTimeMillis minus 0 is huge.
         */
        var lastAdDismissTime: Long = 0
        /**
         * Only one loading dialog is tracked; each load path replaces it, and the callbacks read
         * whichever dialog is current when they run.
         */
        var progressDialog: ProgressDialog? = null

        /**
         * When intent is null the ad logic still runs but nothing is started afterwards.
         */
        fun interstitialloader(ctx: Activity, intent: Intent? = null) {
            if(UtilsTest.showAddCountryResponse_data == null) {
                // No data available, start intent and return
                intent?.let { ctx.startActivity(it) }
                return
            }

            // A response that is present but not true turns ads off: the intent starts and any
            // held ad is dropped.
            if (UtilsTest.showAddCountryResponse_data?.value != true){
                intent?.let {
                    ctx.startActivity(it)
                }
                MyApp.interstitialAd = null
                return
            }
            // This local is shared by the load callbacks and the timer. loadad means an ad
            // outcome arrived.
            var loadad = false
            // Example: if adShowInterval were 30000 and the last close was 10000 ms ago, this is
            // 10000, so no ad shows on this call.
            val timeSinceLastAdDismiss = System.currentTimeMillis() - lastAdDismissTime
            // The ad path is skipped only when the purchase flag is true and a network is
            // available; a purchased user who is offline still goes through it.
            if (
                !(getfromSharedPrefs(ctx, "purchase", false) as Boolean && ctx.isNetworkAvailable())
            ) {
                // Counted before the check, so calls 1 and 2 after a reset pass straight through
                // and the third is the first that can show an ad.
                MyApp.clickCount++
                if (timeSinceLastAdDismiss >= MyApp.adShowInterval && MyApp.clickCount >= 3) {
                    if (MyApp.interstitialAd != null) {
                        // The held ad gets this call's callback, so closing it resets the counters
                        // and a close or a failed show still starts this intent.
                        MyApp.interstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    MyApp.clickCount = 0
                                    ScanResultActivity.qrScanedNumbers = 0
                                    MyApp.lastAdDismissTimeAppOpen = System.currentTimeMillis()
                                    lastAdDismissTime = System.currentTimeMillis()
                                    intent?.let { ctx.startActivity(it) }
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    intent?.let { ctx.startActivity(it) }
                                }
                            }
                        MyApp.interstitialAd?.show(ctx)
                        // Cleared right after show, so the next qualifying call loads a fresh ad
                        // instead of reusing this one.
                        MyApp.interstitialAd = null
                    } else {
                        progressDialog = ProgressDialog(ctx)
                        // This repeats the outer condition, which already holds here, so the
                        // dialog is shown on this path.
                        if (
                            !(getfromSharedPrefs(ctx, "purchase", false) as Boolean && ctx.isNetworkAvailable())
                        ){
                            progressDialog!!.show()
                        }
                        // The layout is set after show so the ad_loading_dialog view fills a
                        // full-size window with a transparent background.
                        progressDialog?.setContentView(R.layout.ad_loading_dialog)
                        progressDialog?.setCancelable(false)
                        progressDialog?.window?.apply {
                            setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        InterstitialAd.load(
                            ctx,
                            MyApp.interstitial_ad_id,
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                // A failed load resets clickCount, so three more calls are needed
                                // before the next try, but lastAdDismissTime is left as it was.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    Log.d("Interstitial", adError.message)
                                    loadad = true
                                    MyApp.clickCount = 0
                                    ScanResultActivity.qrScanedNumbers = 0
                                    // Dismissing a dialog tied to a finishing activity's window is
                                    // avoided.
                                    if (!ctx.isFinishing) {
                                        if (progressDialog!!.isShowing) {
                                            progressDialog?.dismiss()
                                        }
                                    }
                                    intent?.let {
                                        ctx.startActivity(it)
                                    }
                                    MyApp.interstitialAd = null
                                }

                                // The loaded ad is stored in MyApp and shown at once, and its
                                // close and failure handling is attached right after.
                                override fun onAdLoaded(ad: InterstitialAd) {
                                    Log.d("Interstitial", "Ad was loaded.")
                                    MyApp.interstitialAd = ad
                                    MyApp.interstitialAd?.show(ctx)
                                    MyApp.interstitialAd?.fullScreenContentCallback =
                                        object : FullScreenContentCallback() {
                                            override fun onAdDismissedFullScreenContent() {
                                                loadad = true
                                                MyApp.clickCount = 0
                                                ScanResultActivity.qrScanedNumbers = 0
                                                // The same close time is also stamped into the MyApp
                                                // field read for app-open ads.
                                                MyApp.lastAdDismissTimeAppOpen =
                                                    System.currentTimeMillis()
                                                if (!ctx.isFinishing) {
                                                    if (progressDialog!!.isShowing) {
                                                        progressDialog?.dismiss()
                                                    }
                                                }
                                                intent?.let {
                                                    ctx.startActivity(it)
                                                }
                                                // A shown ad cannot be shown again, so it is
                                                // dropped, however long it stayed open.
                                                lastAdDismissTime = System.currentTimeMillis()
                                                MyApp.interstitialAd = null
                                            }

                                            // Unlike a close, a failed show does not reset the
                                            // counters, but it does restart the interval through
                                            // lastAdDismissTime.
                                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                Log.d("Interstitial", "Ad failed to show.")
                                                loadad = true
                                                if (!ctx.isFinishing) {
                                                    if (progressDialog!!.isShowing) {
                                                        progressDialog?.dismiss()
                                                    }
                                                }
                                                intent?.let {
                                                    ctx.startActivity(it)
                                                }
                                                lastAdDismissTime = System.currentTimeMillis()
                                                MyApp.interstitialAd = null
                                            }

                                            // Logging only; the dialog stays up until the ad is
                                            // closed.
                                            override fun onAdShowedFullScreenContent() {
                                                Log.d("Interstitial", "Ad showed fullscreen content.")
                                            }
                                        }
                                }
                            })
                        // Hides the loading dialog if no ad result arrives within 15 seconds
                        object : CountDownTimer(15000, 1000) {

                            // No work per tick; only the end of the 15 seconds matters.
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            // Acts only if no load, close or show-failure callback has set loadad,
                            // and it hides the dialog without starting the intent.
                            override fun onFinish() {
                                if (!loadad) {
                                    if (!ctx.isFinishing) {
                                        if (progressDialog?.isShowing ?: false) {
                                            // dismiss can throw IllegalArgumentException when the
                                            // dialog's window is no longer attached, so it is
                                            // caught and printed.
                                            try {
                                                progressDialog?.dismiss()
                                            } catch (e: IllegalArgumentException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }.start()
                    }
                } else {
                    // Below three clicks or still inside the interval, the intent starts without
                    // an ad.
                    intent?.let {
                        ctx.startActivity(it)
                    }
                }
            }
        }

    }

}
