/*
 * Keeps the offer search filters for the offers view and the data that goes with them. The init
 * block registers one instance of each filter type, routes change notices to the UI thread and
 * starts a background load of CRM ware ids and stored recommendations. Each show method looks up
 * its filter by type and opens the matching dialog. showFilters picks which filters the list
 * dialog shows and in what order. After each recount, every filter is accepted before the caller's
 * callback runs.
 */
package com.mivivik.library.Core.search_filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.standard.AssortmentFilter
import com.mivivik.library.Core.search_filters.standard.BrandFilter
import com.mivivik.library.Core.search_filters.standard.CapacityFilter
import com.mivivik.library.Core.search_filters.standard.CategoryPimFilter
import com.mivivik.library.Core.search_filters.standard.ClientBudgetFilter
import com.mivivik.library.Core.search_filters.standard.ManufacturerFilter
import com.mivivik.library.Core.search_filters.standard.OfferFilter
import com.mivivik.library.Core.search_filters.standard.OwnBrandFilter
import com.mivivik.library.Core.search_filters.standard.SortingFilter
import com.mivivik.library.Core.search_filters.standard.TypeFilter
import com.mivivik.library.DataSources.models.stored.ViewCrmOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.IdsBulletinFilter
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions
import com.mivivik.library.Pages.SearchFiltering.dialogs.CategoriesPimFilterDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.ListFiltersDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SingleFilterDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SortByFilterDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.model.offer.OfferRecommendation
import com.mivivik.library.onLooper
import com.mivivik.library.onUi
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLite

open class OfferFilters : FiltersSource<ViewOffersModel>(), ShowOfferFilters {
    var currentRecommendation4: OfferRecommendation? = null
    var currentRecommendation5: OfferRecommendation? = null
    /**
     * Filled on the looper thread by fetchStartCachedDataAsync, so it stays empty until that load
     * finishes. Null or empty ware ids are dropped.
     */
    var crmListIds: List<String> = emptyList()
    var recommendationList: List<OfferRecommendation> = emptyList()
    /**
     * Stays true until the load shows that two stored recommendations share an rType.
     */
    var oneRecommendationPerSlot: Boolean = true

    /**
     * Each filter type is added exactly once, so the later lookups by filterIsInstance and
     * firstOrNull each find a single instance. SortingFilter receives this source as its
     * constructor argument.
     */
    init {
        this += OfferFilter()
        this += CategoryPimFilter()
        this += ManufacturerFilter()
        this += BrandFilter()
        this += AssortmentFilter()
        this += OwnBrandFilter()
        this += TypeFilter()
        this += CapacityFilter()
        this += ClientBudgetFilter()
        this += IdsBulletinFilter(null)
        this += SortingFilter(this)

        // Notify about filter changes with a short delay on the UI thread
        onFiltersChanged = { callback -> onUi(20) { callback() } }
        // Clears both the committed and the temporary category selection before recounting, so the
        // new count ignores any category choice.
        restartCategoryFilter = { callback ->
            allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull()?.selection?.clearSelection()
            allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull()?.tempSelection?.clearSelection()
            countAsync { callback() }
        }

        // The callback is empty, so results reach callers only through crmListIds,
        // recommendationList and oneRecommendationPerSlot.
        fetchStartCachedDataAsync {

        }

    }

    override fun currentWaresDrawnRecommendations(
        recommendations: List<Any>?
    ): List<Int> {
        // Explicitly selects the ShowOfferFilters implementation rather than the one inherited
        // from FiltersSource.
        return super<ShowOfferFilters>.currentWaresDrawnRecommendations(recommendations)
    }

    override fun showSortFilters() {
        // If no filter of the type were registered, null would be passed to the dialog. The init
        // block registers every type used here.
        SortByFilterDialog.show(allFilters.filterIsInstance<SortingFilter>().firstOrNull())
    }

    override fun showCategoryFilters() {
        CategoriesPimFilterDialog.show(allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull())
    }

