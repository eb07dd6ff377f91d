/*
 * Collects the online coupon filters into one source, turns their selections into a coupon search
 * request, sends it to the online API and keeps the latest response for the dialogs and the coupon
 * list. The init block registers the filters, and each show method finds one filter by its type
 * and opens a dialog for it. search applies every coupon filter to a fresh request in ascending
 * priority order. refresh subscribes to that request, stores the reply in data, then passes the
 * coupons to refreshCouponsList and the caller's callback. Filter changes and category resets both
 * go through refresh, so each one sends a new request.
 */
package com.mivivik.library.Modules.Coupons

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.filters.CouponBaseOnlineFilter
import com.mivivik.library.Modules.Coupons.filters.CouponFilterRequest
import com.mivivik.library.Modules.Coupons.filters.CouponsFilterResponse
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponBrandFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponCategoryPimFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponManufacturerFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponSortFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponsToActivateFilter
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions
import com.mivivik.library.Pages.SearchFiltering.dialogs.CategoriesPimFilterDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.ListFiltersDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SingleFilterDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SortByFilterDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.onUi
import com.mivivik.library.subscribeUi
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class CouponsOnlineFilter : FiltersSource<Coupon>(), ShowCouponsFilters {

    /**
     * Holds the latest response. refreshDataResponse replaces it with a copy rather than changing
     * it in place, and the category dialog reads its searchCategories on demand.
     */
    var data = CouponsFilterResponse()
    /**
     * Receives the coupons after each successful refresh, or null after a failed one; by default
     * it does nothing.
     */
    var refreshCouponsList: ((List<Coupon>?) -> Unit) = {}

    init {
        plusAssign(OnlineCouponCategoryPimFilter(this))
        plusAssign(OnlineCouponsToActivateFilter(this))
        plusAssign(OnlineCouponManufacturerFilter(this))
        plusAssign(OnlineCouponBrandFilter(this))
        plusAssign(OnlineCouponSortFilter())

        // The caller's callback runs only after the new response, or the error, has arrived and
        // been stored.
        onFiltersChanged = { callback ->
            refresh {
                callback()
            }
        }
        // Both the committed and the temporary category selections are cleared before refreshing,
        // so the new request carries no category.
        restartCategoryFilter = { callback ->
            allFilters.filterIsInstance<OnlineCouponCategoryPimFilter>().firstOrNull()?.selection?.clearSelection()
            allFilters.filterIsInstance<OnlineCouponCategoryPimFilter>().firstOrNull()?.tempSelection?.clearSelection()

            refresh() { callback() }
        }
    }

    override fun showSortFilters() {
        val orderByFilters = allFilters.filterIsInstance<OnlineCouponSortFilter>()
            .firstOrNull()
        SortByFilterDialog.show(orderByFilters)
    }

    override fun showCategoryFilters() {
        val categoryFilter = allFilters.filterIsInstance<OnlineCouponCategoryPimFilter>().firstOrNull()
        // The categories are passed as a lambda, so the dialog sees whatever the most recent
        // refresh stored when it reads them.
        CategoriesPimFilterDialog.show(categoryFilter, { data.searchCategories })
    }

    override fun showBrandFilters() {
        val filter = allFilters.filterIsInstance<OnlineCouponBrandFilter>().firstOrNull()
        SingleFilterDialog.show(filter, FilterOptions(getStr(R.string.filter_brand)))
    }

    override fun showManufacturerFilters() {
        val filter = allFilters.filterIsInstance<OnlineCouponManufacturerFilter>().firstOrNull()
        SingleFilterDialog.show(filter, FilterOptions(getStr(R.string.filter_manufacturer)))
    }
    override fun showCouponsToActivateFilter() {
        val filter = allFilters.filterIsInstance<OnlineCouponsToActivateFilter>().firstOrNull()
        SingleFilterDialog.show(filter, FilterOptions(""))
    }

    override fun showFilters() {
        // Each entry pairs a filter with its dialog options. onClear goes to
        // clearFilterWithoutCategory, so the category filter is not listed here.
        ListFiltersDialog.show(
            allFilters.filterIsInstance<OnlineCouponsToActivateFilter>().firstOrNull() to FilterOptions(getStr(R.string.coupons_to_activate_filter_text), true),
            allFilters.filterIsInstance<OnlineCouponManufacturerFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_manufacturer), clickAction = {
                showManufacturerFilters()
            }),
            allFilters.filterIsInstance<OnlineCouponBrandFilter>().firstOrNull() to FilterOptions(getStr(R.string.filter_brand), clickAction = {
                showBrandFilters()
            }),
            onClear = {
                clearFilterWithoutCategory()
            }
        )
    }

    /**
     * Filters in skip add nothing to the request, and filters in useTemp contribute their
     * temporary selection instead of the committed one.
     */
    fun search(skip: List<Any> = listOf(), useTemp: List<Any> = listOf()): Observable<CouponsFilterResponse> {
        // Only CouponBaseOnlineFilter instances are applied; the cast lets each filter accept its
        // own selection type as Any.
        val filters = allFilters.filterIsInstance<CouponBaseOnlineFilter<*>>()
            .map { it as CouponBaseOnlineFilter<Any> }

        var couponFilter = CouponFilterRequest()
            .apply {
                // This is set before any filter runs, so a filter that writes the same field
                // overrides it.
                filter.fullCategoryTree = true
            }

        // Filters run from lowest to highest priority, so if priorities 1 and 2 write the same
        // field, the value from priority 2 is kept.
        filters.sortedBy { it.priority }.forEach { filter ->
            if (filter !in skip) {
                val selection = when {
                    // When there is no temporary selection, a copy of the committed selection with
                    // an empty selected set is used, so the filter applies no choices.
                    filter in useTemp -> filter.tempSelection ?: filter.selection.copy(selected = linkedSetOf())
                    else -> filter.selection
                }
                // fillApiSearchFilterObject returns a function, which is then applied to the
                // shared request.
                filter.fillApiSearchFilterObject(selection)(couponFilter)
            }
        }

        return Rest.apiOnline().getFilterCoupons(couponFilter)
    }

    /**
     * The count comes from a full refresh with the committed selections, which also updates data
     * and the coupon list.
     */
    override fun countAsync(useTempSelections: List<Any>, callback: (Int) -> Unit) {
        refresh {
            // A failed refresh passes null here, so the count reported is 0.
            onUi { callback(it?.totalCount ?: 0) }
        }
    }

    /**
     * On success, data is updated before the list and callback run, so both see the new response.
     */
    fun refresh(callback : (CouponsFilterResponse?) -> Unit = {}): Disposable = search().subscribeUi({
        refreshDataResponse(it)
        refreshCouponsList?.invoke(data.couponsResponse)
        callback(it)
    }, {
        // On error, the categories, search response and coupons in data are all set to null.
        refreshDataResponse(CouponsFilterResponse(searchCategories = null, searchResponse = null, couponsResponse = null))
        refreshCouponsList?.invoke(null)
        callback(null)
    })

    private fun refreshDataResponse(it: CouponsFilterResponse) {
        // copy keeps any other fields of data and replaces only these three.
        data = data.copy(
            searchCategories = it.searchCategories,
            searchResponse = it.searchResponse,
            couponsResponse = it.couponsResponse
        )
    }

    /**
     * Defaults to a no-op until a caller assigns a handler.
     */
    var refreshFilterBar: (BaseFilter<out Any>, Boolean, String?) -> Unit = { _, _, _ -> }
    var clearFilterWithoutCategory: (() -> Unit) = {}
}
