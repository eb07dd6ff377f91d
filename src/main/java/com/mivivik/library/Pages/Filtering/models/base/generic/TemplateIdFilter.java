/*
 * Allows several template ids to be selected and shows them as one localized label instead of
 * listing the chosen values.
 */
package com.mivivik.library.Pages.Filtering.models.base.generic;

import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class TemplateIdFilter extends GenericFieldFilter {

    public TemplateIdFilter() {
        setMode(FilteringMode.Multi);
    }

    @Override
    public List<String> getDisplayNames() {
        List<String> items = new ArrayList<>();
        // The list has one label while anything is selected and is empty otherwise.
        if (hasSelection()) items.add(IM.resources().getString(R.string.template_id_filter_text));
        return items;
    }
}
