/*
 * Declares a single-selection brand filter on the offers view's manufacturer brand column. Its
 * mapColumn reads the brand from OffersModel values and gives null for any other type.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.base.SingleColumnFilter
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable

class BrandFilter : SingleColumnFilter(
        column = { ViewOffersModel_ViewTable.manufacturerBrand },
        mapColumn = { (it as? OffersModel)?.manufacturerBrand },
        mode = Selection.Mode.Single
)
