// A stand-in for the unserved CameraX frame info.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
