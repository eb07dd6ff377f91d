/*
 * Shows a list of complaints, loading them from the network when online or from a local database
 * when offline. The page observes the view model's filter, items and progress data; each filter
 * emission redraws the filter summary bar and reloads the list. Connectivity is held in two
 * fields, the current state and the last state seen, so a connectivity event reloads only when the
 * state flips. Bus registration lasts from onResume to onPause, and the binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.mivivik.library.Pages.ComplaintPage.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Pages.ComplaintPage.details.ComplaintDetailsPage
import com.mivivik.library.Pages.ComplaintPage.details.other.ComplaintDetailPageCOK
import com.mivivik.library.Pages.ComplaintPage.list.filter.ComplaintListFilter
import com.mivivik.library.Pages.ComplaintPage.list.filter.ComplaintsHistoryFilterDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintPage
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.UI
import com.mivivik.library.convertDate
import com.mivivik.library.databinding.PageComplaintListBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.str
import com.inverce.mod.events.Event

class ComplaintListPage : BasePageFragment(), AppInternetStateCheckListener {
    /**
     * Set to null in onDestroyView, so every access uses safe calls and does nothing once the view
     * is gone.
     */
    var bindings: PageComplaintListBinding? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(ComplaintListViewModel::class.java)
    }
    private val adapter by lazy {
        ComplaintListAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val r = inflateWithMenu(inflater, container, PageComplaintListBinding::inflate)
        bindings = r.binding
        return r.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    // region Data
    private var hasInternetAccess = true
    /**
     * Compared with the new state in onStateChanged, which reloads only when the two differ. For
     * example, going from true to false reads from the database once.
     */
    private var previousInternetAccess = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasInternetAccess = NetUtil.isOnline()
        // Setting the previous state equal to the current one stops the onStateChanged call in
        // onResume from loading a second time right after this first load.
        previousInternetAccess = hasInternetAccess

        // When online, the filters are set up and the filter observer then loads the data. When
        // offline, the database is read directly.
        if (hasInternetAccess) viewModel.initOnlineFilters()
        else viewModel.fetchFromDb()

        bindings?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        // Items with isCOK open a detail page built from that item. All others, including a null
        // item, open the generic details page. The caller tag is the item number, or empty when
        // there is no item.
        adapter.onItemClick = {
            val tag = it?.number ?: ""
            if (it != null && it.isCOK) {
                NavigationRequest.toPage(ComplaintDetailPageCOK.newInstance(it)).setCaller(tag).go()
            } else {
                NavigationRequest.toPage(ComplaintDetailsPage.newInstance()).setCaller(tag).go()
            }
        }
        bindings?.complaintNewButton?.setOnClickListener {
            NavigationRequest.toPage(NewComplaintPage.newInstance()).go()

        }
        bindings?.searchFilterListItemFilterBy?.setOnClickListener {
            ComplaintsHistoryFilterDialog().show(childFragmentManager, "dialog")
        }
        viewModel.filter.observe(viewLifecycleOwner) {
            setFilterBar(it)
            getData()
        }
        viewModel.items.observe(viewLifecycleOwner) {
            // A null or empty list is replaced by a single placeholder string, so the adapter
            // shows a "no data" row.
            if (it.isNullOrEmpty()) adapter.data = listOf("no data")
            else adapter.data = it
        }
        viewModel.progressStatuses.observe(viewLifecycleOwner) {
            // The filter button is disabled while this status is true. A null value leaves it as
            // it was.
            it?.let {
                bindings?.searchFilterListItemFilterBy?.isEnabled = !it
            }
        }
        viewModel.progress.observeSticky(viewLifecycleOwner) {
            bindings?.progressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }
    // endregion

    // region Internet state
    override fun onResume() {
        super.onResume()
        Event.Bus.register(AppInternetStateCheckListener::class.java, this)
        // Checks connectivity again on resume, because this page gets no bus events while it is
        // paused.
        onStateChanged(NetUtil.isOnline())
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)
    }

    override fun onStateChanged(hasInternetAccess: Boolean) {
        this.hasInternetAccess = hasInternetAccess
        // The clear button is shown only when online and when the filter text is not empty.
        UI.visible(bindings?.filterClearBtn, hasInternetAccess && !bindings?.filterCategory?.text.isNullOrEmpty())
        UI.visible(bindings?.actionHeader, hasInternetAccess)

        if (previousInternetAccess != hasInternetAccess) getData()
        previousInternetAccess = hasInternetAccess
    }
    // endregion

    private fun setFilterBar(it: ComplaintListFilter) {
        bindings?.apply {
            // The summary starts with the status selection and adds a date bound only when it
            // converts. For example, status "Open" with only a from date gives "Open, " followed
            // by the from text. An empty status is dropped by the filter below.
            val filterCategoriesName = mutableListOf(
                    it.statusFilter?.singleSelected ?: ""
            )
            it.dateFilter?.singleSelected?.let { selection ->
                selection.from.convertDate(AppConfig.Server.DATE_IN_2_FORMAT)?.let { date ->
                    filterCategoriesName.add(str(R.string.from, date))
                }
            }
            it.dateFilter?.singleSelected?.let { selection ->
                selection.to.convertDate(AppConfig.Server.DATE_IN_2_FORMAT)?.let { date ->
                    filterCategoriesName.add(str(R.string.to, date))
                }
            }
            val filtersToDisplay = filterCategoriesName
                    .filter { n -> n.isNotEmpty() }
                    .joinToString(", ")

            UI.visible(filterCategory, filtersToDisplay.isNotEmpty())
            UI.visible(filterClearBtn, filtersToDisplay.isNotEmpty())

            filterCategory.text = filtersToDisplay
            // The listener is set again on each filter emission, and clearing is handled by the
            // view model.
            filterClearBtn.setOnClickListener {
                viewModel.clearFilters()
            }
        }
    }

    /**
     * Picks the source from the last known connectivity in hasInternetAccess, not from a new
     * check.
     */
    private fun getData() {
        if (hasInternetAccess) {
            viewModel.fetchFromApi()
        } else {
            viewModel.fetchFromDb()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ComplaintListPage()
    }
}
