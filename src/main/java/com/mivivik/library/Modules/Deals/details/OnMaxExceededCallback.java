/*
 * Single-method callback interface whose implementers receive a no-argument onMax notification.
 */
package com.mivivik.library.Modules.Deals.details;

public interface OnMaxExceededCallback {
    void onMax();
}
