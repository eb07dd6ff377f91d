/*
 * Listener contract for objects that fill a caller-supplied list with their FilterStore entries
 * instead of returning one.
 */
package com.mivivik.library.Modules.Offer.normal;

import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.inverce.mod.events.annotation.Listener;

import java.util.List;

public interface IHaveFilters extends Listener {
    public void getFilters(List<FilterStore<?>> filtersReceiver);
}
