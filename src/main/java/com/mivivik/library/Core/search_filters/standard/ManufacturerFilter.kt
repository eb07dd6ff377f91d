/*
 * Single-select filter on the offer view's manufacturer name column. A row maps to a value by
 * casting it to OffersModel, and any other type gives null.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.base.SingleColumnFilter
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable

class ManufacturerFilter : SingleColumnFilter(
    column = { ViewOffersModel_ViewTable.manufacturerName },
    mapColumn = { (it as? OffersModel)?.manufacturerName },
    mode = Selection.Mode.Single
)
