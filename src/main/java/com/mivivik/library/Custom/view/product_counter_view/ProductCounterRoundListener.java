package com.mivivik.library.Custom.view.product_counter_view;

/**
 * Told each count change, and whether the typed count was rounded to the package size.
 */
public interface ProductCounterRoundListener {
    void countChanged(double newCount, double oldCount, boolean rounded);
}
