// A stand-in for the unserved CameraX focus result.
package androidx.camera.core;

public final class FocusMeteringResult {
    public boolean isFocusSuccessful() {
        return true;
    }
}
