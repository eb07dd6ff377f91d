// A stand-in for the unserved CameraX frame handed to an analyzer.
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.Nullable;

public interface ImageProxy extends AutoCloseable {
    @Nullable
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
