// Stands in for ML Kit's BarcodeScanning entry point (barcode-scanning, not served here).
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
