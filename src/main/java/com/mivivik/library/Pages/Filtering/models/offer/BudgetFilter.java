/*
 * Single-select budget filter whose items are BudgetSelection values.
 */
package com.mivivik.library.Pages.Filtering.models.offer;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class BudgetFilter extends BaseFilter<BudgetSelection> {

    public BudgetFilter() {
        setMode(FilteringMode.Single);
    }

    @Override
    public List<String> getDisplayNames() {
        // The label does not describe the chosen budget: any selection yields one fixed localized
        // string, and no selection yields an empty list.
        List<String> strings = new ArrayList<>();
        if (hasSelection()) {
            strings.add(IM.resources().getString(R.string.budget_filter_text));
        }
        return strings;
    }
}
