/*
 * Shows a coupon list that is loaded through a filter view model when the device is online, or
 * read from a local database when it is offline. onCreateView binds the views, installs the
 * filter-bar callbacks and observes the view model's LiveData. loadModule picks the data source by
 * connectivity. The filter chips live in the filter bar, while the selections live in the view
 * model's filter objects; lambdas stored on the view model rebuild the chips. While resumed, the
 * fragment also listens for cart-sync events and refetches after a successful sync.
 */
package com.mivivik.library.Modules.Coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.getStr
import com.mivivik.library.Modules.Coupons.filters.CouponBaseOnlineFilter
import com.mivivik.library.Modules.Coupons.filters.CouponFilterBar
import com.mivivik.library.Modules.Coupons.filters.CouponFilterItem
import com.mivivik.library.Modules.Coupons.filters.CouponFilterViewModel
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponBrandFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponCategoryPimFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponManufacturerFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponSortFilter
import com.mivivik.library.Modules.Coupons.filters.OnlineCouponsToActivateFilter
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.SearchFiltering.adapter.FilterBarActions
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

class CouponsListFragment : BaseModuleFragment<CouponsModule>(), SyncCartFinishedEvent {
    /**
     * These lateinit views are assigned only in findViews, which runs from onCreateView, so
     * touching them before that throws.
     */
    internal lateinit var recyclerView:RecyclerView
    private lateinit var filterBar: CouponFilterBar
    internal lateinit var progressBar:View
    internal lateinit var noCouponsTx: TextView

    /**
     * The view model is scoped to the fragment, so it outlives view recreation; this is why
     * onDestroyView resets its filters.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CouponFilterViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.module_coupons_list, container, false)
        findViews(v)
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        setCouponFilterBar()
        // The observers are bound to viewLifecycleOwner so they stop with the view, and an empty
        // result shows the no-coupons text.
        viewModel.elements.observe(viewLifecycleOwner) {
            setCoupons(it)
            Ui.visible(noCouponsTx, it.isEmpty())
        }
        viewModel.isLoading().observe(viewLifecycleOwner) {
            Ui.visible(progressBar, it)
        }
        return v
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means cart-sync events arrive only while
        // the screen is resumed.
        fetchModuleData(true)
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Tools.getReporter().onPagePauseReportEcommerceEvents()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This resets every filter, the sort included, because the view model keeps its filters
        // after this view is gone.
        filterBar.setData(null)
        clearFilters()
    }

    private fun findViews(view:View){
        recyclerView = view.findViewById(R.id.coupons_recycler)
        filterBar = view.findViewById(R.id.coupon_filter_bar)
        progressBar = view.findViewById(R.id.progress_bar)
        noCouponsTx = view.findViewById(R.id.no_coupons_tx)
    }

    override fun loadModule(module: CouponsModule?, loadEx: Exception?) {
        Ui.visible(progressBar, true)
        // Online, the progress bar is later hidden by the isLoading observer; offline, the
        // database callback hides it itself.
        val online = NetUtil.isDeviceOnline(IM.context(), false , false)
        if (online) {
            viewModel.fetchOnlineResults()
            // The full list is cached for the offline branch below.
            CouponRepository.getAllCoupons({}, {})
        } else {
            CouponRepository.getCouponsFromDB {
                Ui.visible(progressBar, false)
                setSortedCoupons(it)
                Ui.visible(noCouponsTx, it.isEmpty())
            }
        }
        // The filter bar is shown only online, since the filters act only on online results.
        Ui.visible(filterBar, online)
    }

    /**
     * This chip clears the bar and every filter except the sort, then refetches; if the string is
     * missing, the label is empty.
     */
    private val FILTER_ITEM_CLEAR_ALL = CouponFilterItem(getStr(R.string.template_id_filter_text) ?: "") {
        filterBar.setData(null)
        clearFilters(false)
        viewModel.fetchOnlineResults()
    }

