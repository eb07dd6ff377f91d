/*
 * Lets the user choose any number of fixed special offer kinds. Each kind has a string resource
 * for its title and a type code.
 */
package com.mivivik.library.Pages.Filtering.models.base.common;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.io.Serializable;

public class OffersSpecialTypeFilter extends BaseFilter<OffersSpecialTypeFilter.SpecialFilter> {

    public OffersSpecialTypeFilter() {
        // Every constant is offered as an item, and any combination can be selected.
        super(FilteringMode.Multi, SpecialFilter.values());
    }

    public enum SpecialFilter implements Serializable {
        NEW_PRODUCTS(R.string.filter_special_new_products, "1"),
        SALES(R.string.filter_special_sales, "3");

        int title;
        /**
         * The type code of each constant, kept apart from its display title.
         */
        public String type;

        SpecialFilter(int title, String type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            // Reads the title from resources on each call rather than storing the text.
            return IM.resources().getString(title);
        }
    }

}
