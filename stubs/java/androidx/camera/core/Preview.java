// A stand-in for the unserved CameraX preview: there is no camera picture to show.
package androidx.camera.core;

import androidx.annotation.Nullable;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider provider) {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
