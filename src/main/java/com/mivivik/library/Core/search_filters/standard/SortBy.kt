/*
 * Enumerates the sort choices. Each pairs a label resource, a sort key string for the API and a
 * local ORDER BY on the offer view.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.R
import com.raizlabs.android.dbflow.annotation.Collate
import com.raizlabs.android.dbflow.sql.language.OrderBy

enum class SortBy(val res: Int, val api: String, val orderBy: OrderBy): SortOptions {
    /**
     * The API key and the local order differ here: the key names score, but rows sort locally by
     * ware name using localized collation.
     */
    DEFAULT(
        R.string.default_sort,
        "-score",
        OrderBy.fromProperty(ViewOffersModel_ViewTable.wareName).collate(Collate.LOCALIZED).ascending()
    ),
    NAME_ASC(
        R.string.alphabetically_from_a,
        "name",
        OrderBy.fromProperty(ViewOffersModel_ViewTable.wareName).ascending()
    ),
    NAME_DESC(
        R.string.alphabetically_from_z,
        "-name",
        OrderBy.fromProperty(ViewOffersModel_ViewTable.wareName).descending()
    ),
    PRICE_ASC(
        R.string.price_min,
        "netPrice",
        OrderBy.fromProperty(ViewOffersModel_ViewTable.nettoPrice).ascending()
    ),
    PRICE_DESC(
        R.string.price_max,
        "-netPrice",
        OrderBy.fromProperty(ViewOffersModel_ViewTable.nettoPrice).descending()
    );
}