    private fun setCouponFilterBar(){
        // catClass is captured once here and is null when no category filter exists.
        val category = viewModel.filters.allFilters.filterIsInstance<OnlineCouponCategoryPimFilter>().firstOrNull()
        val catClass = category?.javaClass

        // This keeps only the two header items and the category chip.
        viewModel.clearFilterWithoutCategory = { filterBar.setData(filterBar.getItems().filter { catClass == (it as? CouponFilterItem)?.filterClass || listOf(FILTER_ITEM_SIMPLE_TEXT, FILTER_ITEM_CLEAR_ALL).contains(it) }) }


        // The chip name is the first committed or pending selection; category filters use
        // genericFilterName instead. An empty bar is first seeded with the headers, and
        // listOfNotNull drops a null header text.
        viewModel.refreshFilterBar = { filter, add , genericFilterName->
            val list = filterBar.getItems().toMutableList()
            val name = (filter?.selection?.firstOrNull() ?: filter?.tempSelection?.firstOrNull()).toString().takeIf { filter !is OnlineCouponCategoryPimFilter }?:genericFilterName
            if(list.isEmpty()) list.addAll(listOfNotNull(FILTER_ITEM_SIMPLE_TEXT, FILTER_ITEM_CLEAR_ALL))
            if (add && !name.isNullOrEmpty()) {
                // only one category item may be shown at a time
                if (filter.javaClass == catClass) list.removeIf { (it as? CouponFilterItem)?.filterClass == filter.javaClass }
                // A chip is added only when no chip has the same filter class and name.
                if (list.none { (it as? CouponFilterItem)?.filterClass == filter.javaClass && (it as? CouponFilterItem)?.name == name }) list.add(
                    CouponFilterItem(
                        name,
                        filter.javaClass
                    ) {
                        // The callback gets the tapped chip's index; it clears both selections,
                        // removes that index from the bar and refetches.
                        filter.selection.clearSelection()
                        filter.tempSelection?.clearSelection()
                        filterBar.setData(filterBar.getItems().filterIndexed { index, _ -> index != it })
                        viewModel.fetchOnlineResults()
                    })
            } else list.removeIf { (it as? CouponFilterItem)?.name == name ||
                    (it as? CouponFilterItem)?.name == genericFilterName ||
                    (it as? CouponFilterItem)?.filterClass == filter.javaClass }
            // header items first, then the active filters grouped by filter type
            filterBar.setData(list.take(2) + list.filter { (it as? CouponFilterItem)?.filterClass == viewModel.filters.allFilters.filterIsInstance<OnlineCouponManufacturerFilter>().firstOrNull()?.javaClass }
                    + list.filter { (it as? CouponFilterItem)?.filterClass == viewModel.filters.allFilters.filterIsInstance<OnlineCouponBrandFilter>().firstOrNull()?.javaClass}
                    + list.filter { (it as? CouponFilterItem)?.filterClass == viewModel.filters.allFilters.filterIsInstance<OnlineCouponCategoryPimFilter>().firstOrNull()?.javaClass}
                    + list.filter { (it as? CouponFilterItem)?.filterClass == viewModel.filters.allFilters.filterIsInstance<OnlineCouponsToActivateFilter>().firstOrNull()?.javaClass})
        }

        // If the filters are not a ShowCouponsFilters, these taps do nothing.
        filterBar.setFilterActions(FilterBarActions(
            onFilter = { (viewModel.filters as? ShowCouponsFilters)?.showFilters() },
            onSort = { (viewModel.filters as? ShowCouponsFilters)?.showSortFilters() },
            onCategory = { (viewModel.filters as? ShowCouponsFilters)?.showCategoryFilters() }
        ))
    }

    /**
     * Higher priority comes first, then the later due date, then inactive before activated (false
     * sorts before true), then coupons with zero left. For example, two equal coupons that differ
     * only in activated list the inactive one first.
     */
    private fun setSortedCoupons(couponList: List<Coupon>) =
            setCoupons(couponList.sortedWith(compareByDescending(Coupon::notNullPiority).thenByDescending(Coupon::dueDate).thenBy(Coupon::activated).thenByDescending{it.couponsLeft == 0}))

    private fun setCoupons(couponList: List<Coupon>)
    {
        // Each call builds a new adapter, replacing the whole list rather than diffing it.
        recyclerView.adapter = CouponsListAdapter(couponList)
    }

    /**
     * With clearSort false, the filter whose class matches the sort filter keeps its state; every
     * other filter resets both its committed and pending selections.
     */
    private fun clearFilters(clearSort: Boolean = true){
        viewModel.filters.allFilters.filterIsInstance<CouponBaseOnlineFilter<*>>().forEach {
            if(clearSort || it::class.java != viewModel.filters.allFilters.filterIsInstance<OnlineCouponSortFilter>().firstOrNull()?.javaClass){
                it.reset()
                it.resetTemp()
            }
        }
    }

    companion object {
        /**
         * This is resolved once when the class loads and may be null; listOfNotNull then leaves it
         * out of the bar.
         */
        val FILTER_ITEM_SIMPLE_TEXT = getStr(R.string.active_filters)
    }

    override fun onCartSyncFinished(success: Boolean) {
        // A failed sync leaves the current list in place.
        if(success) fetchModuleData(true)
    }

}
