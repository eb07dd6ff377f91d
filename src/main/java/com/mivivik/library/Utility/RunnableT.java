/*
 * Callback that takes one argument of type T and returns nothing.
 */
package com.mivivik.library.Utility;

public interface RunnableT<T> {
    void run(T object);
}
