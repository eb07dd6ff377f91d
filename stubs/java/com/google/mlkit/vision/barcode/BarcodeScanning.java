// A stand-in for the unserved ML Kit barcode entry point.
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

public class BarcodeScanning {
    @NonNull
    public static BarcodeScanner getClient(@NonNull BarcodeScannerOptions options) {
        return new BarcodeScanner(options.formats);
    }
}
