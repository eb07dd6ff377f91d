// A stand-in for the unserved Firebase ML Vision entry point.
package com.google.firebase.ml.vision;

import androidx.annotation.NonNull;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

public final class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    @NonNull
    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    /**
     * Gives a detector that decodes with zxing, not the ML Vision model.
     */
    @NonNull
    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector(@NonNull FirebaseVisionBarcodeDetectorOptions options) {
        return new FirebaseVisionBarcodeDetector(options.formats);
    }
}
