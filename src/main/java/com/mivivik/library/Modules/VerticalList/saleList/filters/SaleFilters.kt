/*
 * Assembles the sale list's filters. The init block registers seven filters with the shared
 * FiltersSource, routes change notifications through onUi and starts an async load of cached
 * categories and promotion types. Queries start from createBaseQuery, and the registered filters
 * add their conditions on top of it. The dialog methods find filters by type in allFilters. In the
 * list dialog, the category and manufacturer entries each open their own single-filter dialog.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.VerticalList.saleList.SaleVerticalListParams
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions
import com.mivivik.library.Pages.SearchFiltering.dialogs.ListFiltersDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SingleFilterDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.model.sale.Category
import com.mivivik.library.Rest.model.sale.PromotionType
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.onLooper
import com.mivivik.library.onUi
import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select

class SaleFilters(params:SaleVerticalListParams) : FiltersSource<ViewSaleInfo>(), ShowSaleFilters {
    init {
        plusAssign(SaleFilter(params))
        plusAssign(SaleManufacturerFilter())
        plusAssign(SaleCategoryFilter())
        plusAssign(PromotionKind())
        plusAssign(DateFilter())
        plusAssign(PhraseFilter(null))
        plusAssign(SortingFilter(params))
        // Each filter-change callback is handed to onUi instead of being invoked directly, so
        // listeners run wherever onUi schedules them rather than on the notifying thread.
        onFiltersChanged = { callback -> onUi(20) { callback() } }
        // The load starts with an empty callback, so nothing is notified when categoriesList and
        // promotionKindList are filled.
        fetchStartCachedDataAsync {}
    }

    /**
     * Builds the query from scratch with the alias S, which other filters' conditions and queries
     * refer to.
     */
    override fun createBaseQuery(select: Select): From<out Any> {
        return SQLite.select(DB.star("S")).from(ViewSaleInfo::class.java).`as`("S")
    }


    override fun showFilters(onDialogDismiss: (Boolean) -> Unit) {
        // Each row pairs a filter looked up by type with its options; the category and
        // manufacturer rows open their single-filter dialog on click and pass along the same
        // dismiss callback.
        ListFiltersDialog.show(*listOf(
                allFilters.filterIsInstance<SaleCategoryFilter>().firstOrNull() to FilterOptions(getStr(R.string.search_promotion_product_group),
                        clickAction = { showCategoryFilters(onDialogDismiss) }),
                allFilters.filterIsInstance<DateFilter>().firstOrNull() to FilterOptions(getStr(R.string.search_promotion_product_valid_date),
                        expandable = true, dateItem = true),
                allFilters.filterIsInstance<SaleManufacturerFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_manufacturer),
                        clickAction = { showManufacturerFilters(onDialogDismiss) }),
                allFilters.filterIsInstance<PromotionKind>().firstOrNull() to FilterOptions(getStr(R.string.search_promotion_product_promotion_kind),
                        expandable = true, foldableOnChildClick = true)
        ).toTypedArray(), onDismiss = onDialogDismiss)
    }

    override fun showManufacturerFilters(onDialogDismiss: (Boolean) -> Unit) {
        SingleFilterDialog.show(allFilters.filterIsInstance<SaleManufacturerFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_manufacturer)), onDialogDismiss)
    }

    override fun showCategoryFilters(onDialogDismiss: (Boolean) -> Unit) {
        SingleFilterDialog.show(allFilters.filterIsInstance<SaleCategoryFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.search_promotion_product_group)), onDialogDismiss)
    }

    var categoriesList: List<Category> = emptyList()
    var promotionKindList: List<PromotionType> = emptyList()

    /**
     * Reads both tables inside onLooper and replaces the two lists before calling callback; until
     * then the lists keep their previous contents.
     */
    fun fetchStartCachedDataAsync(callback: () -> Unit) {
        onLooper {
            categoriesList = SQLite.select().from(Category::class.java).queryList()
            promotionKindList = SQLite.select().from(PromotionType::class.java).queryList()
            callback()
        }
    }

    override fun displayFilters(input: List<BaseFilter<*>>): List<String> {
        // Displayed filters are ordered by this priority; sorting is never shown
        val priority = listOf(PromotionKind::class.java.name, SaleCategoryFilter::class.java.name, SaleManufacturerFilter::class.java.name, DateFilter::class.java.name)
        // Filters whose type is none of the four names, such as PhraseFilter, get index -1 and so
        // sort first; sortedBy is stable, so they keep their relative order.
        return super.displayFilters(input.filter { it !is SortingFilter }.sortedBy { t -> priority.indexOf(t.type) })
    }
}
