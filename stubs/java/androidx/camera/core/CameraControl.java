// A stand-in for the unserved CameraX camera control: the torch switches; a fed frame is always in focus.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {
    public static final class OperationCanceledException extends Exception {
    }

    private final CameraInfo info;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public ListenableFuture<Void> enableTorch(boolean torch) {
        info.torchState.postValue(torch ? 1 : 0);
        return new DoneFuture<>(null);
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return new DoneFuture<>(new FocusMeteringResult());
    }

    public ListenableFuture<Void> cancelFocusAndMetering() {
        return new DoneFuture<>(null);
    }
}
