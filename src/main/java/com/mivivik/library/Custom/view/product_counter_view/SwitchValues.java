package com.mivivik.library.Custom.view.product_counter_view;

import androidx.annotation.StringRes;

import com.mivivik.library.R;

/**
 * The unit a counter counts in. resourceId is its label; alternativeId the label used when the
 * product is sold by weight.
 */
public enum SwitchValues {
    Piece(R.string.counter_unit_piece, R.string.counter_unit_kg),
    Package(R.string.counter_unit_package, R.string.counter_unit_kg);

    @StringRes
    public final int resourceId;
    @StringRes
    public final int alternativeId;

    SwitchValues(@StringRes int resourceId, @StringRes int alternativeId) {
        this.resourceId = resourceId;
        this.alternativeId = alternativeId;
    }
}
