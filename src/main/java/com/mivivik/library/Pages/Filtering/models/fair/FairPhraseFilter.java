/*
 * Search-phrase filter over strings: an instance built from a phrase offers that phrase as its
 * only item and selects it, while the no-arg instance starts in single mode with no items.
 */
package com.mivivik.library.Pages.Filtering.models.fair;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;

import java.util.ArrayList;
import java.util.Collections;

public class FairPhraseFilter extends BaseFilter<String> {
    public FairPhraseFilter(String phrase) {
        setItems(Collections.singletonList(phrase));
        select(phrase);
    }

    public FairPhraseFilter() {
        super(FilteringMode.Single, new ArrayList<>());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FairPhraseFilter)) return false;
        if (!super.equals(o)) return false;

        FairPhraseFilter that = (FairPhraseFilter) o;

        // Beyond the base equality check, two phrase filters match only when their single
        // selections are equal, and two null selections count as equal.
        String singleSelected = getSingleSelected();
        String thatSingle = that.getSingleSelected();
        return singleSelected != null ? singleSelected.equals(thatSingle) : thatSingle == null;
    }
}
