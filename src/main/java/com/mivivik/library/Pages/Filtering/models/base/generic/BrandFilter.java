/*
 * Filters on brand with a single choice and a blank "all items" entry pinned to the top of the
 * fetched values.
 */
package com.mivivik.library.Pages.Filtering.models.base.generic;

import com.annimon.stream.function.Function;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class BrandFilter extends GenericFieldFilter {

    public BrandFilter() {
        // Both constructors turn the blank entry on, so it appears however the filter is built.
        setShowAllItemsItem(true);
    }

    public <T> BrandFilter(Class<T> cls, Property<String> property, Function<From<T>, Where<T>> wrap) {
        super(cls, property, wrap);
        setShowAllItemsItem(true);
    }
}
