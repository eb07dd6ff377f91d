/*
 * Listener contract for date picking: either a year, month and day chosen for a filter child, or
 * no date chosen for that child.
 */
package com.mivivik.library.Modules.Order.sort;

import com.mivivik.library.Modules.Order.sort.model.FilterChild;
import com.inverce.mod.events.annotation.Listener;

public interface DatePickerInteractions extends Listener {

	void onDateSet(int year, int month, int day, FilterChild filterChild);
	void onNoDateSet(FilterChild filterChild);
}
