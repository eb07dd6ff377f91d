/*
 * Gives empty implementations of six QueueListener callbacks so a subclass overrides only the ones
 * it needs.
 */
package com.mivivik.library.Pages.BasketPage;

import com.inverce.mod.processing.Job;
import com.inverce.mod.processing.ProcessingQueue;
import com.inverce.mod.processing.Processor;
import com.inverce.mod.processing.QueueListener;

/**
 * Listener that does nothing, meant to be extended by anonymous classes
 */
public class StandardQueueListener extends QueueListener {
    /**
     * Each body is empty, so any event that is not overridden is ignored.
     */
    @Override public void onQueueStarted(ProcessingQueue queue) {}
    @Override public void onJobStarted(ProcessingQueue queue, Object input, Processor<?, ?> processor) {}
    @Override public void onJobResult(ProcessingQueue queue, Job<?, ?> job, Object result) {}
    @Override public void onJobFailure(ProcessingQueue queue, Job<?, ?> jobPart, Exception ex) {}
    @Override public void onQueueFinished(ProcessingQueue queue) {}
    @Override public void onQueueCancelled(ProcessingQueue queue) {}
}
