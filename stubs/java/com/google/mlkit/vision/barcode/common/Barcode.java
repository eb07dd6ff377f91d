// A stand-in for the unserved ML Kit barcode result.
package com.google.mlkit.vision.barcode.common;

import androidx.annotation.Nullable;

public class Barcode {
    private final String rawValue;
    private final int format;

    public Barcode(String rawValue, int format) {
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
