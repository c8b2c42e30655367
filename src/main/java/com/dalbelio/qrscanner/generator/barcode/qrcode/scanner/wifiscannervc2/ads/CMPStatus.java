/*
 * Enumerates the four consent states passed to ConsentCallback.onConsentStatus.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads;

public enum CMPStatus {
    REQUIRED, NOT_REQUIRED, OBTAINED, UNKNOWN
}
