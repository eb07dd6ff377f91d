// A stand-in for the unserved Firebase ML Vision barcode options: the format flags to look for.
package com.google.firebase.ml.vision.barcode;

import androidx.annotation.NonNull;

public final class FirebaseVisionBarcodeDetectorOptions {
    public final int formats;

    private FirebaseVisionBarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        @NonNull
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) formats |= f;
            return this;
        }

        @NonNull
        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(formats);
        }
    }
}
