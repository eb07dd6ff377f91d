// Stand-in for the unserved com.inverce.mod library: delivers the last posted value once no new value came for the delay.
package com.inverce.mod.core.actions;

import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.IConsumer;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The consumer runs on the UI thread.
 */
public class DeBounce<T> {
    private IConsumer<T> consumer;
    private long delay;
    private ScheduledFuture<?> pending;

    public DeBounce<T> setConsumer(IConsumer<T> consumer) {
        this.consumer = consumer;
        return this;
    }

    /**
     * In milliseconds.
     */
    public DeBounce<T> setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public synchronized void post(T value) {
        if (pending != null) pending.cancel(false);
        pending = IM.onUi().schedule(() -> {
            if (consumer != null) consumer.accept(value);
        }, delay, TimeUnit.MILLISECONDS);
    }
}
