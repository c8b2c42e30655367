/*
 * Runs the launch screen. It applies the saved language and starts the app-wide billing connection
 * to refresh the stored purchase flag. For users not marked as purchased and online, it preloads a
 * native ad and a splash interstitial. Navigation waits on UtilsTest.showAddCountryResponse_data:
 * a true value may first run a one-time consent step, and a false value sends a device with
 * isThirdPartyInstalled to AppNotFoundActivity. Otherwise navigateFromSplashToOnwards picks the
 * next activity, which is kept in activityClassAfterInter, and a loader fetches an interstitial.
 * Loaded ads sit in companion slots, and launchActivityAfterAd either shows one through
 * classAfterAdFromSplash or starts the chosen activity and finishes; each ad's dismiss or failure
 * callback clears its slot and calls launchActivityAfterAd again.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.AdsClass
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.FileHelper.appendToFile
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.CMPStatus
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.ConsentCallback
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.ConsentController
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.InterstitialAdsUtil
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.BaseActivity
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.activityClassAfterInter
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.classAfterAdFromSplash
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.experimentHandler
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.inAppShowTimeCounter
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.navigateFromSplashToOnwards
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.fb_Events
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.getfromSharedPrefs
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.isNetworkAvailable
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.isThirdPartyInstalled
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.nativeloader
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.saveinsharedprefs
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.versionKey
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.zennora.qr.code.password.scanner.wifi.scan.R
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivitySplashBinding
import java.util.Locale

/**
 * Implements PurchasesUpdatedListener so the app-wide billing client can report purchase results
 * to this screen. The listener is added in setupbillingclint and removed in onDestroy, so updates
 * reach it only while this activity is alive.
 */
class SplashActivity : BaseActivity(), PurchasesUpdatedListener {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Set to true by the onAdLoaded callbacks of both loaders. It is never set back to false in
     * this class.
     */
    var isInterstitialAdLoaded = false
    var isNativeAdLoaded = false
    /**
     * Holds the showAd flag from the most recent navigateFromSplashToOnwards callback, whichever
     * of the four routing paths produced it.
     */
    var shouldShowAdAfterLoad = false

