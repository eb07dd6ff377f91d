/*
 * Listener contract for receiving a filter applied to a category id, with a flag marking module
 * filters.
 */
package com.mivivik.library.Core.filters;

import com.inverce.mod.events.annotation.Listener;

public interface IFilterable extends Listener {
    void applyFilters(int categoryId, BaseFilter<?> category, boolean moduleFilter);
}
