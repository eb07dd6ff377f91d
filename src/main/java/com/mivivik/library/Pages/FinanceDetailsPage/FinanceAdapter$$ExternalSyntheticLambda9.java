package com.mivivik.library.Pages.FinanceDetailsPage;

import com.annimon.stream.function.ToDoubleFunction;
import com.mivivik.library.DataSources.models.stored.Payment;

public final class FinanceAdapter$$ExternalSyntheticLambda9 implements ToDoubleFunction {
    public static final FinanceAdapter$$ExternalSyntheticLambda9 INSTANCE = new FinanceAdapter$$ExternalSyntheticLambda9();

    private FinanceAdapter$$ExternalSyntheticLambda9() {
    }

    @Override
    public final double applyAsDouble(Object obj) {
        // Any argument that is not a Payment throws ClassCastException.
        return ((Payment) obj).getToPayOff();
    }
}
