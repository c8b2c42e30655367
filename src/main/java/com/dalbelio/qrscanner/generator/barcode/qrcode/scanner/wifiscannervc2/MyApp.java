/*
 * Configures the app when its process starts and runs its app-open ads. onCreate sets the saved
 * language, starts Firebase and Paper, and builds one billing client whose purchase updates go to
 * every registered listener. It also fills the static ad settings with defaults and then replaces
 * them from a remote config fetch. A 7-second timer decides the ad gate only if no successful
 * fetch has come back by then. At run time, onActivityStarted records the visible activity. When
 * the whole process comes to the foreground, the ad manager either preloads an app-open ad or
 * shows one on that activity.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.InappActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.ScanResultActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SplashActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.WelcomeActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExpSharedPreference;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExperimentToolsKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as its own activity lifecycle callback and process lifecycle observer. The public static
 * fields are app-wide settings that other screens read and write.
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AdsClass adsClass = new AdsClass();
    public static InterstitialAd interstitialAd = null;
    public static String native_ad_id = "";
    public static Boolean resultInterstitial = false;
    public static String native_ad_id1 = "";
    public static String native_ad_id_remote = "";
    public static String banner_ad_id = "";
    /**
     * When false, a foreground event never shows an app-open ad. The splash, in-app and welcome
     * screens still preload one.
     */
    public static boolean opener = true;
    public static String native_remote_result = "0";
    public static String rewarded_interstitial_ad_id = "";
    public static String interstitial_ad_id_splash = "";
    public static String interstitial_id_splash_first = "";
    public static String interstitial_ad_id = "";
    public static String AD_UNIT_ID = "";
    public static Integer scanCounter = 0;

    /**
     * Reset to 0 whenever an app-open ad is dismissed or fails to show.
     */
    public static Integer clickCount = 0;
    /**
     * Wall-clock millis of the last app-open ad dismissal or failed show; 0 until one happens.
     */
    public static long lastAdDismissTimeAppOpen = 0;
    public static Long adShowInterval = 50000L;
    /**
     * The most recently started activity. It is not replaced while an app-open ad is showing, so
     * the ad's own screen never becomes the target. It is null until the first activity starts.
     */
    private Activity currentActivity;
    public static boolean showInAppAtWelcomeBack = true;
    public static boolean splash_inter = true;
    public static long addOnScanCountFirstCase = 3, addOnScanCountSecondCase = 3;
    public static boolean showAddOnMainAtFirstClickFirstCase = true, showAddOnMainAtFirstClick = true, showMainNative = false, showScanNative = false;
    public static String inAppKey = "weekly_sub";

    public static boolean scanner50secAd = true;

    private AppOpenAdManager appOpenAdManager;

    public static Boolean isFromMainActivity = false;
    /**
     * Read and written by both the 7-second timer and the fetch callback. Both run on the main
     * thread.
     */
    private boolean isRemoteConfigHandled = false;
    public BillingClient billingClientGlobal;
    /**
     * Receives every purchase update from billingClientGlobal. addPurchaseListener keeps it free
     * of duplicates.
     */
    private ArrayList<PurchasesUpdatedListener> purchaseListeners = new ArrayList<>();

    public static ExpSharedPreference expSharedPreference;

    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Uses the language code saved under "My_Language" in the "settings" preferences, or "en" when
     * none is saved. It then makes that locale the JVM default and the base context's resource
     * locale.
     */
    void setLocale() {
        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        String lang = preferences.getString("My_Language", "");
        if (lang == "") {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Set to true in onCreate; the remote config fetch below does not change it.
     */
    public static boolean mainButtonClicked50secAd = false;

    @Override
    public void onCreate() {
        super.onCreate();


        // The locale is applied before anything else so that later resource lookups use the chosen
        // language.
        setLocale();
        // Registered before any activity starts, so the first onActivityStarted already sets
        // currentActivity.
        registerActivityLifecycleCallbacks(this);
        FirebaseApp.initializeApp(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The client is only built here; no connection is started in this file. Each update is
        // passed, in registration order, to every listener with the same result and purchase list.
        billingClientGlobal = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        for (PurchasesUpdatedListener listener : purchaseListeners) {
                            listener.onPurchasesUpdated(billingResult, purchases);
                        }
                    }
                })
                .build();

        // Applies the value saved by the last successful fetch, so the ad gate has an answer
        // before this launch's fetch returns. It is null on a first run.
        Boolean showAddCountry = UtilsKt.getNullableFromSharedPrefs(this, "showAddCountry");
        if (showAddCountry != null) {
            UtilsTest.Companion.showAddCountry_updateData(showAddCountry);
        }


        expSharedPreference = new ExpSharedPreference(this);

        appOpenAdManager = new AppOpenAdManager();
        Paper.init(getApplicationContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Only used by the timeout below: third-party installs get the gate turned off, other
        // installs get it on.
        Boolean isThirdPartyInstall =UtilsKt.isThirdPartyInstalled(getApplicationContext(),getPackageName());
        // Fallback when remote config has not answered within 7 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Whichever finishes first, the timer or a successful fetch, sets the flag. The
                // fetch callback never checks it, so a later success still overrides the timer's
                // choice.
                if (!isRemoteConfigHandled) {
                    isRemoteConfigHandled = true;
                    if (isThirdPartyInstall) {
                        UtilsTest.Companion.showAddCountry_updateData(false);
                    } else {
                        UtilsTest.Companion.showAddCountry_updateData(true);
                    }
                }

            }
        }, 7000);



        // Defaults that hold until a successful fetch. AD_UNIT_ID, the native ids and
        // interstitial_ad_id are never read from remote config here, so these values stay.
        native_ad_id = "YOUR_NATIVE_AD_UNIT_ID";
        AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
        native_ad_id1 = "YOUR_NATIVE_AD_UNIT_ID_1";
        interstitial_id_splash_first = "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID";
        interstitial_ad_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        addOnScanCountFirstCase = 3;
        addOnScanCountSecondCase = 3;
        inAppKey = "weekly_sub";
        adShowInterval = 50000L;
        showScanNative = false;
        scanner50secAd = false;
        mainButtonClicked50secAd = true;
        showMainNative = false;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Lets the config be refetched from the server at most once a minute; earlier calls use
        // cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // If the fetch fails, every default above stays and only the timer sets the ad gate.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            isRemoteConfigHandled = true;

                            // No in-app defaults are registered, so a key missing from the
                            // template reads as 0, false or an empty string and overwrites the
                            // value set above.
                            addOnScanCountFirstCase = remoteConfig.getLong("addOnScanCountFirstCase");
                            addOnScanCountSecondCase = remoteConfig.getLong("addOnScanCountSecondCase");
                            scanner50secAd = remoteConfig.getBoolean("scanner50secAd");

                            showAddOnMainAtFirstClickFirstCase = remoteConfig.getBoolean("showAddOnMainAtFirstClickFirstCase");
                            showAddOnMainAtFirstClick = remoteConfig.getBoolean("showAddOnMainAtFirstClick");
                            showInAppAtWelcomeBack = remoteConfig.getBoolean("showInAppAtWelcomeBack");
                            showMainNative = remoteConfig.getBoolean("showMainNative");
                            showScanNative = remoteConfig.getBoolean("showScanNative");
                            native_remote_result = remoteConfig.getString("native_remote_result");
                            inAppKey = remoteConfig.getString("inAppKey");
                            interstitial_ad_id_splash = remoteConfig.getString("interstitial_ad_id_splash_2nd_case");
                            // Saved to preferences under "ad_id_splash" for code that runs outside
                            // this callback.
                            UtilsKt.saveinsharedprefs(MyApp.this, "ad_id_splash", interstitial_ad_id_splash);

                            adShowInterval = remoteConfig.getLong("adShowInterval");
                            splash_inter = remoteConfig.getBoolean("showAdOnSplash");

                            // Passes the same activated config to the experiment setup.
                            ExperimentToolsKt.setUpExpVariables(remoteConfig);

                            // A test ad unit delivered by remote config is reported and discarded
                            if (Objects.equals(interstitial_ad_id_splash, "ca-app-pub-3940256099942544/1033173712")) {

                                firebaseEvent("TestIdCalled", getApplicationContext());
                                interstitial_ad_id_splash = "";
                            }

                            boolean showAddCountry = remoteConfig.getBoolean("showAddCountry");
                            // Saved first so the next launch's early read in onCreate sees it,
                            // then pushed to the live gate.
                            UtilsKt.saveinsharedprefs(MyApp.this, "showAddCountry", showAddCountry);
                            UtilsTest.Companion.showAddCountry_updateData(showAddCountry);
                        }

                    }
                });
    }

    /**
     * Keeps a running count in preferences under the fixed key "TestIdCalled", whatever the event
     * name. It logs an event named setName that carries the count. For example, on the third call
     * the stored 2 becomes 3, is saved, and is sent as the parameter value 3.
     */
    private void firebaseEvent(String setName, Context context) {
        Integer value = (Integer) UtilsKt.getfromSharedPrefs(context, "TestIdCalled", 0);
        value++;
        UtilsKt.saveinsharedprefs(context, "TestIdCalled", value);
        Bundle bundle = new Bundle();
        bundle.putInt(setName, value);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(setName, bundle);
    }

    /**
     * The contains check means a listener added twice still gets each update only once.
     */
    public void addPurchaseListener(PurchasesUpdatedListener listener) {
        if (!purchaseListeners.contains(listener))
            purchaseListeners.add(listener);
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public void removePurchaseListener(PurchasesUpdatedListener listener) {
        purchaseListeners.remove(listener);
    }


    public void endConnection() {
        if (billingClientGlobal != null)
            billingClientGlobal.endConnection();
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    /**
     * Skipped while an ad shows, so currentActivity keeps pointing at the app screen beneath the
     * ad.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!appOpenAdManager.isShowingAd) {

            currentActivity = activity;
        }

    }

    /**
     * Called on the process-wide resume, when the app as a whole returns to the foreground, not on
     * each activity change. The splash, in-app and welcome screens only preload an ad. Any other
     * screen shows one only if all of these hold: opener is true, the ad gate is exactly true
     * (null counts as no), "purchase" is not set, and a network is available.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {

        if (currentActivity instanceof SplashActivity || currentActivity instanceof InappActivity || currentActivity instanceof WelcomeActivity) {
            appOpenAdManager.loadAd(currentActivity);
        } else {
            if (opener) {
                if (Objects.equals(UtilsTest.Companion.getShowAddCountryResponse_data().getValue(), true)) {
                    if (!(Boolean) UtilsKt.getfromSharedPrefs(currentActivity, "purchase", false)) {
                        if (UtilsKt.isNetworkAvailable(currentActivity)) {
                            showAdIfAvailable(currentActivity);

                        }
                    }
                }
            }
        }
    }

    /**
     * Passes a listener that does nothing, so finishing the ad triggers no further step here.
     */
    private void showAdIfAvailable(final Activity activity) {
        OnShowAdCompleteListener onShowAdCompleteListener = new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {

            }
        };
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {


    }


    /**
     * Holds at most one loaded app-open ad. isLoadingAd stops overlapping loads, and isShowingAd
     * stops overlapping shows and keeps onActivityStarted from updating currentActivity.
     */
    private class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;

        public AppOpenAdManager() {

        }


        /**
         * Returns at once while a load is in progress or an unused ad is waiting. Either way only
         * one request is in flight at a time.
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();

            // AD_UNIT_ID is read when each load starts, so a change to it applies to the next
            // load.
            AppOpenAd.load(
                    context,
                    AD_UNIT_ID,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            Log.d(LOG_TAG, "Ad was loaded.");
                            Log.d(LOG_TAG, "Ad was loaded. " + opener);
                            appOpenAd = ad;
                            // Both outcomes clear isLoadingAd. After a failure, the next call
                            // retries.
                            isLoadingAd = false;

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(LOG_TAG, loadAdError.getMessage());
                            isLoadingAd = false;

                        }
                    });
        }


        /**
         * Builds a full-screen white dialog to sit behind the ad. If no ad is loaded, it notifies
         * the listener, starts a load for next time, and returns without showing anything.
         */
        public void showAdIfAvailable(final Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // Tied to the activity's window, so it can be dismissed safely only while that
            // activity is alive; the callbacks check for this.
            Dialog loadingDialog = new Dialog(activity);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(R.layout.ad_loading_dialog);

            Window window = loadingDialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // This white background replaces the transparent one set above, so the dialog
                // covers the screen behind the ad.
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }


            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }



            // Dismissal and a failed show are handled the same way. Each clears the ad, resets the
            // counters, stamps both dismissal times, closes the dialog if possible, notifies the
            // listener and preloads the next ad.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(LOG_TAG, "Ad dismissed fullscreen content.");
                            appOpenAd = null;
                            isShowingAd = false;

                            MyApp.lastAdDismissTimeAppOpen = System.currentTimeMillis();
                            clickCount = 0;
                            ScanResultActivity.qrScanedNumbers = 0;
                            // The same moment is also recorded in AdsClass, so the MyApp and
                            // AdsClass timestamps agree.
                            AdsClass.Companion.setLastAdDismissTime(System.currentTimeMillis());

                            // A finishing or destroyed activity is skipped. The catch handles a
                            // window that has already detached between the check and dismiss.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                if (loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
                                    try {
                                        loadingDialog.dismiss();
                                    } catch (IllegalArgumentException e) {
                                        Log.e("AppOpenAdManager", "Error dismissing dialog: " + e.getMessage());
                                    }
                                }
                            }

                            onShowAdCompleteListener.onShowAdComplete();
                            // Preloading right away means the next foreground event can usually
                            // show an ad without waiting.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(LOG_TAG, adError.getMessage());
                            appOpenAd = null;
                            isShowingAd = false;
                            MyApp.lastAdDismissTimeAppOpen = System.currentTimeMillis();

                            ScanResultActivity.qrScanedNumbers = 0;
                            clickCount = 0;

                            AdsClass.Companion.setLastAdDismissTime(System.currentTimeMillis());

                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                if (loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
                                    try {
                                        loadingDialog.dismiss();
                                    } catch (IllegalArgumentException e) {
                                        Log.e("AppOpenAdManager", "Error dismissing dialog: " + e.getMessage());
                                    }
                                }
                            }
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(LOG_TAG, "Ad showed fullscreen content.");
                        }
                    });
            // If the activity is finishing, the loaded ad is kept unused and isShowingAd stays
            // false for a later attempt.
            if (appOpenAd != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // Set before show() so a second foreground event during the ad returns early at
                // the top of this method. An ad that is not shown leaves it false.
                isShowingAd = true;
                loadingDialog.show();
                appOpenAd.show(activity);
            }


        }

        /**
         * An ad counts as available from a successful load until it is dismissed or fails to show.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null;
        }


    }

    /**
     * Interface definition for a callback to be invoked when an App Open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        /**
         * Called once the ad is closed, fails to show, or no ad was ready.
         */
        void onShowAdComplete();
    }
}
