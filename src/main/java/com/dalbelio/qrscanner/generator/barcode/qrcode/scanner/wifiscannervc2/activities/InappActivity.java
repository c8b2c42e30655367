/*
 * Shows a subscription paywall. It applies the saved language, wires the buy, close and
 * policy-link buttons, then connects the application-wide billing client to fill in the price text
 * and rebuild the stored "purchase" flag from existing subscriptions. Tapping buy looks up
 * MyApp.inAppKey and launches the billing flow. The result comes back to onPurchasesUpdated, which
 * passes each purchase to handlePurchase for acknowledgement and a stored expiry, then offers a
 * restart dialog. Closing either finishes or lets ExperimentToolsKt pick the next screen and
 * whether a splash interstitial is shown first.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.FileHelper;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsKt;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.BaseActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExperimentToolsKt;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements PurchasesUpdatedListener so MyApp can forward billing-flow results here once
 * setupbillingclint has added this activity as a listener.
 */
public class InappActivity extends BaseActivity implements PurchasesUpdatedListener {

    LinearLayout linearLayout3;

    /**
     * The "PREFERENCE" store, read in onBackPressed for "isFirstRun"; it is assigned in onCreate,
     * so onBackPressed relies on onCreate having run.
     */
    SharedPreferences preferences;


    /**
     * Reads "My_Language" from the "settings" store and makes it both the JVM default locale and
     * the locale of the base context's resources. When no language is stored, getString returns
     * the "" default object itself, which is replaced by "en".
     */
    void setLocale(){
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        String mylang = prefs.getString("My_Language", "");

        if (mylang == "")
        {
            mylang = "en";
        }
        Locale locale = new Locale(mylang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating the base context's resources affects strings fetched later through this
        // activity, such as the getString calls that build the price text.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


    }

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout inflates with strings in the
        // chosen language.
        setLocale();
        setContentView(R.layout.activity_innapp);

        preferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);

        UtilsKt.fb_Events(this, UtilsKt.getVersionKey(), "InApp_Screen");

        MyApp.opener = false;

       type = getIntent().getStringExtra("inapp_type");

