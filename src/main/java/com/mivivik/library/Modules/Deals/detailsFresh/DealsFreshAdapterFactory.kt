/*
 * Builds a new DealsDetailsAdapter on each call, starting from its own empty mutable map and a
 * true flag.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Modules.Deals.details.DealsDetailsAdapter

private object DealsFreshAdapterFactory : () -> DealsDetailsAdapter {
    override fun invoke(): DealsDetailsAdapter {
        return DealsDetailsAdapter(
            mutableMapOf(),
            true,
        )
    }
}
