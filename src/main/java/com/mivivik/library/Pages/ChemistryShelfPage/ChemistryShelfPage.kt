/*
 * A fragment that shows product racks and their shelves in a sticky-header list. A switch flips
 * the list between a rack layout and a flat product list, and the screen also has a search
 * overlay, filter chips, a planogram button and an offer-on-demand banner. Rack data comes from
 * the page ViewModel's racks LiveData into ChemistryShelfMultiAdapter. Every programmatic scroll
 * goes through the adapter's requestAdapterPosition callback, which is installed in onViewCreated
 * and uses the shared scrollOffset. The binding exists only between onCreateView and
 * onDestroyView, and the event-bus listeners are registered only between onResume and onPause.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ChemistryShelfFilterDialog
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfFilter
import com.mivivik.library.Pages.ChemistryShelfPage.planogram.PlanogramDialog
import com.mivivik.library.Pages.ChemistryShelfPage.search.ShelfSearchAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.AdjustResizeApi30
import com.mivivik.library.Utility.DefaultEnterListener
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.afterTextChanged
import com.mivivik.library.databinding.PageChemistryShelfBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.setVisible
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event
import kotlin.math.abs

/**
 * Receives cart-sync, internet-state and product-counter callbacks through the event bus, but only
 * while the page is resumed.
 */
