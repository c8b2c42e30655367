// Part of the Play Billing stand-in (com.android.billingclient, not served here): the client BillingClient.Builder
// builds. It answers unpaid, as a device without the Play Store: setup, queries and acknowledgements answer
// BILLING_UNAVAILABLE on the main looper (queries with empty lists), and a billing flow is refused at once.
// Public and non-final so that test code alone may stand in a paid client.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BillingClientImpl extends BillingClient {
    protected final PurchasesUpdatedListener purchasesUpdatedListener;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    protected BillingResult unavailable() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(unavailable()));
    }

    @Override
    public void endConnection() {
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onSkuDetailsResponse(unavailable(), new ArrayList<>()));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(unavailable(), new ArrayList<>()));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(unavailable()));
    }
}
