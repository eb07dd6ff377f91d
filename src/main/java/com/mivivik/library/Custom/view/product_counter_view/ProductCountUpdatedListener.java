package com.mivivik.library.Custom.view.product_counter_view;

/**
 * Told the count the counter settled on for a ware.
 */
public interface ProductCountUpdatedListener {
    void onCountUpdated(String wareId, double count);
}
