/*
 * Shows sale filters built from default params and hands any resulting selection to the promotion
 * list page through the shared storage.
 */
package com.mivivik.library.Modules.VerticalList.saleList

import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.VerticalList.saleList.filters.SaleFilters

class SaleFilterHelper {
    fun onGridFilterAction() {
        val filter = SaleFilters(SaleVerticalListParams())

        filter.showFilters { hasChanges ->
            if (hasChanges == true || filter.displayFilters().isNotEmpty()) {
                SaleFilterStorage.storefilters(filter)
                NavigationRequest.toPage(SpecialPage.PromotionList).go()
            }
        }
    }
}
