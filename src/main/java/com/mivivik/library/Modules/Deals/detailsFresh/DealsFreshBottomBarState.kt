/*
 * Mutable holder for the bottom bar's deal header and bonus; both fields are null until filled in.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader

data class DealsFreshBottomBarState(
    var header: DealHeader? = null,
    var bonus: DealBonus? = null
)
