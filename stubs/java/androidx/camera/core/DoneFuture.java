// Part of the stand-in for the unserved CameraX: a future that is already done when it is handed out.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class DoneFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {
    public DoneFuture(V value) {
        complete(value);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
