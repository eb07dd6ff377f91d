/*
 * Consumer with one method for a successful result, usable as a lambda.
 */
package com.mivivik.library.Modules.Order.callbacks;

@FunctionalInterface
public interface OnSuccessCallback<T> {
    void onSuccess(T params);
}
