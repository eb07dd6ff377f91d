/*
 * Shows a search screen in which the text field pushes each typed phrase into SearchViewModel. The
 * view model's observed phrase, loading flag and element list then decide what the RecyclerView
 * adapter shows and which empty-state views, filter bar, scanner button and basket view are
 * visible. Accepting a suggestion, pressing enter or tapping the "all categories" link hides or
 * clears state, hands the phrase to the view model and reports it. Event-bus registrations and
 * filter storage are paired between onResume and onPause. The bindings are nulled in
 * onDestroyView, so every view access goes through safe calls.
 */
package com.mivivik.library.Pages.SearchPage

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Core.search_filters.ShowOfferFilters
import com.mivivik.library.Core.search_filters.online.OnlineCategoryPimFilter
import com.mivivik.library.Core.search_filters.online.OnlineSortingFilter
import com.mivivik.library.Core.search_filters.standard.CategoryPimFilter
import com.mivivik.library.Core.search_filters.standard.SortingFilter
import com.mivivik.library.DataSources.models.rest.SuggesterResponse
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.CustomPositionItemDecoration
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.SearchFiltering.adapter.FilterBarActions
import com.mivivik.library.Utility.DefaultEnterListener
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.R
import com.mivivik.library.databinding.PageSearchBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.observeSticky
import com.mivivik.library.str
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event
import java.util.UUID

