// Stand-in for the unserved com.inverce.mod library: a QueueListener that ignores everything, to override in part.
package com.inverce.mod.processing;

public class QueueListenerAdapter extends QueueListener {
    @Override public void onQueueStarted(ProcessingQueue queue) {}
    @Override public void onJobStarted(ProcessingQueue queue, Object input, Processor<?, ?> processor) {}
    @Override public void onJobResult(ProcessingQueue queue, Job<?, ?> job, Object result) {}
    @Override public void onJobFailure(ProcessingQueue queue, Job<?, ?> job, Exception ex) {}
    @Override public void onQueueFinished(ProcessingQueue queue) {}
    @Override public void onQueueCancelled(ProcessingQueue queue) {}
}
