// Stand-in for the unserved com.inverce.mod library: a scheduled executor that runs its tasks on one looper.
package com.inverce.mod.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class LooperExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    LooperExecutor(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return post(new Task<>(Executors.callable(command), 0), unit.toMillis(delay));
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return post(new Task<>(callable, 0), unit.toMillis(delay));
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return post(new Task<>(Executors.callable(command), Math.max(1, unit.toMillis(period))), unit.toMillis(initialDelay));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        // Fixed-delay timing is not kept here: each run is planned one period after the previous
        // planned start, whereas ScheduledExecutorService counts the delay from the end of the
        // previous run.
        return scheduleAtFixedRate(command, initialDelay, delay, unit);
    }

    private <V> Task<V> post(Task<V> task, long delay) {
        task.at = SystemClock.uptimeMillis() + Math.max(0, delay);
        handler.postAtTime(task, task, task.at);
        return task;
    }

    // The looper lives as long as the process, so there is nothing to shut down.
    @Override public void shutdown() {}
    @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
    @Override public boolean isShutdown() { return false; }
    @Override public boolean isTerminated() { return false; }
    /**
     * Returns false at once, without waiting out the timeout as ExecutorService specifies.
     */
    @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }

    private class Task<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long period;
        private long at;

        Task(Callable<V> callable, long period) {
            super(callable);
            this.period = period;
        }

        @Override
        public void run() {
            if (period == 0) {
                super.run();
            } else if (runAndReset()) {
                at += period;
                handler.postAtTime(this, this, at);
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            handler.removeCallbacks(this, this);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(at - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
