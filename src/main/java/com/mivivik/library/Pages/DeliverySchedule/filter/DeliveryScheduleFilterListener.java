/*
 * Callback, delivered over the event bus, with the filters chosen in the dialog.
 */
package com.mivivik.library.Pages.DeliverySchedule.filter;

import com.inverce.mod.events.annotation.Listener;

import java.util.List;

public interface DeliveryScheduleFilterListener extends Listener {
	void onFiltersSelected(List<DeliveryScheduleFilter> filters);
}