class SearchPage : BasePageFragment(), OnKeyboardSizeChanged, SyncCartFinishedEvent {
    var bindings: PageSearchBinding? = null
    /**
     * Scoped to this fragment and created on first access, so all observers and callbacks share
     * one instance.
     */
    val viewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }
    val adapter by lazy { SearchAdapter() }
    var itemDecoration: CustomPositionItemDecoration? = null
    /**
     * Last phrase passed to reportSearchPhrase; the elements observer compares against it so the
     * same phrase is not reported twice in a row.
     */
    private var previousPhrase: String? = null
    /**
     * Filled in onViewCreated from the "hash" argument, falling back to this fragment's hashCode
     * when the argument is absent.
     */
    private var hash: String? = null
    /**
     * Turns true the first time the input gains focus; the view model reads it through the
     * canStartSearching lambda set in onViewCreated.
     */
    private var startSearching = false
    private var previousCategory: String? = null
    /**
     * Read from params["source"]; when null, reporting falls back to OfferSource.SEARCH.
     */
    private var offerSource: OfferSource? = null


    companion object {

        /**
         * The no-argument overload passes a random UUID, so each page created that way gets a
         * distinct hash.
         */
        fun newInstance(hash: String) = SearchPage().addArgumentString("hash", hash) as SearchPage
        fun newInstance() = newInstance(UUID.randomUUID().toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateWithMenu(inflater, container, R.layout.page_search, true) as ViewGroup
        // The binding is built from the root's first child, so the page layout must sit at index 0
        // of the returned group.
        bindings = PageSearchBinding.bind(view.getChildAt(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hash = getArgumentString("hash", hashCode().toString())
        offerSource = params["source"] as OfferSource?
        if (params["previous_page"] == true) {
            adapter.offerSource = OfferSource.OFFER_SEARCH
        }

        adapter.itemBound = viewModel::itemBound
        // Shared by suggestion taps, the enter key and the "search all" link: the keyboard is
        // hidden, the view model accepts the phrase, then the phrase is reported with ret as its
        // category.
        adapter.acceptSuggestion = { phrase, ret ->
            Ui.hideSoftInput(bindings?.pageSearchSearchInput ?: view)
            viewModel.acceptSuggestion(phrase, ret)
            reportSearchPhrase(phrase, ret)
        }
        viewModel.canStartSearching = { startSearching }

        viewModel.phrase.observeSticky(viewLifecycleOwner) {
            val newPhrase = it ?: ""
            // The check matters because setText fires the text watcher, which writes the phrase
            // back to the view model; without it each update would echo and reset the cursor,
            // which is then placed after the new text.
            if (bindings?.pageSearchSearchInput?.text.toString() != newPhrase) {
                bindings?.pageSearchSearchInput?.setText(newPhrase)
                bindings?.pageSearchSearchInput?.setSelection(newPhrase.length, newPhrase.length)
            }
        }
        viewModel.isLoading.observeSticky(viewLifecycleOwner) {
            refreshBars()
            bindings?.dataProgressBar?.setVisibility(if (it == true) View.VISIBLE else View.GONE)
        }

        // The list mixes kinds (a "no_items" marker string, suggestion entries, offer models), and
        // its first element decides which state the page shows.
        viewModel.elements.observeSticky(viewLifecycleOwner) {
            refreshBars()
            val firstElement = it?.firstOrNull()
            // A list whose first element is an empty string counts as having no data, the same as
            // a null or empty list.
            val noDataToShow = firstElement == null || firstElement == ""

            // The cast here is unchecked, so viewModel.filters must be a ShowOfferFilters whenever
            // elements change.
            adapter.recommendation5 = viewModel.filters.let { it as ShowOfferFilters }.cRecommendation5()
            adapter.recommendation4 = viewModel.filters.let { it as ShowOfferFilters }.cRecommendation4()

            when {
                firstElement == "no_items" || noDataToShow -> adapter.setData(listOf())
                else -> adapter.setData(it)
            }

            // Divider positions come from the view model only when the list holds OffersModel
            // items; suggestions and markers get an empty position list.
            refreshRecyclerDividers(viewModel.currentWaresDrawnRecommendations(it).takeIf { firstElement is OffersModel } ?: listOf())
            // For example, with minLength 3, phrase "ab" and the list ["no_items"], isNoFound is
            // true, so noDataText is shown and the filter bar is hidden.
            val isNoFound = (firstElement == "no_items" || noDataToShow) && (viewModel.phrase.value?.length ?: 0) < viewModel.minLength

            val cat0Filter = viewModel.filters.allFilters.filterIsInstance<OnlineCategoryPimFilter>().firstOrNull()
            val cat1Filter = viewModel.filters.allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull()

            // A ["no_items"] list is not empty, so it never counts as an empty result; only a null
            // or empty list without isNoFound does.
            val emptyResult = !isNoFound && (it == null || it.isEmpty())
            // filters other than sorting and category
            val forFilter = viewModel.filters.allFilters.filter { !(it is OnlineSortingFilter || it is SortingFilter || it is OnlineCategoryPimFilter || it is CategoryPimFilter) }
            val nothing = forFilter.all { it.selection.selected?.isNotEmpty() != true }
            val anyFilter = forFilter.any { it.selection.selected?.isNotEmpty() == true }

            // The _d flags mean the category filter includes the default category; the _filter
            // flags mean it has any selection at all.
            val c2_d = cat0Filter?.selection?.contains(CategoryPimFilter.defaultCategory) == true
            val c2_filter = cat0Filter?.selection?.selected?.isNotEmpty() == true
            val c3_d = cat1Filter?.selection?.contains(CategoryPimFilter.defaultCategory) == true
            val c3_filter = cat1Filter?.selection?.selected?.isNotEmpty() == true
            // empty result with no filter narrowing it down
            val c1 = emptyResult && nothing && !(c2_filter && !c2_d) && (c3_d || !c3_filter)
            // empty result caused by selected filters
            val c4 = emptyResult && anyFilter
                    || (emptyResult && c2_filter && !c2_d)
                    || (emptyResult && c3_filter && !c3_d)

            bindings?.noDataText?.setVisibility(if (isNoFound) View.VISIBLE else View.GONE)
            bindings?.noElements?.setVisibility(if (c1) View.VISIBLE else View.GONE)
            refreshNoFoundContainer(c4)

            // An empty result keeps the bar visible so filters can still be changed; suggestions,
            // marker strings and too-short phrases hide it.
            val noBarVisibility = firstElement is SuggesterResponse.SuggestEntry || firstElement is String || isNoFound
            bindings?.searchBarView?.setBarVisibility(!noBarVisibility)
            bindings?.pageSearchNavigateToScanner?.setVisibility(if (isNoFound || emptyResult) View.VISIBLE else View.GONE)
            bindings?.basketViewOnSearch?.setVisibility(if ((!noDataToShow && !isNoFound && firstElement is ViewOffersModel) || (emptyResult)) View.VISIBLE else View.GONE)

            // reportSearchPhrase has already set previousPhrase when a suggestion is accepted, so
            // that phrase is not reported a second time when its results arrive.
            if (!noBarVisibility && viewModel.phrase.value != null && previousPhrase != viewModel.phrase.value) {
                reportSearchPhrase(viewModel.phrase.value ?: "")
            }
        }


        // Initial state before the first data arrives: both empty-state texts are hidden and the
        // scanner button is shown.
        bindings?.let {
            it.noDataText.setVisibility(View.GONE)
            it.noElements.setVisibility(View.GONE)
            it.pageSearchNavigateToScanner.setVisibility(View.VISIBLE)


            it.pageSearchRecyclerView.setLayoutManager(LinearLayoutManager(it.pageSearchRecyclerView.context))
            it.pageSearchRecyclerView.setAdapter(adapter)
            it.pageSearchRecyclerView.addOnScrollListener(HideSoftOnScroll(it.pageSearchRecyclerView.rootView))

            // Installs a decoration with no positions, so later refreshes always have one to
            // replace.
            refreshRecyclerDividers(listOf())

            it.pageSearchSearchInput.setOnKeyListener(DefaultEnterListener {
                // An empty input is ignored; non-empty text goes through the same path as a
                // suggestion tap, with a null ret.
                if (it.pageSearchSearchInput.text.length > 0) adapter.acceptSuggestion.invoke(it.pageSearchSearchInput.text.toString(), null)
            })
            it.pageSearchDeleteContentImage.setOnClickListener { restartSearch() }
            it.pageSearchNavigateToScanner.setOnClickListener { NavigationRequest.toPage(SpecialPage.BarcodeScanner).go() }
            it.pageSearchSearchInput.addTextChangedListener(object : PreConditions.TextWatcherAdapter() {
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(sequence, start, before, count)
                    // Every change, including the programmatic setText calls from the phrase
                    // observer and restartSearch, is written into viewModel.phrase.
                    viewModel.phrase.value = sequence.toString()
                    it.pageSearchDeleteContentImage.setVisibility(if (sequence != null && sequence.length <= 0) View.GONE else View.VISIBLE)
                }
            })
            it.pageSearchSearchInput.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    startSearching = true
                    if (bindings?.pageSearchSearchInput?.text?.isNotEmpty() == true) {
                        viewModel.showSuggestions()
                    } else {
                        viewModel.setElementsList(listOf("no_items"))
                    }
                }
            }
            // Each bar action uses a safe cast, so it does nothing when the filters are not a
            // ShowOfferFilters.
            it.searchBarView.setFilterActions(FilterBarActions(
                    { viewModel.filters.let { it as? ShowOfferFilters }?.showFilters() },
                    { viewModel.filters.let { it as? ShowOfferFilters }?.showSortFilters() },
                    { viewModel.filters.let { it as? ShowOfferFilters }?.showCategoryFilters() }
            ))
            it.goBackImage.setOnClickListener {
                NavigationRequest.goBack().go()
            }
        }
    }


    /**
     * The previous decoration is removed before the new one is added, so dividers never stack
     * across refreshes.
     */
    private fun refreshRecyclerDividers(currentPositionsDrawnRecommendations: List<Int>) {
        itemDecoration?.let {
            bindings?.pageSearchRecyclerView?.removeItemDecoration(it)
        }
        itemDecoration = CustomPositionItemDecoration(ColorDrawable(R.drawable.divider_gray), currentPositionsDrawnRecommendations)
        bindings?.pageSearchRecyclerView?.addItemDecoration(itemDecoration!!)
    }

    /**
     * Phrase and category are recorded before reporting so the elements observer can skip
     * duplicates; a null category is sent as an empty string.
     */
    private fun reportSearchPhrase(phrase: String, category: String? = null) {
        previousPhrase = phrase
        previousCategory = category

        Tools.reporter.reportSearchWholePhrase(phrase, offerSource ?: OfferSource.SEARCH, category.orEmpty())
    }

    private fun refreshNoFoundContainer(isVisible: Boolean) {
        bindings?.let { binding ->
            binding.noFoundContainer.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
            if (!isVisible) {
                return
            }

            binding.noFoundText.let {

                val noProductsFoundText = SpannableString(str(R.string.no_products_found_for_phrase, binding.pageSearchSearchInput.text))
                // Each span runs from the first to the last double quote of the formatted text,
                // both quotes included; for Nothing for "tv" the quotes sit at 12 and 15, giving
                // the range 12 to 16.
                var startNoProductsFound = noProductsFoundText.toString().indexOfFirst { it.toString() == "\"" }
                var endNoProductsFound = noProductsFoundText.toString().indexOfLast { it.toString() == "\"" }
                noProductsFoundText.setSpan(RelativeSizeSpan(1.1f), startNoProductsFound, endNoProductsFound + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                noProductsFoundText.setSpan(StyleSpan(Typeface.BOLD), startNoProductsFound, endNoProductsFound + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                it.setText(noProductsFoundText)
            }
            binding.noFoundSearch.let {
                val searchAllButtonText = SpannableString(str(R.string.search_products_in_all_categories, binding.pageSearchSearchInput.text))
                var startCategorySearch = searchAllButtonText.toString().indexOfFirst { it.toString() == "\"" }
                var endCategorySearch = searchAllButtonText.toString().indexOfLast { it.toString() == "\"" }

                searchAllButtonText.setSpan(RelativeSizeSpan(1.1f), startCategorySearch, endCategorySearch + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                searchAllButtonText.setSpan(StyleSpan(Typeface.BOLD), startCategorySearch, endCategorySearch + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Everything after the closing quote becomes a coloured link: start is one past
                // the last quote and end is the text length.
                val start = ++endCategorySearch
                val end = searchAllButtonText.toString().length

                searchAllButtonText.setSpan(ForegroundColorSpan(getColorInt(R.color.ek_base_color)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                searchAllButtonText.setSpan(object : SpanUtils.ClickableSpanNoUnderline() {
                    override fun onClick(widget: View) {
                        // The link clears every filter's selection and resubmits the current
                        // phrase through acceptSuggestion, so the search reruns without filters.
                        viewModel.filters.allFilters.forEach { filter -> filter.selection.clearSelection() }
                        adapter.acceptSuggestion(binding.pageSearchSearchInput.text.toString(), null)
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                it.setText(searchAllButtonText, TextView.BufferType.SPANNABLE)
                // Without LinkMovementMethod the clickable span would not receive taps.
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Clearing the text lets the watcher push an empty phrase to the view model, and the field
     * then gets focus and the keyboard.
     */
    private fun restartSearch() {
        bindings?.pageSearchSearchInput?.let { search ->
            search.setText(null)
            showSoftKeyboard(search)
        }
    }

    override fun onResume() {
        super.onResume()
        // An unfocused, empty input is refocused with the keyboard whenever the page resumes.
        if (bindings?.pageSearchSearchInput?.hasFocus() == false) {
            if (bindings?.pageSearchSearchInput?.text.isNullOrEmpty()) {
                restartSearch()
            }
        }
        refreshBars()
        // These three registrations mirror the unregistrations in onPause, and the stored filters
        // written on pause are applied again here.
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(AppInternetStateCheckListener::class.java, viewModel)
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        viewModel.applyStoredFilters()
    }

    private fun showSoftKeyboard(view: View) {
        // The keyboard is requested only when the view actually took focus.
        if (view.requestFocus()) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, viewModel)
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        viewModel.storeFilters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here; later callbacks reach only null through the safe calls and do
        // nothing.
        bindings = null
    }

    private fun refreshBars() {
        bindings?.searchBarView?.refresh(viewModel.filters)
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {

        when {
            // When the keyboard height falls below 50 dp while the input still has focus, the
            // keyboard is requested again.
            height < Screen.dpToPx(50f) -> bindings?.pageSearchSearchInput?.also { if (it.hasFocus()) showSoftKeyboard(it) }
        }
    }

    override fun onCartSyncFinished(success: Boolean) {
        Log.v("Cart", "onCartSyncFinished Search page")
        // A successful cart sync rebinds every row; a failed one leaves the list untouched.
        if (success)
            adapter.notifyDataSetChanged()
    }

    override fun specialPage(): SpecialPage = SpecialPage.SEARCH
}
