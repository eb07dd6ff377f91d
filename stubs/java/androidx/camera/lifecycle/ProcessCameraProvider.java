// A stand-in for the unserved CameraX camera provider: there is no camera device; feed() hands a frame
// to every bound image analysis whose owner is started.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DoneFuture;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<ImageAnalysis, LifecycleOwner> bound = new LinkedHashMap<>();

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    @NonNull
    public synchronized Camera bindToLifecycle(@NonNull LifecycleOwner owner, @NonNull CameraSelector selector, @NonNull UseCase... useCases) {
        // Only image analyses are kept, and nothing is unbound when the owner is destroyed, unlike
        // CameraX, which unbinds the use cases then.
        for (UseCase useCase : useCases)
            if (useCase instanceof ImageAnalysis) bound.put((ImageAnalysis) useCase, owner);
        return new Camera();
    }

    public synchronized void unbindAll() {
        bound.clear();
    }

    public static void feed(@NonNull Bitmap frame) {
        Map<ImageAnalysis, LifecycleOwner> now;
        synchronized (INSTANCE) {
            now = new LinkedHashMap<>(INSTANCE.bound);
        }
        for (Map.Entry<ImageAnalysis, LifecycleOwner> e : now.entrySet())
            if (e.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                e.getKey().feed(frame);
    }
}