class ChemistryShelfPage : BasePageFragment(), SyncCartFinishedEvent, AppInternetStateCheckListener, ProductCounterListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Most access uses safe calls, and the
     * helpers that use !! must only run while the view exists.
     */
    private var binding: PageChemistryShelfBinding? = null
    private val itemsAdapter by lazy { ChemistryShelfMultiAdapter() }
    private val searchAdapter by lazy { ShelfSearchAdapter() }
    /**
     * Scoped to this fragment, unlike model below, which is shared across the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ChemistryShelfPageViewModel::class.java]
    }
    private val prefs: SharedPreferences = SharedUtils.getPreferences()

    /**
     * One-shot flag: while true, the next non-empty racks emission scrolls to the product in
     * WARE_ID_ARG, and then the flag is reset. A search result click sets it again.
     */
    private var scrollToPositionFromScannerPage = true
    /**
     * Pixel offset that requestAdapterPosition passes to scrollToPositionWithOffset. It is 66dp by
     * default, 0 for a scanner jump in product-list mode, and a remembered offset plus 6 after a
     * mode switch.
     */
    var scrollOffset = Screen.dpToPx(66f)
    private val model: OfferOnDemandViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resize mode lets the keyboard shrink the list instead of covering it. onDestroyView puts
        // back pan mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val root = inflateWithMenu(inflater, container, R.layout.page_chemistry_shelf, true) as ViewGroup
        // The page layout is bound from the first child of the root returned by inflateWithMenu.
        binding = PageChemistryShelfBinding.bind(root.getChildAt(0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.shelfsRecycler?.let {
            // Vertical (1) and not reversed. The adapter also serves as the sticky-header handler.
            val layoutManager = StickyLayoutManager(it.context, 1, false, itemsAdapter as StickyHeaderHandler?)
            it.layoutManager = layoutManager
            it.adapter = itemsAdapter
            it.addOnScrollListener(HideSoftOnScroll(it.rootView))
            it.addOnScrollListener(ChemistryShelfPositionDetector(itemsAdapter, layoutManager))
            // scrollOffset is read when the lambda runs, so callers set it before invoking.
            itemsAdapter.requestAdapterPosition = { position ->
                layoutManager.scrollToPositionWithOffset(position, scrollOffset)
            }
            // Rebinds the ten items starting at the clicked shelf so their selection state
            // redraws. It then scrolls with a fixed 66dp, ignoring scrollOffset.
            itemsAdapter.requestAdapterSmoothPositionOnShelfClick = { position ->
                itemsAdapter.notifyItemRangeChanged(
                    position,
                    10
                )
                layoutManager.scrollToPositionWithOffset(position, Screen.dpToPx(66f))
            }
        }
        binding?.productsSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                itemsAdapter.showItems = ShowItems.PRODUCTS_LIST
            } else {
                // When going back to racks, the shelf last selected in product-list mode is
                // replayed once, with the extra true flag, and then forgotten.
                val isScrollProductListLastSelected =
                    itemsAdapter.scrollProductListLastSelected
                if (isScrollProductListLastSelected != null) {
                    itemsAdapter.refreshSelectedShelf(
                        isScrollProductListLastSelected.first,
                        isScrollProductListLastSelected.second,
                        isScrollProductListLastSelected.third,
                        true
                    )
                    itemsAdapter.scrollProductListLastSelected = null
                }
                itemsAdapter.showItems = ShowItems.RACKS
            }

            // Restores the ware the adapter remembered. Its position is looked up after showItems
            // has been set for the new mode.
            itemsAdapter.scrollLastWareIdAndOffsetSelected?.first?.let { wareId ->
                itemsAdapter.findProductPosition(wareId, true)?.let { position ->

                    val offset = itemsAdapter.scrollLastWareIdAndOffsetSelected?.second
                    if (offset != null) {
                        // Re-align only when the remembered offset drifted noticeably
                        if (abs(scrollOffset - offset) > 3) {
                            scrollOffset = offset + 6
                        }
                    } else {
                        scrollOffset = Screen.dpToPx(66f)
                    }

                    itemsAdapter.requestAdapterPosition
                        .invoke(position)
                    // Highlights the shelf that follows the found position, using the header data
                    // findHeader returns. If no header is found, the scroll still happens.
                    val findHeader = itemsAdapter.findHeader(position)

                    if (findHeader != null) {
                        itemsAdapter.refreshSelectedShelf(
                            position + 1,
                            findHeader.first,
                            findHeader.second
                        )
                    }

                }
                // Cleared even when the ware is no longer in the list, so the restore is attempted
                // only once.
                itemsAdapter.scrollLastWareIdAndOffsetSelected = null
            }
            setSwitchTextViews()
        }
        binding?.let { refreshPlanogramVisibility() }
        binding?.planogramContainer?.let {
            it.setOnClickListener {
                PlanogramDialog.show()
            }
        }

        // The emission is a pair of the racks and the go-to-shelf flag. A null value changes
        // nothing.
        viewModel.racks.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Assigned before racks, so the ids are already in place when the racks are set.
            itemsAdapter.shelfIdsWithoutCounter = viewModel.shelfIdsWithoutCounter
            itemsAdapter.racks = it.first
            itemsAdapter.showGoToShelfContainer = it.second
            // An empty product count hides the list and shows the no-data message.
            if (itemsAdapter.getProductsCount() == 0) {
                noDataText(true)
            } else {
                noDataText(false)

                // Scanner or search jump: offset 0 puts the product at the very top in list mode,
                // and 66dp is used in rack mode. The flag is reset even when there is no argument
                // or the product is not found.
                if (scrollToPositionFromScannerPage) {
                    arguments?.getString(WARE_ID_ARG)?.let { product ->
                        val position = itemsAdapter.findProductPosition(product, true)

                        scrollOffset = if (itemsAdapter.showItems === ShowItems.PRODUCTS_LIST) {
                            0
                        } else {
                            Screen.dpToPx(66f)
                        }
                        requestAdapterByPosition(position)
                    }
                    scrollToPositionFromScannerPage = false
                } else {
                    // Otherwise, the view auto-scrolls only when exactly one rack is open and it
                    // is the first rack. In that case it jumps to that rack's first product.
                    val singleShelfIsOpened =
                        itemsAdapter.opened.size == 1 && itemsAdapter.opened.first() == itemsAdapter.racks.first()
                    if (singleShelfIsOpened) {

                        scrollOffset = Screen.dpToPx(66f)

                        // runCatching turns an empty rack, shelf or product list into no scroll
                        // instead of a crash.
                        runCatching {
                            itemsAdapter.opened
                                .first().shelfs.first().products.first()
                                .let { wareId ->
                                    itemsAdapter.findProductPosition(wareId.getWareId(), true)
                                        .let(::requestAdapterByPosition)
                                }
                        }
                    }
                }
            }
            // Filter text and search results are refreshed on every emission, including empty
            // ones.
            refreshSelectedFilterText(viewModel.filter.value)
            refreshSearchProducts()
        }

        // Restores the saved mode. The check-change listener is already attached, so flipping
        // isChecked runs the full switch logic, and showItems is set again for the case where the
        // switch state did not change. valueOf throws on an unknown name.
        prefs.getString("KEY_SHOW_ITEMS", null)?.let {
            val showItems = ShowItems.valueOf(it)
            binding?.productsSwitch?.isChecked = showItems === ShowItems.PRODUCTS_LIST
            itemsAdapter.showItems = showItems
            setSwitchTextViews()
        }
        // Runs unconditionally so the labels are styled even when no mode was saved.
        setSwitchTextViews()

        setupFilter()
        setupSearch()
        offerOnDemand()
        observeProgressBar()
        // Paired with adjustResizeApi30Off in onDestroyView.
        AdjustResizeApi30.adjustResizeApi30On(binding?.root, view.findViewById(R.id.left_drawer), activity)
    }

    /**
     * A null position does nothing. Otherwise it scrolls with the current scrollOffset and
     * highlights the shelf after that position, as the switch handler does.
     */
    private fun requestAdapterByPosition(position: Int?) {
        position?.let {
            itemsAdapter.requestAdapterPosition.invoke(position)
            val findHeader = itemsAdapter.findHeader(position)

            if (findHeader != null) {
                itemsAdapter.refreshSelectedShelf(
                    position + 1,
                    findHeader.first,
                    findHeader.second
                )
            }
        }
    }

    private fun observeProgressBar() {
        viewModel.progress.observe(viewLifecycleOwner) {
            // Null progress values are ignored.
            it ?: return@observe
            UI.visible(binding?.progressBar, it)
        }
    }

    private fun noDataText(isNoData: Boolean) {
        binding?.apply {
            // The text depends on whether the database itself has no data (no_data) or the current
            // search or filter has no match (no_data_search).
            textViewNoData.setText(getStr(if (viewModel.noDataDb) R.string.no_data else R.string.no_data_search))
            shelfsRecycler.setVisible(!isNoData)
            textViewNoData.setVisible(isNoData)
        }
    }

    private fun setupFilter() {
        binding?.toolsGrayContainer?.onFilterClick = {
            childFragmentManager?.let {
                // The dialog goes into the child fragment manager, and its dismiss callback does
                // nothing.
                ChemistryShelfFilterDialog().apply {
                    this.onDismissDialogClose = {
                    }
                }.show(it, "chemistryShelfFilterDialog")
            }
        }
    }

    private fun setupSearch() {
        // !! requires the binding. This is called from onViewCreated after onCreateView has set
        // it.
        val toolsGrayContainer = binding?.toolsGrayContainer!!
        val editText = getSearchView() ?: return
        // Focus shows the dimming overlay, switches the search background and recomputes the
        // result list.
        editText.setOnFocusChangeListener { _, focused ->
            UI.visible(binding?.searchOverlay, focused)
            toolsGrayContainer.setSearchBackground(focused)
            refreshSearchProducts()
        }

        // Tapping the overlay clears focus, and the focus listener then hides the overlay.
        binding?.searchOverlay?.setOnClickListener {
            Tools.clearCurrentFocus()
        }

        getClearView()?.let { clear ->
            clear.setOnClickListener {
                editText.setText("")
            }
        }

        // Text shorter than 3 characters is stored as "". For example, "ab" applies no search,
        // while "abc" filters. If filter.value is null, the phrase is not stored, but
        // fetchFilteredData still runs.
        editText.afterTextChanged { value ->
            val searchPhase = value.takeIf { it.length >= 3 } ?: ""
            viewModel.filter.value?.searchPhase = searchPhase
            viewModel.fetchFilteredData()
            refreshSearchProducts()
        }

        editText.setOnKeyListener(object : DefaultEnterListener(false) {
            override fun onKeyEnter(view: View, event: KeyEvent) {
                Tools.clearCurrentFocus()
            }
        })

        binding?.searchRecycler?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = searchAdapter
            recycler.addItemDecoration(SimpleDividerDecorator(context, R.drawable.divider_gray))
        }

        // Clearing the text goes through afterTextChanged, which resets the phrase and refetches.
        // The picked product id goes into arguments, and the flag is set so the next racks
        // emission scrolls to it. If arguments is null, the id is not stored.
        searchAdapter.onItemClick = {
            (binding?.toolsGrayContainer!!).searchView?.setText("")
            arguments?.putString(WARE_ID_ARG, it.shelfProductId)

            scrollToPositionFromScannerPage = true
            Tools.clearCurrentFocus()
        }
    }

    /**
     * The result list is filled only with 3 or more characters and while the field has focus.
     * Otherwise it gets an empty list.
     */
    private fun refreshSearchProducts() {
        val editText = (binding?.toolsGrayContainer!!).searchView ?: return
        val searchPhase = editText.text.toString()
        val minimumLength = searchPhase.length >= 3
        // Despite its name, this is true when the text is non-empty, and it drives the clear
        // button's visibility.
        val isEmpty = searchPhase.isNotEmpty()

        val overlaySearchAdapterVisible = minimumLength && editText.hasFocus()
        searchAdapter.searchPhrase = searchPhase
        searchAdapter.setData(if (overlaySearchAdapterVisible) viewModel.getRacksAsProducts() else emptyList())

        UI.visible(getClearView(), isEmpty)
    }

    private fun getSearchView(): EditText? = (binding?.toolsGrayContainer!!).searchView
    private fun getClearView(): View? = (binding?.toolsGrayContainer!!).clear

    /**
     * Shows "Filters: names" followed by a clickable clear link. A null filter or one with no
     * names hides the line. A null filter returns early, so the filter badge count is left as it
     * was.
     */
    private fun refreshSelectedFilterText(filter: ShelfFilter?) {
        if (filter == null) {
            UI.visible(binding?.filterTextView, false)
            return
        }

        UI.visible(binding?.filterTextView, true)

        val list = filter.getFilteringNames() ?: listOf()

        if (list.isEmpty()) {
            UI.visible(binding?.filterTextView, false)
        } else {
            val names = list.joinToString(", ")

            SpanUtils.on(binding?.filterTextView).coloredText(
                R.string.filters_colon,
                R.color.chemistry_shelf_text_gray
            ).space()
                .coloredText(names, R.color.fresh_header_text_colour).space()
                .space().space().clickableText(
                    R.string.clear_fitlers_multiple,
                    R.color.order_orange,
                    object : SpanUtils.ClickableSpanNoUnderline() {
                        override fun onClick(widget: View) {
                            clearFilters()
                        }
                    }).done()
        }

        binding?.toolsGrayContainer?.setFilterNumber(list.size)
    }

    /**
     * Collapses the open racks and drops the remembered scroll targets before the ViewModel clears
     * its filters. Then it reapplies the current filter value.
     */
    private fun clearFilters() {
        itemsAdapter.opened = HashSet()
        itemsAdapter.refreshSelected()
        itemsAdapter.scrollLastWareIdAndOffsetSelected = null
        itemsAdapter.scrollProductListLastSelected = null
        viewModel.clearAllFilters()

        viewModel.filter.let { viewModel.applyFilter(it.value) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back the activity's hidden-keyboard, pan mode that onCreateView replaced.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AdjustResizeApi30.adjustResizeApi30Off(activity)
        binding = null
    }

    /**
     * Registered only while resumed, so events sent while paused are not received here.
     */
    override fun onResume() {
        super.onResume()
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        Event.Bus.register(AppInternetStateCheckListener::class.java, this)
        Event.Bus.register(ProductCounterListener::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)
        Event.Bus.unregister(ProductCounterListener::class.java, this)
    }

    /**
     * A failed sync leaves the list as it is, while a successful one rebinds every row.
     */
    override fun onCartSyncFinished(success: Boolean) {
        if (success) {
            itemsAdapter.notifyDataSetChanged()
        }
    }

    private fun setSwitchTextViews() {
        binding?.apply {
            // The active mode's label gets full alpha and the base color, and the other gets alpha
            // 0.51 and the text color.
            if (productsSwitch.isChecked) {
                setSwitchTextView(textViewShowProductsList, 1F, getColorInt(R.color.ek_base_color))
                setSwitchTextView(textViewShowRacks, 0.51f, getColorInt(R.color.ek_text_color))
            } else {
                setSwitchTextView(textViewShowRacks, 1F, getColorInt(R.color.ek_base_color))
                setSwitchTextView(textViewShowProductsList, 0.51f, getColorInt(R.color.ek_text_color))
            }
        }
    }

    private fun setSwitchTextView(textView: TextView, alpha: Float, textColor: Int) {
        textView.setTextColor(textColor)
        textView.alpha = alpha
    }

    override fun onStateChanged(hasInternetAccess: Boolean) {
        IM.onUi()
        // The filter control is shown only with internet access, and planogram visibility is
        // recomputed with it.
        binding?.toolsGrayContainer?.setVisibilityFilter(hasInternetAccess)
        refreshPlanogramVisibility()
    }

    /**
     * Any counter change rebinds the whole list, whatever the counts are.
     */
    override fun countChanged(view: ProductCounterView?, newCount: Double, oldCount: Double) {
        itemsAdapter.notifyDataSetChanged()
    }

    private fun refreshPlanogramVisibility() {
        // Shown only when the ViewModel allows it and NetUtil reports the device as online.
        UI.visible(binding?.planogramContainer, viewModel.isPlanogramVisible() && NetUtil.isOnline())
    }

    companion object {
        const val WARE_ID_ARG = "ware_id_arg"

        /**
         * A null wareId is still put in the bundle, but getString then returns null and no scroll
         * happens.
         */
        @JvmStatic
        fun newInstance(wareId: String? = null) =
            ChemistryShelfPage().apply {
                arguments = bundleOf(WARE_ID_ARG to wareId)
            }
    }

    private fun offerOnDemand() {
        // Uses the view lifecycle owner, so updates stop with the view.
        model.offerOnDemandViewState.observe(viewLifecycleOwner) {
            // The banner is visible unless isVisibleOnUiState() returns true, so a null state
            // leaves it visible.
            UI.visible(binding?.offerOnDemandView, it?.isVisibleOnUiState() != true)
            binding?.offerOnDemandView?.refreshState(it)
        }
    }

    /**
     * Tags this fragment as the ChemistryShelf special page.
     */
    override fun specialPage() = SpecialPage.ChemistryShelf
}
