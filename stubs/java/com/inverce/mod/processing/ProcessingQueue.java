// Stand-in for the unserved com.inverce.mod library: runs queued jobs on background threads and reports to a listener.
package com.inverce.mod.processing;

import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * start() runs the jobs off the calling thread: one after another, or all at once when
 * asynchronous. A job whose processor throws is reported as failed; with FailureAction.ABORT no
 * further job starts and the queue ends cancelled, otherwise it ends finished.
 */
public class ProcessingQueue {
    public enum FailureAction {
        ABORT
    }

    private final List<Job<?, ?>> jobs = new ArrayList<>();
    private boolean asynchronous;
    private FailureAction failureAction;
    private QueueListener listener = new QueueListenerAdapter();
    private volatile boolean cancelled;

    public static ProcessingQueue create() {
        return new ProcessingQueue();
    }

    public ProcessingQueue setAsynchronous(boolean asynchronous) {
        this.asynchronous = asynchronous;
        return this;
    }

    public ProcessingQueue setFailureAction(FailureAction failureAction) {
        this.failureAction = failureAction;
        return this;
    }

    /**
     * Adds one job per input.
     */
    public <I, R> ProcessingQueue process(Processor<I, R> processor, List<? extends I> inputs) {
        for (I input : inputs) jobs.add(new Job<>(input, processor));
        return this;
    }

    public ProcessingQueue setListener(QueueListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        IM.onBg().execute(() -> {
            listener.onQueueStarted(this);
            if (!asynchronous) {
                for (Job<?, ?> job : jobs) {
                    if (cancelled) break;
                    run(job);
                }
                end();
                return;
            }
            AtomicInteger left = new AtomicInteger(jobs.size());
            if (jobs.isEmpty()) end();
            for (Job<?, ?> job : jobs) {
                IM.onBg().execute(() -> {
                    if (!cancelled) run(job);
                    if (left.decrementAndGet() == 0) end();
                });
            }
        });
    }

    private void run(Job<?, ?> job) {
        listener.onJobStarted(this, job.input, job.processor);
        Object result;
        try {
            result = job.run();
        } catch (Exception e) {
            listener.onJobFailure(this, job, e);
            if (failureAction == FailureAction.ABORT) cancelled = true;
            return;
        }
        listener.onJobResult(this, job, result);
    }

    private void end() {
        if (cancelled) listener.onQueueCancelled(this);
        else listener.onQueueFinished(this);
    }
}
