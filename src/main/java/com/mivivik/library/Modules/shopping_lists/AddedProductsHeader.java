/*
 * Carries a product count, fixed at construction, as a sticky-header item that
 * AddedProductsHeaderVH shows in its label.
 */
package com.mivivik.library.Modules.shopping_lists;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

class AddedProductsHeader implements StickyHeader {

    private int count;

    public AddedProductsHeader(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
