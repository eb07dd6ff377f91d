// Stand-in for the unserved com.inverce.mod library: turns one queued input into a result; throwing marks the job failed.
package com.inverce.mod.processing;

public interface Processor<I, R> {
    R process(I input) throws Exception;
}
