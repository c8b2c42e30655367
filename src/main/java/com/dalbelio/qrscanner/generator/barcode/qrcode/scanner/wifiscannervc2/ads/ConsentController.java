package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Runs the consent flow of Google's User Messaging Platform for one activity: it updates the
 * consent information, reports the status and whether a form exists, then shows the form if one is
 * required. Every path ends in onInitializationError, onConsentFormShowFailure or
 * onConsentFormDismissed.
 */
public class ConsentController {
    private final Activity activity;
    private final ConsentInformation consentInformation;

    public ConsentController(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void initConsent(String testDeviceHash, ConsentCallback callback) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId(testDeviceHash)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            callback.onInitializationSuccess();
            callback.onConsentStatus(cmpStatus());
            callback.onConsentFormAvailability(consentInformation.isConsentFormAvailable());
            if (consentInformation.canRequestAds()) {
                callback.onReadyForInitialization();
            }
            callback.onRequestShowConsentForm();
            // Shows the form only when consent is required; otherwise this answers at once.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                if (formError != null) {
                    callback.onConsentFormShowFailure(formError.getMessage());
                    return;
                }
                callback.onConsentStatus(cmpStatus());
                callback.onConsentFormDismissed();
            });
        }, formError -> callback.onInitializationError(formError.getMessage()));
    }

    private CMPStatus cmpStatus() {
        switch (consentInformation.getConsentStatus()) {
            case ConsentInformation.ConsentStatus.REQUIRED:
                return CMPStatus.REQUIRED;
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                return CMPStatus.NOT_REQUIRED;
            case ConsentInformation.ConsentStatus.OBTAINED:
                return CMPStatus.OBTAINED;
            default:
                return CMPStatus.UNKNOWN;
        }
    }
}