    override fun showBrandFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<BrandFilter>().firstOrNull(), FilterOptions(getStr(R.string.filter_brand)))

    }

    override fun showOwnBrandFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OwnBrandFilter>().firstOrNull(), FilterOptions(getStr(R.string.filter_own_brand)))
    }

    override fun showManufacturerFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<ManufacturerFilter>().firstOrNull(), FilterOptions(getStr(R.string.filter_manufacturer)))

    }
    override fun showTypeFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<TypeFilter>().firstOrNull(), FilterOptions(getStr(R.string.filter_special_types)))

    }

    override fun showClientBudgetFilter() {
        // Unlike the other single dialogs, this one gets an empty title.
        SingleFilterDialog.show(allFilters.filterIsInstance<ClientBudgetFilter>().firstOrNull(), FilterOptions(""))
    }

    override fun showAssortmentFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<AssortmentFilter>().firstOrNull(), FilterOptions(getStr(R.string.filter_assortment)))
    }

    override fun showCapacityFilter() {
        SingleFilterDialog.show(allFilters.filterIsInstance<CapacityFilter>().firstOrNull(), FilterOptions(getStr(R.string.filter_capacity)))
    }

    override fun showFilters() {
        // Positions in this list are referenced below by index: 0 manufacturer, 1 brand, 2 own
        // brand, 3 type, 4 client budget, 5 assortment, 6 capacity. Changing the order breaks
        // validFiltersIndexes.
        val filters = listOf(allFilters.filterIsInstance<ManufacturerFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_manufacturer)) { showManufacturerFilters() },
                allFilters.filterIsInstance<BrandFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_brand)) { showBrandFilters() },
                allFilters.filterIsInstance<OwnBrandFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_own_brand), true),
                allFilters.filterIsInstance<TypeFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_special_types), true),
                allFilters.filterIsInstance<ClientBudgetFilter>().firstOrNull() to FilterOptions(getStr(R.string.budget_filter_text), true),
                allFilters.filterIsInstance<AssortmentFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_assortment), true),
                allFilters.filterIsInstance<CapacityFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_capacity), true))
        // A filter is shown when it has elements or an active selection
        val showAssortment = allFilters.filterIsInstance<AssortmentFilter>().firstOrNull()?.run { if (this.elements().isNullOrEmpty()) !this.selection?.selected.isNullOrEmpty() else true } ?: false
        val showType = allFilters.filterIsInstance<TypeFilter>().firstOrNull()?.run { if (this.elements().isNullOrEmpty()) !this.selection?.selected.isNullOrEmpty() else true } ?: false
        val showCapacity = allFilters.filterIsInstance<CapacityFilter>().firstOrNull()?.run { if (this.elements().isNullOrEmpty()) !this.selection?.selected.isNullOrEmpty() else true } ?: false
        // Client budget visibility does not depend on its elements or selection, only on
        // displayOnlineClientsBudgetFilter.
        val showClientBudget = displayOnlineClientsBudgetFilter()
        // The order of additions sets the display order: manufacturer, brand, optional assortment,
        // own brand, then optional type, capacity and budget. For example, if only assortment and
        // capacity qualify, the indexes are [0, 1, 5, 2, 6].
        val validFiltersIndexes = mutableListOf<Int>(0, 1)
        if (showAssortment) {
            validFiltersIndexes.add(5)
        }
        validFiltersIndexes.add(2)
        if (showType) {
            validFiltersIndexes.add(3)
        }
        if (showCapacity) {
            validFiltersIndexes.add(6)
        }
        if (showClientBudget) {
            validFiltersIndexes.add(4)
        }
        val validFilters = validFiltersIndexes.map { filters[it] }
        ListFiltersDialog.show(*validFilters.toTypedArray())
    }

    override fun cRecommendation4(): OfferRecommendation? {
        // Null until some other code assigns the field.
        return currentRecommendation4
    }

    override fun cRecommendation5(): OfferRecommendation? {
        return currentRecommendation5
    }
    /**
     * Resolves strings through the context held by IM, so that context must be available when a
     * dialog is built.
     */
    fun getStr(id: Int): String = IM.context().getString(id)

    override fun displayFilters(input: List<BaseFilter<*>>): List<String> {
        // The sorting filter is left out of the displayed summary, and all other filters pass
        // through unchanged.
        return super.displayFilters(input.filterNot { it is SortingFilter })
    }

    override fun countAsync(useTempSelections: List<Any>, callback: (Int) -> Unit) {
        super.countAsync(useTempSelections) { count ->
            allFilters.forEach { it.accept() }
            callback(count)
        }
    }

    private fun fetchStartCachedDataAsync(onFinished: () -> Unit) {
        onLooper {
            // Runs on the looper thread, off the UI thread. Both properties are plain assignments
            // with no synchronization.
            SQLite.select().from(ViewCrmOffersModel::class.java).queryList().let { crmViewOfferModels ->
                crmListIds = crmViewOfferModels.mapNotNull { model ->  model.wareId?.ifEmpty { null }}
            }

            // Sorting by rType orders recommendationList by slot type. If the rTypes are [4, 5,
            // 5], there are 2 distinct types for 3 items, so oneRecommendationPerSlot becomes
            // false.
            SQLite.select().from(OfferRecommendation::class.java).queryList().sortedBy { recommendation -> recommendation.rType }.let {
                recommendationList = it
                oneRecommendationPerSlot = recommendationList.map { recommendation -> recommendation.rType }.distinct().let { types ->
                    recommendationList.size == types.size
                }
            }

            // Called on the looper thread, only after both crmListIds and recommendationList have
            // been assigned.
            onFinished()
        }
    }

    override fun filtersChanged() {
        super.filtersChanged()
    }

}
