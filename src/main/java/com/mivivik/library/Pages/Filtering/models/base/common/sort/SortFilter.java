package com.mivivik.library.Pages.Filtering.models.base.common.sort;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;

public class SortFilter extends BaseFilter<SortBy> {

    /**
     * The no-argument form offers every sort order.
     */
    public SortFilter() {
        this(SortBy.values());
    }

    public SortFilter(SortBy... sortBy) {
        super(FilteringMode.Single, sortBy);
        // Selects DEFAULT on construction, also when a custom list of sort orders is passed.
        select(SortBy.DEFAULT);
    }
}
