/*
 * Callback that receives two values and returns nothing, used like a two-argument consumer.
 */
package com.mivivik.library.Pages.SearchPage;

@FunctionalInterface
public interface IConsumerTwo<T, K> {
    void accept(T t, K k);
}
