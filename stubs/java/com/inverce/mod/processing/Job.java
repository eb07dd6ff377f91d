// Stand-in for the unserved com.inverce.mod library: one input of a ProcessingQueue with its processor.
package com.inverce.mod.processing;

public class Job<I, R> {
    final I input;
    final Processor<I, R> processor;

    Job(I input, Processor<I, R> processor) {
        this.input = input;
        this.processor = processor;
    }

    R run() throws Exception {
        return processor.process(input);
    }
}
