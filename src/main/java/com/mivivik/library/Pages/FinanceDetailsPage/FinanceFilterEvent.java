/*
 * An event-bus listener for the finance list. onFilter is delivered on the UI thread;
 * onItemCheckedChange carries the payment whose checkbox changed and has no thread policy set.
 */
package com.mivivik.library.Pages.FinanceDetailsPage;

import com.mivivik.library.DataSources.models.stored.Payment;
import com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilter;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface FinanceFilterEvent extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onFilter(FinanceFilter filter);

    void onItemCheckedChange(Payment payment);
}
