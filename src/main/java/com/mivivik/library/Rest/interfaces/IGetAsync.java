package com.mivivik.library.Rest.interfaces;

/**
 * Interface for callback for asynchronous operations.
 * */
public interface IGetAsync<T> {
    /**
     * Receives the result of an asynchronous operation. There is no error argument.
     */
    void complete(T result);
}
