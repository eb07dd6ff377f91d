/*
 * Shows the fresh list screen. It attaches the adapter to a recycler view, turns a row click into
 * navigation to the details page with the item's code as "caller_sid", and forwards filter-bar
 * actions to the view model. Data moves in one direction: a filter emission refreshes the filter
 * bar and calls fetchFromApi, the resulting items go to the adapter, and progress toggles the
 * progress bar. The view binding exists only between onCreateView and onDestroyView, so all code
 * reaches it through a nullable reference.
 */
package com.mivivik.library.Modules.Fresh.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Pages.Deluxe.details.filter.FreshFilterListDialog
import com.mivivik.library.Pages.Deluxe.details.filter.FreshListSortDialog
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.observeSticky
import com.mivivik.library.databinding.PageFreshListBinding

class FreshListPage : BasePageFragment() {
    /**
     * This is cleared in onDestroyView, because the fragment can outlive its view.
     */
    var bindings: PageFreshListBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider, so its LiveData state survives a new view
     * being created for the same fragment.
     */
    private val viewModel : FreshListViewModel by lazy {
        ViewModelProvider(this).get(FreshListViewModel::class.java)
    }
    /**
     * Kept by the fragment across views. Its onItemClick is assigned again in every onViewCreated.
     */
    private val adapter by lazy { FreshListAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = inflateWithMenu(inflater, container, PageFreshListBinding::inflate)
        bindings = result.binding
        return result.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-held adapter from the recycler view that is being destroyed before
        // the binding is dropped.
        bindings?.recyclerView?.adapter = null
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FreshListPage.adapter
        }
        adapter.onItemClick = { freshId ->
            NavigationRequest
                .toPage(SpecialPage.FreshDetails)
                .addParam("caller_sid", freshId)
                .go()
        }

        setupFilterBar()

        // Null or empty results become a one-element String list, so the adapter shows its no-data
        // row. The text "no data" itself is never displayed.
        viewModel.items.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()){
                adapter.setData(listOf("no data"))
            } else {
                adapter.setData(it)
            }
        }

        // Every filter emission starts a new fetch. This includes the current value that LiveData
        // delivers when observation begins, if one is set.
        viewModel.filter.observe(viewLifecycleOwner) { filter ->
            bindings?.freshListFilters?.refresh {
                filterItem = filter
            }
            viewModel.fetchFromApi()
        }

        viewModel.progress.observeSticky(viewLifecycleOwner) {
            // A null progress value hides the bar.
            bindings?.progressBar?.setVisible(it ?: false)
        }
    }

    /**
     * If bindings is null, this does nothing and returns null, so it relies on onCreateView having
     * run first.
     */
    private fun setupFilterBar() = bindings?.run {
        freshListFilters.run {
            // Both dialogs are shown on childFragmentManager under fixed tags.
            setOnSortViewClickListener {
                FreshListSortDialog()
                    .show(childFragmentManager, "dialogSort")
            }
            setOnFilterViewClickListener {
                FreshFilterListDialog()
                    .show(childFragmentManager, "dialogFilter")
            }
            setOnSearchViewTextChangeListener(object: PreConditions.TextWatcherAdapter  (){
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Each text change sends the whole current text to the view model, not just
                    // the changed part.
                    viewModel.onSearchUpdate(s.toString())
                }
            })
            // The clear-search control calls clearStatusAndDateFilters on the view model.
            setOnClearSearchViewClickListener {
                viewModel.clearStatusAndDateFilters()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = FreshListPage()
    }
}