    /**
     * The purchase flag read in this method is the value already stored. The billing check started
     * by setupbillingclint finishes asynchronously and affects only later reads, so a stale flag
     * can still decide whether ads preload on this launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated so that the inflated views use resources for the
        // saved language rather than the device default.
        setLocale()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clears app-wide state that MyApp keeps across activities; clickCount and
        // lastAdDismissTime are zeroed further down for the same reason, so values from an earlier
        // session don't carry into this launch.
        MyApp.isFromMainActivity = false

        // Appends a trace line to purchasefile.txt through FileHelper. The billing callbacks below
        // write to the same file, so it records the order in which the purchase checks ran.
        appendToFile(this, "splash oncreate.\n", "purchasefile.txt")

        // Must run before any ad decision reads the flag again, because its query callbacks
        // rewrite the stored purchase value.
        setupbillingclint();

        // Devices above API 25 get the welcome background and both animation views. API 25 and
        // below get a plain white background, and both views are hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            binding.linearLayout3.setBackgroundResource(R.drawable.welcome_bg)
            binding.rightAnimation.visibility = View.VISIBLE
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.linearLayout3.setBackgroundColor(Color.WHITE)
            binding.rightAnimation.visibility = View.GONE
            binding.loading.visibility = View.GONE
        }

        MyApp.clickCount = 0
        AdsClass.lastAdDismissTime = 0
        // Records a Splash_Screen analytics event under versionKey on every creation of this
        // activity, rotation included.
        fb_Events(this, versionKey, "Splash_Screen")
        // Preload pass. It runs only when online and when the country response is true or not yet
        // known (null); only a known false skips it. Both loaders are called with showAdd false,
        // so nothing is shown from this block.
        if (isNetworkAvailable(this) && UtilsTest.showAddCountryResponse_data.value != false) {

            val prefs: SharedPreferences =
                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            // isFirstRun defaults to true and is only read in this class. While it is true, the
            // first-run ad unit and interstitialloader_first are used instead of the regular
            // splash ad.
            if (prefs.getBoolean("isFirstRun", true)) {
                val purchase = getfromSharedPrefs(this, "purchase", false) as Boolean
                if (!purchase && isNetworkAvailable(this)) {

                    // With showAdd false, this goes to the else branch of
                    // interstitialloader_first. If the country response is already true, it loads
                    // a fresh first-run ad into the slot. If it is false, a device with
                    // isThirdPartyInstalled is sent to AppNotFoundActivity.
                    interstitialloader_first(this, false)

                }
            } else {

                val purchase = getfromSharedPrefs(this, "purchase", false) as Boolean
                if (!purchase && isNetworkAvailable(this)) {

                    // With showAdd false and an empty companion slot, interstitialloader starts no
                    // load. Only an ad kept in the slot from an earlier launch gets its callbacks
                    // attached again here.
                    interstitialloader(this, false)
                }


            }
        }
        // The native ad loads only for users not marked as purchased and online: always on the
        // first run, and later only when MyApp.showMainNative is set. Purchased or offline users
        // get textView5 hidden instead.
        val purchase = getfromSharedPrefs(this, "purchase", false) as Boolean
        if (!purchase && isNetworkAvailable(this)) {
            val prefs: SharedPreferences =
                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            if (prefs.getBoolean("isFirstRun", true)) {
                Log.d("checkLog", "onCreate: Langauge")
                nativeloader(this)
            } else {
                if (MyApp.showMainNative) {
                    nativeloader(this)

                }

            }


        } else {
            binding.textView5.visibility = View.GONE
        }



        // Online, navigation waits for the country LiveData. Offline, the else branch at the end
        // routes straight away with internetAvailable false.
        if (isNetworkAvailable(this)) {
            // The observer is bound to this activity's lifecycle and runs for each value the
            // LiveData delivers while active. A null value means no answer yet and is skipped, so
            // routing starts only once true or false arrives.
            UtilsTest.showAddCountryResponse_data.observe(this) {
                if (it==null){
                    return@observe
                }
                if (it) {
                    // showPrivacy defaults to true, and privacy_dialog writes false. So after
                    // privacy_dialog has run once, later launches take the else branch and skip
                    // the consent step.
                    val showPrivacy = getfromSharedPrefs(this, "showPrivacy", true) as Boolean


                    if (showPrivacy) {
                        // scanCounter is set to 1 on this consent path and to 3 on every other
                        // routing path in this method.
                        MyApp.scanCounter = 1
                        val consentController = ConsentController(this)
                        Log.e(ADS_TAG, "onCreate: ${consentController.canRequestAds()}")

                        // If ads can already be requested, consent is skipped. Otherwise
                        // initConsent runs, and routing continues from the dismissed,
                        // show-failure, load-failure and initialization-error callbacks, so a
                        // consent error still leads to the next screen. The remaining callbacks
                        // only log.
                        if (consentController.canRequestAds()) {
                            privacy_dialog()
                        } else {
                            consentController.initConsent(
                                "E9BE7DC4E97116639A78A3E5BDC20A43",
                                object : ConsentCallback {
                                    override fun onConsentFormDismissed() {
                                        Log.e(ADS_TAG, "onConsentFormDismissed: ")
                                        privacy_dialog()
                                    }

                                    // Only logs. Routing resumes from onConsentFormDismissed when
                                    // the shown form closes.
                                    override fun onRequestShowConsentForm() {
                                        Log.e(ADS_TAG, "onRequestShowConsentForm: ")
                                    }

                                    override fun onConsentFormShowFailure(error: String?) {
                                        Log.e(ADS_TAG, "onConsentFormShowFailure: ")
                                        privacy_dialog()

                                    }

                                    override fun onConsentFormLoadFailure(error: String) {
                                        Log.e(ADS_TAG, "onConsentFormLoadFailure: ")
                                        privacy_dialog()

                                    }

                                    override fun onConsentFormLoadSuccess() {
                                        Log.e(ADS_TAG, "onConsentFormLoadSuccess: ")
                                    }

                                    override fun onInitializationError(error: String) {
                                        Log.e(ADS_TAG, "onInitializationError: $error")
                                        privacy_dialog()
                                    }

                                    override fun onConsentFormAvailability(available: Boolean?) {
                                        Log.e(ADS_TAG, "onConsentFormAvailability: ")
                                    }

                                    override fun onInitializationSuccess() {
                                        Log.e(ADS_TAG, "onInitializationSuccess: ")
                                    }

                                    override fun onReadyForInitialization() {
                                        Log.d(
                                            ADS_TAG,
                                            "onReadyForInitialization, canRequestAds: " + consentController.canRequestAds()
                                        )
                                    }

                                    override fun onConsentStatus(status: CMPStatus) {
                                        Log.d(
                                            ADS_TAG,
                                            "onConsentStatus: " + status + ", canRequestAds: " + consentController.canRequestAds()
                                        )
                                    }
                                })
                        }


                    } else {
                        // Consent was already handled on an earlier launch, so routing starts at
                        // once.
                        MyApp.scanCounter = 3
                        // isPremium here reads the purchase key directly from the "prefs" file.
                        // The callback returns whether an ad should show and which activity
                        // follows. The class goes into activityClassAfterInter, which
                        // launchActivityAfterAd starts once no ad slot is filled, and the loader
                        // is then called with showAdd true.
                        navigateFromSplashToOnwards(
                            isFirstTime = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                                .getBoolean("isFirstRun", true),
                            internetAvailable = isNetworkAvailable(this@SplashActivity),
                            isPremium = getSharedPreferences("prefs", Context.MODE_PRIVATE)
                                .getBoolean("purchase", false),
                            showSplashInterRemoteValue = MyApp.splash_inter,
                            inAppPurchaseActivityClass = InappActivity::class.java,
                            splashlanguageActivityClass = SelectLanguageActivity::class.java,
                            welcomeActivityClass = WelcomeActivity::class.java
                        ) { showAd, aClass ->
                            shouldShowAdAfterLoad = showAd
                            Log.i("ExperimentTools","navigateFromSplashToOnwards => callback showAd: $showAd classs: ${aClass?.simpleName}")
                            activityClassAfterInter = aClass
                            val prefs: SharedPreferences =
                                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

                            // On the first run the first-run ad unit is requested; otherwise the
                            // regular splash unit is used.
                            if (prefs.getBoolean("isFirstRun", true)) {
                                interstitialloader_first(
                                    this@SplashActivity,
                                    true
                                )
                            } else {
                                interstitialloader(this@SplashActivity, true)
                            }
                        }
                    }
                } else {
                    // A false country response sends a device with isThirdPartyInstalled to
                    // AppNotFoundActivity and closes the splash. Any other device routes the same
                    // way as the true branch without consent.
                    if (isThirdPartyInstalled(applicationContext, packageName)) {
                        val intent =
                            Intent(this@SplashActivity, AppNotFoundActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        MyApp.scanCounter = 3
                        navigateFromSplashToOnwards(
                            isFirstTime = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                                .getBoolean("isFirstRun", true),
                            internetAvailable = isNetworkAvailable(this@SplashActivity),
                            isPremium = getSharedPreferences("prefs", Context.MODE_PRIVATE)
                                .getBoolean("purchase", false),
                            showSplashInterRemoteValue = MyApp.splash_inter,
                            inAppPurchaseActivityClass = InappActivity::class.java,
                            splashlanguageActivityClass = SelectLanguageActivity::class.java,
                            welcomeActivityClass = WelcomeActivity::class.java
                        ) { showAd, aClass ->
                            shouldShowAdAfterLoad = showAd
                            Log.i("ExperimentTools","navigateFromSplashToOnwards => callback showAd: $showAd classs: ${aClass?.simpleName}")
                            activityClassAfterInter = aClass
                            val prefs: SharedPreferences =
                                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

                            if (prefs.getBoolean("isFirstRun", true)) {
                                interstitialloader_first(
                                    this@SplashActivity,
                                    true
                                )
                            } else {
                                interstitialloader(this@SplashActivity, true)
                            }
                        }
                    }
                }
            }
        } else {
            // Offline path. The loaders are still called from the callback, but the routing
            // decision receives internetAvailable false.
            MyApp.scanCounter = 3
            navigateFromSplashToOnwards(
                isFirstTime = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    .getBoolean("isFirstRun", true),
                internetAvailable = isNetworkAvailable(this),
                isPremium = getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    .getBoolean("purchase", false),
                showSplashInterRemoteValue = MyApp.splash_inter,
                inAppPurchaseActivityClass = InappActivity::class.java,
                splashlanguageActivityClass = SelectLanguageActivity::class.java,
                welcomeActivityClass = WelcomeActivity::class.java
            ) { showAd, aClass ->
                shouldShowAdAfterLoad = showAd
                Log.i("ExperimentTools","navigateFromSplashToOnwards => callback showAd: $showAd classs: ${aClass?.simpleName}")
                activityClassAfterInter = aClass
                val prefs: SharedPreferences =
                    getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

                if (prefs.getBoolean("isFirstRun", true)) {
                    interstitialloader_first(
                        this,
                        true
                    )
                } else {
                    interstitialloader(this, true)
                }
            }
        }


    }

    /**
     * Registers this activity with MyApp's purchase listeners and connects the shared billing
     * client; if billingClientGlobal is null, no connection starts. On an OK setup it starts the
     * subscription-details query for the trial period, then queries owned subscriptions to rewrite
     * the stored purchase flag.
     */
    private fun setupbillingclint() {
        (applicationContext as MyApp).addPurchaseListener(this)
        val billingClient = (applicationContext as MyApp).billingClientGlobal

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    /*
                    * The BillingClient is ready.
                    * You can query purchases here.
                    * */

                    val skuList = ArrayList<String>()
                    // Only the single subscription id MyApp.inAppKey is queried, as a SUBS
                    // product.
                    skuList.add(MyApp.inAppKey)

                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                    // Fills trialPeriod asynchronously. The purchase query below does not wait for
                    // it.
                    extracted(params)

                    // The two queries run independently. If this callback arrives before the
                    // details query answers, trialPeriod is still empty and the trial length
                    // counts as zero days.
                    Log.e("billingClient", "onBillingSetupFinished: ")
                    (applicationContext as MyApp)
                        .billingClientGlobal
                        ?.queryPurchasesAsync(
                            BillingClient.SkuType.SUBS,
                        ) { billingResult, list ->
                            if (list.size == 0) {
                                // No subscriptions on the account: the stored purchase flag is
                                // cleared, and the case is traced to the file and to analytics.
                                appendToFile(
                                    this@SplashActivity,
                                    "size_0_splash_sublist.\n",
                                    "purchasefile.txt"
                                )
                                saveinsharedprefs(this@SplashActivity, "purchase", false)

                                fb_Events(this@SplashActivity, versionKey, "size_0_splash_sublist")

                            } else {

                                // Each owned purchase is checked SKU by SKU. Only a PURCHASED
                                // entry for inAppKey reaches the branches below, so a non-empty
                                // list with no such entry leaves the stored flag as it was.
                                for (purchase in list) {
                                    for (i in 0 until purchase.skus.size) {

                                        // check if sub id is equal with subscribed id
                                        if (MyApp.inAppKey == purchase.skus[i]
                                            && purchase.purchaseState == Purchase.PurchaseState.PURCHASED

                                        ) {
                                            // user has subscribe membership


                                            // check membership
                                            val trialEndMillis =
                                                purchase.purchaseTime + toMillis(
                                                    trialPeriod.toLongOrNull() ?: 0L,
                                                    "days"
                                                )
                                            // trialEndMillis is purchaseTime plus trialPeriod read
                                            // as a count of days. For example, trialPeriod "7"
                                            // adds 7 × 86,400,000 = 604,800,000 ms, and text that
                                            // doesn't parse as a whole number counts as 0 through
                                            // the ?: 0L fallback.
                                            if (System.currentTimeMillis() > trialEndMillis && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                                                saveinsharedprefs(
                                                    this@SplashActivity,
                                                    "purchase",
                                                    false
                                                )
                                                appendToFile(
                                                    this@SplashActivity,
                                                    "trial_expired_splash.\n",
                                                    "purchasefile.txt"
                                                )
                                                fb_Events(
                                                    this@SplashActivity,
                                                    versionKey,
                                                    "trial_expired_splash"
                                                )
                                            } else {
                                                // A purchased subscription sets the stored flag to
                                                // true. Later getfromSharedPrefs reads of "purchase"
                                                // in this class then skip ad loading.
                                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                                    saveinsharedprefs(
                                                        this@SplashActivity,
                                                        "purchase",
                                                        true
                                                    )
                                                    appendToFile(
                                                        this@SplashActivity,
                                                        "purchased_splash.\n",
                                                        "purchasefile.txt"
                                                    )
                                                    fb_Events(
                                                        this@SplashActivity,
                                                        versionKey,
                                                        "purchased_splash"
                                                    )

                                                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                                                    saveinsharedprefs(
                                                        this@SplashActivity,
                                                        "purchase",
                                                        false
                                                    )
                                                    appendToFile(
                                                        this@SplashActivity,
                                                        "purchased_unspecified_splash.\n",
                                                        "purchasefile.txt"
                                                    )
                                                    fb_Events(
                                                        this@SplashActivity,
                                                        versionKey,
                                                        "purchased_unspecified_splash"
                                                    )
                                                } else {
                                                    appendToFile(
                                                        this@SplashActivity,
                                                        "not_purchased_splash.\n",
                                                        "purchasefile.txt"
                                                    )
                                                    saveinsharedprefs(
                                                        this@SplashActivity,
                                                        "purchase",
                                                        false
                                                    )
                                                    fb_Events(
                                                        this@SplashActivity,
                                                        versionKey, "not_purchased_splash"
                                                    )
                                                }
                                            }

                                        }


                                    }
                                }
                            }
                        }

                }

            }

            // Empty, so a dropped connection is not retried in this class. The stored flag stays
            // as last written until a new connection completes.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Pairs with addPurchaseListener in setupbillingclint, so MyApp stops sending purchase updates
     * to this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (applicationContext as MyApp).removePurchaseListener(this)
    }

    /**
     * Converts a count of years, months, weeks or days to milliseconds, taking a year as 365 days
     * and a month as 30. The unit is matched case-insensitively, and any other unit returns 0.
     * Example: (2, "weeks") becomes 14 days, then 14 × 24 × 60 × 60 × 1000 = 1,209,600,000.
     */
    fun toMillis(value: Long, unit: String): Long {
        var value = value
        when (unit.toLowerCase(Locale.ROOT)) {
            "years" -> value *= 365
            "months" -> value *= 30
            "weeks" -> value *= 7
            "days" -> {}
            else -> return 0L
        }
        return value * 24 * 60 * 60 * 1000
    }

    /**
     * Written by extracted from the subscription details. It stays empty until that query answers
     * with OK.
     */
    var trialPeriod = ""

    /**
     * Runs the subscription-details query on the app-wide client and keeps the free-trial period
     * of the returned details. A non-OK result or a null list leaves trialPeriod unchanged.
     */
    private fun extracted(params: SkuDetailsParams.Builder) {
        (applicationContext as MyApp).billingClientGlobal
            .querySkuDetailsAsync(params.build()
            ) { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list != null) {
                        for (skuDetails in list) {
                            // If several details come back, the last one's free-trial period is
                            // kept.
                            trialPeriod = skuDetails.freeTrialPeriod

                        }
                    }
                }
            }
    }

    /**
     * Log tag used only by the consent logging in this class.
     */
    var ADS_TAG = "51221"
    /**
     * Ends the consent step. It routes the same way as the non-consent paths, then writes
     * showPrivacy false so later launches skip consent. It is reached from the direct
     * canRequestAds case and from four consent callbacks.
     */
    fun privacy_dialog() {

        navigateFromSplashToOnwards(
            isFirstTime = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true),
            internetAvailable = isNetworkAvailable(this),
            isPremium = getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getBoolean("purchase", false),
            showSplashInterRemoteValue = MyApp.splash_inter,
            inAppPurchaseActivityClass = InappActivity::class.java,
            splashlanguageActivityClass = SelectLanguageActivity::class.java,
            welcomeActivityClass = WelcomeActivity::class.java
        ) { showAd, aClass ->
            shouldShowAdAfterLoad = showAd
            Log.i("ExperimentTools","navigateFromSplashToOnwards => callback showAd: $showAd classs: ${aClass?.simpleName}")
            activityClassAfterInter = aClass
            val prefs: SharedPreferences =
                getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

            if (prefs.getBoolean("isFirstRun", true)) {
                interstitialloader_first(
                    this,
                    true
                )
            } else {
                interstitialloader(this, true)
            }
        }
        saveinsharedprefs(this, "showPrivacy", false)

    }

    /**
     * Regular splash interstitial. Purchased users skip ads and move on through
     * launchActivityAfterAd if the activity is resumed. Otherwise a new ad loads only when the
     * companion slot is empty and showAdd is true. An ad already in the slot gets fresh callbacks
     * instead and is shown through launchActivityAfterAd.
     */
    fun interstitialloader(ctx: Activity, showAdd: Boolean) {
        val purchase = getfromSharedPrefs(this, "purchase", false) as Boolean
        if (!purchase) {
            if (interstitialAd_splash == null && showAdd) {

                // A non-empty id saved under ad_id_splash replaces MyApp.interstitial_ad_id_splash
                // before loading; with nothing saved, the existing id is used.
                val value = getfromSharedPrefs(ctx, "ad_id_splash", "") as String

                if (value != "") {
                    MyApp.interstitial_ad_id_splash = value
                }

                Log.e("sdgsdkfg", "interstitialloader: ${MyApp.interstitial_ad_id_splash}")

                InterstitialAd.load(
                    ctx,
                    MyApp.interstitial_ad_id_splash,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d("Interstitial", "Ad was loaded.")



                            // Clears every pending callback and message on experimentHandler
                            // before this ad takes over navigation.
                            experimentHandler.removeCallbacksAndMessages(null)

                            // The companion slot outlives this activity instance.
                            // launchActivityAfterAd checks it, and later calls to this method
                            // reuse it instead of loading again.
                            interstitialAd_splash = interstitialAd
                            isInterstitialAdLoaded = true

                            // When the ad is dismissed, isInterstitialVisible is reset, the slot
                            // is cleared and launchActivityAfterAd runs again. With both slots
                            // empty, that starts activityClassAfterInter and finishes.
                            interstitialAd_splash?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        InterstitialAdsUtil.isInterstitialVisible = false
                                        Log.d("Interstitial", "Ad was dismissed.")
                                        interstitialAd_splash = null
                                        launchActivityAfterAd()

                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                        Log.d("Interstitial", "Ad failed to show.")
                                        // Cleared as on dismissal, so launchActivityAfterAd goes
                                        // on to the next activity instead of showing it again.
                                        interstitialAd_splash = null
                                        launchActivityAfterAd()
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        Log.d("Interstitial", "Ad showed fullscreen content.")
                                        InterstitialAdsUtil.isInterstitialVisible = true
                                    }
                                }

                            // ADS Showing

                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && showAdd) {
                                // Runs only when resumed and showAdd is true; a load finishing
                                // while paused just stores the ad. A true country response shows
                                // the ad through launchActivityAfterAd. A false one sends a device
                                // with isThirdPartyInstalled to AppNotFoundActivity. A null
                                // response does nothing.
                                UtilsTest.showAddCountryResponse_data.value?.let {
                                    if (it) {
                                        launchActivityAfterAd()
                                    } else {
                                        if (isThirdPartyInstalled(applicationContext, packageName)) {
                                            val intent =
                                                Intent(
                                                    this@SplashActivity,
                                                    AppNotFoundActivity::class.java
                                                )
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                }

                            }
                        }

                    })

            } else if (interstitialAd_splash != null) {
                // A cached ad is reused: on a true country response its callbacks are replaced
                // with the same clear-and-continue behavior. A null response skips the whole
                // block.
                UtilsTest.showAddCountryResponse_data.value?.let {

                    if (it){

                    interstitialAd_splash?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                InterstitialAdsUtil.isInterstitialVisible = false
                                Log.d("Interstitial", "Ad was dismissed.")
                                interstitialAd_splash = null
                                launchActivityAfterAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                Log.d("Interstitial", "Ad failed to show.")
                                interstitialAd_splash = null
                                launchActivityAfterAd()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("Interstitial", "Ad showed fullscreen content.")
                                InterstitialAdsUtil.isInterstitialVisible = true
                            }
                        }
                    // ADS Showing

                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && showAdd) {
                        // Shows the cached ad through launchActivityAfterAd, only when resumed and
                        // showAdd is true.
                        launchActivityAfterAd()
                    }

                    }else{
                        // On a false country response, a device with isThirdPartyInstalled leaves
                        // for AppNotFoundActivity. Other devices move on only when resumed and
                        // showAdd is true.
                        if (isThirdPartyInstalled(applicationContext, packageName)) {
                            val intent =
                                Intent(
                                    this@SplashActivity,
                                    AppNotFoundActivity::class.java
                                )
                            startActivity(intent)
                            finish()
                        }else {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && showAdd) {
                                launchActivityAfterAd()
                            }
                        }
                    }
                }

            }

        } else {
            // Purchased: no ad is loaded. The screen moves on only if it is currently resumed.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                launchActivityAfterAd()
            }
        }
    }


    /**
     * Ad slots shared by all instances of this activity. A filled slot makes the loaders reuse or
     * replace it, and makes launchActivityAfterAd route through classAfterAdFromSplash instead of
     * starting activityClassAfterInter directly.
     */
    companion object {
        var interstitialAd_splash: InterstitialAd? = null
        var interstitialAd_splash_first: InterstitialAd? = null

        var splashNativeLoader: NativeAd? = null

    }

    /**
     * Applies the language saved under My_Language in the "settings" prefs, falling back to "en"
     * when the stored value is empty. The language is set both as the JVM default locale and on
     * the base context's resources.
     */
    fun setLocale() {
        val prefs = getSharedPreferences("settings", Context.MODE_PRIVATE)
        var lang = prefs.getString("My_Language", "")
        if (lang == "") {
            lang = "en"
        }
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config =
            Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    private var billingClient: BillingClient? = null
    var counterr = 1;

    /**
     * First-run counterpart of interstitialloader using interstitial_id_splash_first. It has no
     * purchase check of its own. With an empty slot and showAdd true, it loads and then continues.
     * Otherwise it decides from the country response whether to load a fresh ad.
     */
    fun interstitialloader_first(ctx: Activity, showAdd: Boolean) {


        if (interstitialAd_splash_first == null && showAdd) {

            Log.e("sdgsdkfg", "interstitialloader: ${MyApp.interstitial_id_splash_first}")

            InterstitialAd.load(ctx,
                MyApp.interstitial_id_splash_first,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("Interstitial", "Ad was loaded.")


                        experimentHandler.removeCallbacksAndMessages(null)


                        interstitialAd_splash_first = interstitialAd
                        isInterstitialAdLoaded = true

                        // Logs a SplashFirst Firebase event each time a first-run ad finishes
                        // loading.
                        val bundle = Bundle()
                        bundle.putString("SplashFirst", "SplashFirst")
                        MyApp.mFirebaseAnalytics.logEvent("SplashFirst", bundle)

                        Log.d("112233", "SplashFirst")


                        // Dismissal or failure clears the first-run slot and calls
                        // launchActivityAfterAd again. Unlike the callbacks above, these don't
                        // touch InterstitialAdsUtil.isInterstitialVisible.
                        interstitialAd_splash_first?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d(
                                        "Interstitial",
                                        "Ad was dismissed.interstitial_id_splash_first"
                                    )

                                    interstitialAd_splash_first = null
                                    launchActivityAfterAd()

                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Log.d(
                                        "Interstitial",
                                        "Ad failed to show.interstitial_id_splash_first"
                                    )
                                    interstitialAd_splash_first = null
                                    launchActivityAfterAd()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.d(
                                        "Interstitial",
                                        "Ad showed fullscreen content.interstitial_id_splash_first"
                                    )

                                }
                            }

                        // ADS Showing

                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && showAdd) {
                            // Resumed: a true country response shows the ad through
                            // launchActivityAfterAd. A false one checks isThirdPartyInstalled. A
                            // null response does nothing.
                            UtilsTest.showAddCountryResponse_data.value?.let {
                                if (it) {
                                    launchActivityAfterAd()
                                } else {
                                    if (isThirdPartyInstalled(applicationContext, packageName)) {
                                        val intent =
                                            Intent(
                                                this@SplashActivity,
                                                AppNotFoundActivity::class.java
                                            )
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            }

                        } else {
                            // Not resumed: launchActivityAfterAd runs at once. Since this slot has
                            // just been filled, it goes through classAfterAdFromSplash.
                            launchActivityAfterAd()
                        }


                    }

                })

        } else {

            // Reached when the slot is already filled or showAdd is false. A true country response
            // loads a new first-run ad, which replaces the slot on load even if one was cached. A
            // false response checks isThirdPartyInstalled. A null response does nothing.
            UtilsTest.showAddCountryResponse_data?.let {
                it.value?.let { it2 ->
                    if (it2) {
                        InterstitialAd.load(ctx,
                            MyApp.interstitial_id_splash_first,
                            AdRequest.Builder().build(),
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    Log.d("Interstitial", "Ad was loaded.")


                                    experimentHandler.removeCallbacksAndMessages(null)


                                    interstitialAd_splash_first = interstitialAd
                                    isInterstitialAdLoaded = true

                                    val bundle = Bundle()
                                    bundle.putString("SplashFirst", "SplashFirst")
                                    MyApp.mFirebaseAnalytics.logEvent(
                                        "SplashFirst",
                                        bundle
                                    )

                                    Log.d("112233", "SplashFirst")


                                    interstitialAd_splash_first?.fullScreenContentCallback =
                                        object : FullScreenContentCallback() {
                                            override fun onAdDismissedFullScreenContent() {
                                                Log.d(
                                                    "Interstitial",
                                                    "Ad was dismissed.interstitial_id_splash_first"
                                                )

                                                interstitialAd_splash_first = null
                                                launchActivityAfterAd()

                                            }

                                            override fun onAdFailedToShowFullScreenContent(
                                                adError: AdError
                                            ) {
                                                Log.d(
                                                    "Interstitial",
                                                    "Ad failed to show.interstitial_id_splash_first"
                                                )
                                                interstitialAd_splash_first = null
                                                launchActivityAfterAd()
                                            }

                                            override fun onAdShowedFullScreenContent() {
                                                Log.d(
                                                    "Interstitial",
                                                    "Ad showed fullscreen content.interstitial_id_splash_first"
                                                )
                                            }
                                        }


                                    // ADS Showing
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && showAdd) {
                                        // The ad is shown only when resumed and showAdd is true.
                                        // The preload from onCreate passes showAdd false, so it
                                        // just fills the slot.
                                        launchActivityAfterAd()
                                    }
                                }
                            })
                    } else {
                        // A device with isThirdPartyInstalled goes to AppNotFoundActivity. Others
                        // move on only when resumed and showAdd is true.
                        if (isThirdPartyInstalled(applicationContext, packageName)) {
                            val intent =
                                Intent(
                                    this@SplashActivity,
                                    AppNotFoundActivity::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && showAdd) {
                                launchActivityAfterAd()
                            }
                        }
                    }
                }

            }

        }
    }


    /**
     * Logs a Firebase event named by key, with one string parameter also called key whose value is
     * value. The debug log line is always "InAppFirst".
     */
    fun FBEvents(key: String, value: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        MyApp.mFirebaseAnalytics.logEvent(key, bundle)
        Log.d("112233", "InAppFirst")
    }

    /**
     * Every move away from the splash in this class goes through this method, except the
     * AppNotFoundActivity exits. With both ad slots empty, it starts activityClassAfterInter and
     * finishes. Otherwise classAfterAdFromSplash decides whether to show an ad and which activity
     * follows.
     */
    fun launchActivityAfterAd() {
        val prefs: SharedPreferences =
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        if (interstitialAd_splash_first == null && interstitialAd_splash == null ) {
            // Example: after the first-run ad is dismissed its slot is null. If the regular slot
            // is also null, this starts the class saved at the showAd step below, or the one
            // stored by the navigate callback.
            startActivity(Intent(this, activityClassAfterInter))
            finish()

        }else{
        classAfterAdFromSplash(
            isFirstTime = prefs.getBoolean("isFirstRun", true), internetAvailable = isNetworkAvailable(
                this
            ),
            isPremium = getSharedPreferences(
                "prefs",
                Context.MODE_PRIVATE
            ).getBoolean("purchase", false),
            showSplashInterRemoteValue = MyApp.splash_inter,
            inAppPurchaseActivityClass = InappActivity::class.java,
            afterlanguageActivityClass = SelectLanguageActivity::class.java,
            welcomeActivityClass = WelcomeActivity::class.java
        ) { showAd, aClass ->
            Log.i("ExperimentTools","classAfterAdFromSplash => : showAd = $showAd")

            // Each time the target is InappActivity after the first run, inAppShowTimeCounter goes
            // up by one. On the first run it is left unchanged.
            if (aClass == InappActivity::class.java) {

                if (!prefs.getBoolean("isFirstRun", true)) {

                    inAppShowTimeCounter += 1
                }

            }
            // The first-run ad takes priority over the regular one. Its dismiss or failure
            // callback clears only its own slot and re-enters this method. That then starts
            // activityClassAfterInter if the other slot is empty, or repeats this decision if the
            // other slot still holds an ad.
            if (showAd) {
                activityClassAfterInter = aClass
                if (interstitialAd_splash_first != null) {
                    interstitialAd_splash_first?.show(this)
                } else if (interstitialAd_splash != null) {
                    interstitialAd_splash?.show(this)
                } else {
                    val intent = Intent(this, aClass)
                    startActivity(intent)
                    finish()
                }
            } else {
                // No ad: go straight to the chosen activity and close the splash.
                val intent = Intent(this, aClass)
                startActivity(intent)
                finish()
            }
        }

        }

    }
    /**
     * Back is ignored, so the splash closes only through launchActivityAfterAd or the
     * AppNotFoundActivity exits.
     */
    override fun onBackPressed() {


    }

    /**
     * Receives purchase results as a PurchasesUpdatedListener. Only ITEM_ALREADY_OWNED changes
     * state, setting the stored purchase flag to true. OK and the listed error codes leave
     * everything unchanged in this method.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {

        //  checking purchased already or not
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {/*
                * User purchase is success
                * so handle with purchase item
                * */

            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {/*
             * When user didn't cancel subscription and
             * subscribe again then reach here
             * */

                saveinsharedprefs(
                    this, "purchase",
                    true
                )
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {

            }
        }
    }

}
