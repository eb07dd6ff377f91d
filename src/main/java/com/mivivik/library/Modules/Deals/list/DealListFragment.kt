/*
 * Shows the deal list screen: it wires views, a RecyclerView with its adapter and search and
 * filter controls, then forwards user input to DealListViewModel and renders what the view model
 * publishes. Data flows one way. Typing or the filter dialog updates the view model's filter, the
 * filter observer asks for a server refresh, and the results come back through dealList into the
 * adapter. The progress LiveData drives the progress bar. In onViewCreated, views must be found
 * before listeners and observers are attached, and initData runs last. Scroll state is kept in a
 * field across view recreation.
 */
package com.mivivik.library.Modules.Deals.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar
import com.mivivik.library.R
import com.mivivik.library.Utility.CompactTextWatcher
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.core.verification.Conditions

class DealListFragmentKt : BasePageFragment() {

    /**
     * Scoped to the fragment, so the same view model and its loaded list survive view recreation
     * and configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DealListViewModel::class.java]
    }

    /**
     * Created once per fragment and reattached to each new RecyclerView, so it outlives individual
     * views.
     */
    private val adapter by lazy {
        DealsListAdapter()
    }

    private var recycler: RecyclerView? = null
    private var progressBar: View? = null
    private var searchBar: RelativeLayout? = null
    private var topBar: TopBar? = null
    private var query: EditText? = null
    private var enterIndexPrompt: TextView? = null
    private var noData: TextView? = null

    /**
     * Layout manager state saved in onPause and applied in the next onViewCreated. It is held only
     * in memory, not in the saved-instance Bundle.
     */
    private var scroll: Parcelable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateWithMenu(inflater, container, R.layout.page_deals_main, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        findViews(view)

        // The layout manager and adapter must be set before restoreScroll, because restoring needs
        // a layout manager to hand the state to.
        recycler?.layoutManager = LinearLayoutManager(IM.context())

        recycler?.adapter = adapter

        restoreScroll()

        setListeners()

        observeData()

        // Runs after the observers are attached. It does nothing when dealList already has a
        // value, for example after the view is recreated.
        viewModel.initData()
    }

    override fun onPause() {
        super.onPause()

        // Falls back to the previous state when there is no recycler or layout manager, so a saved
        // position is not lost.
        scroll = recycler?.layoutManager?.onSaveInstanceState() ?: scroll
    }

    private fun observeData() {

        viewModel.progress.observe(viewLifecycleOwner) {
            it ?: return@observe
            UI.visible(progressBar, it)
        }

        viewModel.dealList.observe(viewLifecycleOwner) {
            it ?: return@observe
            val list = it
            val isEmpty = list.isNullOrEmpty()
            adapter.setData(list)
            // Rebinds the whole list. The no-data text shows only for an empty list, because null
            // values return earlier.
            adapter.notifyDataSetChanged()
            Ui.visible(noData, isEmpty)
        }

        viewModel.filter.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The flag starts true, so the filter value delivered right after observe() is skipped
            // the first time, since initData already requests deals with that filter. Later
            // emissions, and the first one after view recreation, trigger a refresh.
            if (viewModel.ignoreFilterUpdate) {
                viewModel.ignoreFilterUpdate = false
                Log.e("DEAL ", "ignore filer update")
                return@observe
            }
            // Starts a new filtered request, which cancels any earlier filter request still in
            // flight.
            viewModel.refreshDealsFromServer()
        }

    }

    private fun setListeners() {
        // Every text change writes the phrase into the filter and reposts it, so each keystroke
        // leads to a server refresh through the filter observer.
        query?.addTextChangedListener(object : CompactTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text shows the prompt only while the field has focus. Otherwise the empty
                // phrase is shown with the list. Either way the phrase is applied like any other text.
                if (Conditions.nullOrEmpty(s.toString()) && query?.isFocused == true) {
                    hideListShowPrompt()
                    viewModel.applyQueryToFilterFilter(s.toString())
                } else {
                    hidePromptShowList()
                    viewModel.applyQueryToFilterFilter(s.toString())
                }
            }
        })
    }

    private fun findViews(mView: View) {
        val view = mView
        recycler = view.findViewById(R.id.deals_main_recycler)
        progressBar = view.findViewById(R.id.auction_product_progress_bar)
        searchBar = view.findViewById(R.id.deals_search_bar)
        topBar = view.findViewById(R.id.top_bar_deals)
        query = view.findViewById(R.id.deals_query_text)
        enterIndexPrompt = view.findViewById(R.id.enter_index_prompt)
        noData = view.findViewById(R.id.no_data_text)

        // Returns true only for search, next and done after hiding the keyboard, which consumes
        // those actions. Other actions return false and get the editor's default handling.
        query?.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    UI.hideSoftInput(v)
                    true
                }
                else -> false
            }
        }

        // The empty listener makes the overlay clickable, so taps while it is visible are consumed
        // instead of reaching the views beneath.
        progressBar?.setOnClickListener {}

        // Both filter buttons open the same dialog under the same tag.
        view.findViewById<View>(R.id.top_bar_filter).setOnClickListener {
            DealListFilterDialog().show(childFragmentManager, "dealListFilterDialog")
        }

        view.findViewById<View>(R.id.deal_search_filter).setOnClickListener {
            DealListFilterDialog().show(childFragmentManager, "dealListFilterDialog")
        }

        view.findViewById<View>(R.id.top_bar_search).setOnClickListener {
            enterTypingSearchQueryMode()
        }

        view.findViewById<View>(R.id.deal_search_back).setOnClickListener {
            exitTypingSearchQueryMode()
        }
    }

    /**
     * The prompt replaces the list until the user types, because the field just gained focus and
     * is still empty.
     */
    private fun enterTypingSearchQueryMode() {
        UI.visible(topBar, false)
        UI.visible(searchBar, true)
        query?.requestFocus()
        UI.showSoftInput(query)
        hideListShowPrompt()
    }

    private fun hideListShowPrompt() {
        UI.visible(enterIndexPrompt, true)
        UI.visible(recycler, false)
    }

    /**
     * Restores the top bar and the list but leaves the typed phrase and the filter as they are.
     */
    private fun exitTypingSearchQueryMode() {
        UI.visible(topBar, true)
        UI.visible(searchBar, false)
        query?.let { UI.hideSoftInput(it) }

        hidePromptShowList()
    }

    private fun hidePromptShowList() {
        UI.visible(enterIndexPrompt, false)
        UI.visible(recycler, true)
    }

    /**
     * Does nothing on the first creation, when no state has been saved yet.
     */
    private fun restoreScroll() {
        scroll?.let { scroll -> recycler?.layoutManager?.onRestoreInstanceState(scroll) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = DealListFragmentKt()

    }
}
