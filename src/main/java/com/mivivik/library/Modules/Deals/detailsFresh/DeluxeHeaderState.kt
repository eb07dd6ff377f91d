/*
 * Holds the mutable header that DealsFreshHeaderView binds; null means the header card is hidden.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Rest.model.deal.DealHeader

data class DeluxeHeaderState(
        var header: DealHeader? = null
)
