// Stand-in for the unserved com.inverce.mod library: is told about a ProcessingQueue's progress, on the queue's worker thread.
package com.inverce.mod.processing;

public abstract class QueueListener {
    public abstract void onQueueStarted(ProcessingQueue queue);

    public abstract void onJobStarted(ProcessingQueue queue, Object input, Processor<?, ?> processor);

    public abstract void onJobResult(ProcessingQueue queue, Job<?, ?> job, Object result);

    public abstract void onJobFailure(ProcessingQueue queue, Job<?, ?> job, Exception ex);

    public abstract void onQueueFinished(ProcessingQueue queue);

    public abstract void onQueueCancelled(ProcessingQueue queue);
}