        // Only API levels above N (25 and up) get the drawable background; N and older fall back
        // to plain white.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            findViewById(R.id.linearLayout3).setBackgroundResource(R.drawable.inapp_bg);
        } else {
            findViewById(R.id.linearLayout3).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        TextView bottomTv = findViewById(R.id.bottomTv);

        int greyColor = ContextCompat.getColor(InappActivity.this, R.color.grey);
        SharedPreferences prefss = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // "inAppFirst" defaults to true, so the event is logged on the first visit only; writing
        // false right after stops later visits from logging it. prefss opens the same "PREFERENCE"
        // store as preferences.
        if (prefss.getBoolean("inAppFirst", true)) {
            Bundle bundle = new Bundle();
            bundle.putString("InAppFirst", "InAppFirst");
            MyApp.mFirebaseAnalytics.logEvent("InAppFirst", bundle);
            Log.d("112233", "InAppFirst");
            prefss.edit().putBoolean("inAppFirst", false).apply();
        }



        // Each tap queries the product details afresh rather than reusing the ones fetched for the
        // price text, then launches the flow with the first returned entry.
        findViewById(R.id.buy_now).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyApp.opener = false;
                        SkuDetailsParams skuDetailsParams =
                                SkuDetailsParams.newBuilder()
                                        .setSkusList(Arrays.asList(MyApp.inAppKey))
                                        .setType(BillingClient.SkuType.SUBS)
                                        .build();
                        ((MyApp) getApplicationContext()).billingClientGlobal.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                             List<SkuDetails> list) {
                                // Zero is BillingResponseCode.OK; any other code shows the toast
                                // and no billing flow starts.
                                if (billingResult.getResponseCode() == 0) {
                                    BillingFlowParams billingFlowParams =
                                            BillingFlowParams.newBuilder()
                                                    .setSkuDetails(list.get(0))
                                                    .build();
                                    ((MyApp) getApplicationContext()).billingClientGlobal.launchBillingFlow(InappActivity.this,
                                            billingFlowParams);
                                } else {
                                    Toast.makeText(InappActivity.this, "Cannot Remove ads", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    }
                });

        ImageView limitedd_btn;
        // The experiment flag picks which of the two close icons is used; only the chosen one is
        // made visible and given a listener here.
        if (ExperimentToolsKt.isInAppCloseRight()) {
            limitedd_btn = findViewById(R.id.limitedd_right);
        } else {
            limitedd_btn = findViewById(R.id.limitedd_left);
        }
        limitedd_btn.setVisibility(View.VISIBLE);
        limitedd_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Routing the close icon through onBackPressed makes it follow the same
                        // navigation as the system back button.
                        onBackPressed();
                    }
                });

        findViewById(R.id.tv_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/terms"));
                    // The resolveActivity check skips the launch when no app can open the page,
                    // and the catch swallows any other failure so the paywall stays open.
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy"));
                        if (i.resolveActivity(getPackageManager()) != null) {
                            startActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        // Runs last, after all views are wired, because its callbacks look up and update views in
        // this layout.
        setupbillingclint();

    }

    /**
     * Adds this activity to MyApp's purchase listeners so launchBillingFlow results reach
     * onPurchasesUpdated, then starts the connection. On an OK setup it starts two independent
     * async queries: one for the price text through extracted, one that rebuilds the "purchase"
     * flag. Disconnection is ignored, so nothing retries here.
     */
    public void setupbillingclint() {

        ((MyApp) getApplicationContext()).addPurchaseListener(this);

        ((MyApp) getApplicationContext()).billingClientGlobal.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup result other than OK leaves both the laid-out price text and the
                // stored flag untouched.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    TextView yearlyPrice = findViewById(R.id.yearlyprice);
                    List<String> skuList = new ArrayList<>();
                    skuList.add(MyApp.inAppKey);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    extracted(yearlyPrice, params);

                    Log.e("billingClient", "onBillingSetupFinished: ");

                    ((MyApp) getApplicationContext()).billingClientGlobal.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            // The flag is cleared first and set true only if a PURCHASED
                            // subscription carries MyApp.inAppKey, so a lapsed subscription clears
                            // it. Example: one pending purchase of inAppKey plus one purchased
                            // other product leaves it false.
                            UtilsKt.saveinsharedprefs(InappActivity.this, "purchase", false);

                            for (Purchase purchase : list) {
                                // getSkus lists every product in a purchase, so each one is
                                // compared with MyApp.inAppKey.
                                for (int i = 0; i < purchase.getSkus().size(); i++) {
                                    if (MyApp.inAppKey.equals(purchase.getSkus().get(i))) {
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            // One line is appended for every matching purchased
                                            // entry on every visit, so the file grows with
                                            // repeated visits.
                                            FileHelper.INSTANCE.appendToFile(InappActivity.this,"purchase_inapp.\n", "purchasefile.txt");
                                            UtilsKt.saveinsharedprefs(InappActivity.this, "purchase", true);
                                        }
                                    }
                                }
                            }
                        }
                    });


                }

            }
        });
    }


    @Override
    public void onBackPressed() {

        if (MyApp.isFromMainActivity){
            finish();
        }else {
 
            ExperimentToolsKt.setInAppShowTimeCounter(ExperimentToolsKt.getInAppShowTimeCounter() + 1);
            ExperimentToolsKt.navigateFromInAppToOnwards(
                    this,
                    preferences.getBoolean("isFirstRun", true),
                    UtilsKt.isNetworkAvailable(this),
                    getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("purchase", false),
                    MyApp.isFromMainActivity,
                    MyApp.splash_inter,
                    SelectLanguageActivity.class,
                    WelcomeActivity.class,
                    (showAd, c) -> {
                        // Stored before anything else because when an interstitial is shown, this
                        // code starts no activity itself.
                        ExperimentToolsKt.setActivityClassAfterInter(c);
                        if (showAd){
                            // Pending experiment callbacks are dropped so none fire while the ad
                            // is on screen.
                            ExperimentToolsKt.getExperimentHandler().removeCallbacksAndMessages(null);
                            // The first-launch splash ad takes priority over the regular one; with
                            // neither loaded, navigation goes straight to c.
                            if (SplashActivity.Companion.getInterstitialAd_splash_first() != null) {
                                SplashActivity.Companion.getInterstitialAd_splash_first().show(InappActivity.this);
                            } else if (SplashActivity.Companion.getInterstitialAd_splash() != null) {
                                SplashActivity.Companion.getInterstitialAd_splash().show(InappActivity.this);
                            } else {
                                startActivity(new Intent(InappActivity.this, c));
                            }
                        }else {
                            // Reads back the class stored a few lines above, which is the same c.
                            startActivity(new Intent(InappActivity.this, ExperimentToolsKt.getActivityClassAfterInter()));
                        }
                        // The paywall finishes in every branch; returning null satisfies the Unit
                        // result the Kotlin callback expects.
                        finish();
                        return null;
                    }
            );
        }
    }

    /**
     * Runs the details query built in setupbillingclint and, for the entry matching
     * MyApp.inAppKey, fills the headline price, the button label and the bottom disclaimer. The
     * view updates are posted with runOnUiThread so they reach the main thread whichever thread
     * delivers the callback.
     */
    private void extracted(TextView yearlyPrice, SkuDetailsParams.Builder params) {
        // leverage querySkuDetailsAsync method
        ((MyApp) getApplicationContext()).billingClientGlobal.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                // A null list or a non-OK code leaves every text as laid out.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails
                            skuDetails : skuDetailsList) {

                        String sku = skuDetails.getSku();
                        TextView free_trial_Tv = findViewById(R.id.next_btn);
                        String trialPeriod = skuDetails.getFreeTrialPeriod();
                        String subscriptionPeriod = skuDetails.getSubscriptionPeriod();
                        String price = skuDetails.getPrice();

                        if (MyApp.inAppKey.equals(sku)) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    String period;
                                    // Starts with the monthly wording; the yearly and weekly
                                    // branches replace both the period label and this disclaimer
                                    // resource.
                                    int string = R.string.per_month_you_can_also_access;

                                    // Periods come as ISO 8601 durations, so "P1M" picks monthly,
                                    // "P1Y" yearly and "P1W" weekly; "M" is tested first.
                                    if (subscriptionPeriod.contains("M")) {
                                        period = getString(R.string.billed_monthly);
                                    } else if (subscriptionPeriod.contains("Y")) {
                                        period = getString(R.string.billed_yearly);
                                        string = R.string.per_year_you_can_also_access;

                                    } else if (subscriptionPeriod.contains("W")) {
                                        period = getString(R.string.billed_weekly);
                                        string = R.string.per_week_you_can_also_access;
                                    } else {
                                        // An unmatched period gets an empty label but keeps the
                                        // monthly disclaimer resource.
                                        period = "";

                                    }

                                    // A non-empty trial switches the button to start-trial
                                    // wording. The headline changes only when the trial text
                                    // contains 3 or 7: "P3D" gives the 3-day line, "P7D" the 7-day
                                    // line, and "P1W" leaves yearlyPrice as laid out.
                                    if (trialPeriod != null && !trialPeriod.isEmpty()) {
                                        Log.e("121212", trialPeriod);
                                        free_trial_Tv.setText(getString(R.string.start_free_trial));
                                        ((TextView)findViewById(R.id.bottomTv)).setText(getString(R.string.first_part) + price + " " + getString(string));


                                        if (trialPeriod.contains("3")) {
                                            yearlyPrice.setText(getString(R.string.free_3day_trial_then) + price + period);
                                        } else if (trialPeriod.contains("7")) {
                                            yearlyPrice.setText(getString(R.string.free_7day_trial_then) + price + period);
                                        }
                                    } else {
                                        // Without a trial the headline is price followed by the
                                        // period label, e.g. "9.99" with "P1Y" gives "9.99" plus
                                        // the billed-yearly string.
                                        yearlyPrice.setText(price + period);

                                        free_trial_Tv.setText(getString(R.string.continuee));
                                       ((TextView)findViewById(R.id.bottomTv)).setText(getString(R.string.you_will_charge_the_stated_price) + " " + price + " " + period + " " + getString(string));

                                    }

                                }
                            });
                        }
                    }
                }

            }
        });
    }

    /**
     * Builds a non-cancelable restart prompt: cancel only dismisses it, while restart reopens
     * SplashActivity with CLEAR_TOP and finishAffinity closes the activities of this task.
     */
    public void showEditDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the shape drawn by the dialog layout
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.payment_alert_dialog);

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView restart = dialog.findViewById(R.id.restart_btn);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(InappActivity.this, SplashActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finishAffinity();

            }

        });

        // Purchase callbacks can arrive after the activity has begun finishing, and showing a
        // dialog then would fail, so it is skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Only PURCHASED entries that are not yet acknowledged are acknowledged; on OK the expiry is
     * set to now plus getTrialOrSubscriptionDuration and the flag is saved true.
     * Already-acknowledged purchases change nothing here. Pending and unspecified states save
     * false, which a later save in onPurchasesUpdated can overwrite.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                ((MyApp) getApplicationContext()).billingClientGlobal.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Calculate the expiry time for a 3-day trial and save it
                            long expiryTime = System.currentTimeMillis() + getTrialOrSubscriptionDuration(purchase);
                            // Example: an acknowledgement at time T stores T + 259,200,000 ms, and
                            // isSubscriptionActive reports true until then.
                            getSharedPreferences("prefs", Context.MODE_PRIVATE)
                                    .edit().putLong("subscription_expiry", expiryTime).apply();

                            // Save subscription status
                            UtilsKt.saveinsharedprefs(InappActivity.this, "purchase", true);

                            Toast.makeText(InappActivity.this, "Purchase acknowledged and processed successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(InappActivity.this, "Failed to acknowledge purchase", Toast.LENGTH_SHORT).show();
                            Log.e("Purchase", "Acknowledge response code: " + billingResult.getResponseCode());
                        }
                    }
                });
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // Pending purchase: not active yet
            UtilsKt.saveinsharedprefs(this, "purchase", false);
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            // Unspecified state: not active
            UtilsKt.saveinsharedprefs(this, "purchase", false);
        }
    }

    // Method to get trial or subscription duration in milliseconds
    private long getTrialOrSubscriptionDuration(Purchase purchase) {
        // Returns the same value for any purchase passed in: 3 × 24 × 60 × 60 × 1000 = 259,200,000
        // ms. The L on the last factor makes the final multiplication long.
        return 3 * 24 * 60 * 60 * 1000L; // 3 days in milliseconds
    }

    // Helper method to check if the subscription is active
    public static boolean isSubscriptionActive(Activity activity) {
        // Only handlePurchase writes this key here, so without an acknowledged purchase the
        // default 0 makes the result false.
        long expiryTime = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getLong("subscription_expiry", 0);
        return System.currentTimeMillis() < expiryTime;
    }

    /**
     * On OK, each purchase goes through handlePurchase. If any is PURCHASED, the flag is saved
     * true at once, before acknowledgement completes, and the restart dialog shows. OK with only
     * pending entries does nothing more. ITEM_ALREADY_OWNED counts as a restore, and the remaining
     * codes only show a toast.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            boolean purchased = false;
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
            }

            if (purchased) {
                Toast.makeText(this, "Successfully Remove ads", Toast.LENGTH_LONG).show();
                UtilsKt.saveinsharedprefs(this, "purchase", true);
                showEditDialog();
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The flag is saved true and the dialog shown even when the list is null or empty.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
            Toast.makeText(this, "Purchases Restored...", Toast.LENGTH_LONG).show();
            UtilsKt.saveinsharedprefs(this, "purchase", true);
            showEditDialog();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {

            Toast.makeText(this, "Billing Unavailable..!", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {

            Toast.makeText(this, "Billing Error..!", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {

            Toast.makeText(this, "Service Disconnected..!", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {

            Toast.makeText(this, "Service Timeout..!", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {

            Toast.makeText(this, "Service Unavailable..!", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            Toast.makeText(this, "Billing not Completed..!", Toast.LENGTH_SHORT).show();
        } else {

            // Codes not listed above, such as DEVELOPER_ERROR or ITEM_UNAVAILABLE, share this
            // generic toast.
            Toast.makeText(this, "Billing Error..!", Toast.LENGTH_SHORT).show();
        }
    }

}
