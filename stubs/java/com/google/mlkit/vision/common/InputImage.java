// A stand-in for the unserved ML Kit image wrapper.
package com.google.mlkit.vision.common;

import android.media.Image;

import androidx.annotation.NonNull;

public class InputImage {
    private final Image image;
    private final int rotationDegrees;

    private InputImage(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Takes any rotation; ML Kit accepts only 0, 90, 180 or 270.
     */
    @NonNull
    public static InputImage fromMediaImage(@NonNull Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    @NonNull
    public Image getMediaImage() {
        return image;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
