// A stand-in for the unserved Firebase ML Vision barcode result.
package com.google.firebase.ml.vision.barcode;

import androidx.annotation.Nullable;

public class FirebaseVisionBarcode {
    private final String rawValue;
    private final int format;

    public FirebaseVisionBarcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    @Nullable
    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
