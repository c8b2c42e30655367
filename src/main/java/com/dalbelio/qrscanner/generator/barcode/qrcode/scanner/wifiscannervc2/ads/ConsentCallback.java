/*
 * Callback contract for a consent and ad-setup flow: one method reports a CMPStatus, and the
 * others report readiness, initialization result, consent form load, availability, show failure
 * and dismissal, with errors passed as strings.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads;

public interface ConsentCallback {
    void onConsentStatus(CMPStatus status);

    void onReadyForInitialization();

    void onInitializationError(String error);

    void onInitializationSuccess();

    void onRequestShowConsentForm();

    void onConsentFormLoadSuccess();

    void onConsentFormLoadFailure(String error);

    void onConsentFormAvailability(Boolean isAvailable);

    void onConsentFormShowFailure(String error);

    void onConsentFormDismissed();
}
