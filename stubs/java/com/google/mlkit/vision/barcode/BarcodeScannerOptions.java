// A stand-in for the unserved ML Kit barcode options: the format flags to look for.
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

public class BarcodeScannerOptions {
    final int formats;

    private BarcodeScannerOptions(int formats) {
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
        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
