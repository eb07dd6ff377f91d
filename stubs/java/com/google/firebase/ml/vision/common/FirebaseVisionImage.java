// A stand-in for the unserved Firebase ML Vision image wrapper.
package com.google.firebase.ml.vision.common;

import android.media.Image;

import androidx.annotation.NonNull;

public class FirebaseVisionImage {
    private final Image image;

    private FirebaseVisionImage(Image image) {
        this.image = image;
    }

    /**
     * Drops the rotation that ML Vision would apply.
     */
    @NonNull
    public static FirebaseVisionImage fromMediaImage(@NonNull Image image, int rotation) {
        return new FirebaseVisionImage(image);
    }

    @NonNull
    public Image getMediaImage() {
        return image;
    }
}
