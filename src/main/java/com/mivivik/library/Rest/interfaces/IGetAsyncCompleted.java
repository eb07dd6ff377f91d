package com.mivivik.library.Rest.interfaces;

/**
 * Interface for callback for asynchronous http connections.
 * */
public interface IGetAsyncCompleted<T, Y extends Exception> {
    /**
     * The adapters in this package pass null for whichever argument does not apply.
     */
    void requestComplete(T result, Y exception);
}
