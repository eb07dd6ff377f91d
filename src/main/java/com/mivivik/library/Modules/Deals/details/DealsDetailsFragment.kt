/*
 * Shows one deal: its header (code, declaration dates, type, status, description), a searchable
 * and filterable list of positions, and running net and gross totals with unit counts. Data comes
 * from a per-fragment DealsDetailsViewModel seeded with the "id" argument, while an
 * activity-scoped OfferOnDemandViewModel can temporarily replace the list contents with its own
 * state. LiveData observers set up in onCreateView feed the adapter and header; count edits come
 * back through onCountUpdated and, for deals awaiting acceptance, go to the view model to be
 * saved. Totals are recomputed off the UI thread and published only if no newer recalculation has
 * started.
 */
package com.mivivik.library.Modules.Deals.details

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Events.PreferenceChangeListener
import com.mivivik.library.Modules.Deals.details.filter.DetailsFilterDialog
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar
import com.mivivik.library.Modules.Order.OrderBlockade
import com.mivivik.library.Pages.Settings.model.SelectorSetting
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Rest.model.deal.DealPosition2
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import java.util.Date
import java.util.Locale

class DealsDetailsFragment : BasePageFragment(), PreferenceChangeListener {

    /**
     * Shared with the activity, so the offer-on-demand cover state outlives this fragment; while
     * it is visible, the list observers leave the adapter's data alone.
     */
    private val model: OfferOnDemandViewModel by activityViewModels()
    private val viewModel: DealsDetailsViewModel by lazy {
        ViewModelProvider(this)[DealsDetailsViewModel::class.java]
    }

    private var topbar: TopBar? = null
    private var bottomPart: View? = null
    private var adapter: DealsDetailsAdapter? = null
    private lateinit var recycler: RecyclerView
    private var code: TextView? = null
    private var decSince: TextView? = null
    private var decTill: TextView? = null
    private var type: TextView? = null
    private var status: TextView? = null
    private var desc: TextView? = null
    private var promotionId: String? = null
    private var value: TextView? = null
    private var valueBrutto: TextView? = null
    private var bruttoLabel: TextView? = null
    private var searchBar: RelativeLayout? = null
    private var query: EditText? = null
    private var dealsCount: TextView? = null
    private var valueLabel: TextView? = null
    private var autoDataSave: View? = null
    var fadeInOut: Animation? = null
    private var dealsDetailsProgressBar: View? = null
    private var dealDescriptionFolded = true
    /**
     * Per-position counts keyed by uniqueId; passed to the adapter and read by getDealCount before
     * falling back to the ordered amount.
     */
    private var countMap: MutableMap<String, Double> = mutableMapOf()
    /**
     * Incremented by every refreshPriceValue call; a background result is shown only if its
     * captured generation still matches, so older calculations cannot overwrite newer totals.
     */
    private var priceGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing "id" falls back to an empty string; the value is pushed to the view model
            // before fetchInitData runs in onCreateView.
            promotionId = requireArguments().getString("id", "")
            viewModel.promotionId.value = promotionId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mView = inflateWithMenu(inflater, container, R.layout.page_deal_details, true) as ViewGroup

        findViews(mView)
        setupSearchField()
        setupTopBar(mView)
        // Hidden until the first refresh makes it visible, so totals are not shown before any
        // positions arrive.
        bottomPart?.visibility = View.GONE

        // Observers are bound to viewLifecycleOwner and deliver only once the view lifecycle
        // starts, after onCreateView returns, so the adapter created below already exists when
        // they fire.
        observeData()
        // The adapter is still null here, so this call attaches nothing; the second setupRecycler
        // call below binds the adapter and its callbacks.
        setupRecycler()

        adapter = DealsDetailsAdapter(countMap, false)
        viewModel.fetchInitData()
        setupRecycler()

        offerOnDemand()
        return mView
    }

    private fun observeData() {
        viewModel.dealsHeader.observe(viewLifecycleOwner) { dealHeader ->
            if (dealHeader == null) return@observe
            refreshHeader(dealHeader)
            // Any status other than TO_ACCEPT marks the adapter as declared; only TO_ACCEPT deals
            // have count edits sent on by onCountUpdated.
            adapter?.isDeclared = dealHeader.status != TO_ACCEPT
            if (!model.isViewOnDemandVisible()) {
                // Clears the list before refresh repopulates it, skipped while the offer-on-demand
                // cover owns the adapter.
                adapter?.setData(listOf())
            }
            refresh()
        }

        viewModel.dealPosition.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A new position list drops the adapter's stored counts so totals fall back to each
            // position's orderedAmount.
            adapter?.countMap?.clear()
            refresh()
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            UI.visible(dealsDetailsProgressBar, it)
        }

        viewModel.filter.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // One-shot flag: the next filter emission is consumed without a server reload and the
            // flag resets, so only that single update is skipped.
            if (viewModel.ignoreFilterUpdate) {
                viewModel.ignoreFilterUpdate = false
                Log.e("DEAL ", "ignore filer update")
                return@observe
            }
            viewModel.refreshProductListFromServer()
        }

        viewModel.errorInfo?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            InfoDialog.show(it)
            // Posting null after showing keeps the same error from reopening when the observer is
            // reattached; the null guard above ignores it.
            viewModel.errorInfo.postValue(null)
        }

        viewModel.saveDealResult?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Totals are recomputed on both outcomes; success plays the bounce and auto-save
            // animations, failure shows a generic error dialog.
            refreshPriceValue()
            if (it) {
                runAnimations()
            } else {
                InfoDialog.show(R.string.error, R.string.error_occurred)
            }
            viewModel.saveDealResult.postValue(null)
        }
    }

    private fun refresh() {
        viewModel.dealPosition.value?.let {
            // An empty list is replaced by a single item holding the current search phrase (""
            // without a filter), so the adapter gets one element instead of none.
            if (it.isNotEmpty()) {
                if (!model.isViewOnDemandVisible())
                    adapter?.setData(it)
            } else {
                if (!model.isViewOnDemandVisible()) {
                    val query = viewModel.filter?.value?.searchPhrase ?: ""
                    adapter?.setData(listOf(query))
                }
            }
        }

        adapter?.notifyDataSetChanged()
        bottomPart?.visibility = View.VISIBLE
        refreshPriceValue()
        // Reinstalled on every refresh; the fold state lives in dealDescriptionFolded, so toggling
        // continues across refreshes.
        setListeners()
    }

    private fun setupRecycler() {
        recycler.layoutManager = LinearLayoutManager(Tools.getContext())
        recycler.adapter = adapter
        adapter?.onUpdateListener = this::onCountUpdated
        // Shows the deal_exceeded message whenever the adapter reports a count above its maximum.
        adapter?.setOnMaxExceededCallback_2 {
            InfoDialog.show(IM.resources().getString(R.string.deal_exceeded))
        }
    }

    private fun findViews(mView: View) {
        bottomPart = mView.findViewById(R.id.deals_details_value_layout)
        recycler = mView.findViewById(R.id.deals_details_recycler)
        code = mView.findViewById(R.id.deals_details_set_code)
        decSince = mView.findViewById(R.id.deals_details_set_dec_since)
        decTill = mView.findViewById(R.id.deals_details_set_dec_till)
        type = mView.findViewById(R.id.deals_details_set_type)
        status = mView.findViewById(R.id.deals_details_set_status)
        desc = mView.findViewById(R.id.deals_details_desc_set)
        topbar = mView.findViewById(R.id.top_bar_deal_details)
        value = mView.findViewById(R.id.deals_details_set_value)
        valueBrutto = mView.findViewById(R.id.deals_details_set_value_brutto)
        bruttoLabel = mView.findViewById(R.id.deals_details_value_brutto)
        searchBar = mView.findViewById(R.id.deals_search_bar)
        query = mView.findViewById(R.id.deals_query_text)
        dealsCount = mView.findViewById(R.id.deals_details_count)
        valueLabel = mView.findViewById(R.id.deals_details_value)
        autoDataSave = mView.findViewById(R.id.deals_auto_data_save)
        dealsDetailsProgressBar = mView.findViewById(R.id.deals_details_progress_bar)
    }

    private fun setupSearchField() {
        query?.addTextChangedListener(object : PreConditions.TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke forwards the full current text to the view model's filter.
                onQueryChanged(s.toString())
            }
        })

        query?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                UI.hideSoftInput(query!!)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun setupTopBar(mView: ViewGroup) {
        mView.findViewById<View>(R.id.top_bar_search).setOnClickListener {
            // Search mode swaps the top bar for the search bar and opens the keyboard; the back
            // button restores the top bar without clearing the query.
            topbar?.visibility = View.GONE
            searchBar?.visibility = View.VISIBLE
            query?.requestFocus()
            UI.showSoftInput(query)
        }
        mView.findViewById<View>(R.id.deal_search_back).setOnClickListener {
            topbar?.visibility = View.VISIBLE
            searchBar?.visibility = View.GONE
        }

        mView.findViewById<View>(R.id.deal_search_filter).setOnClickListener {
            DetailsFilterDialog().show(childFragmentManager, "detailsFilterDialog")
        }

        mView.findViewById<View>(R.id.top_bar_filter).setOnClickListener {
            DetailsFilterDialog().show(childFragmentManager, "detailsFilterDialog")
        }
    }

    private fun onCountUpdated(deal: DealPosition2, newCount: Double) {
        // When the order blockade dialog is shown, the edit goes no further: no total refresh and
        // no declaration is sent.
        if (OrderBlockade.showOrderBlockadeDialog()) {
            return
        }
        refreshPriceValue()

        val status = viewModel.dealsHeader?.value?.status
        // Only deals in TO_ACCEPT status send the changed count to the view model.
        if (status == TO_ACCEPT) {
            createAndSendDeclarations(deal, newCount)
        }
    }

    private fun setListeners() {
        desc?.setOnClickListener {
            // Toggles between the full description and a two-line view ending in an ellipsis.
            if (dealDescriptionFolded) {
                desc?.ellipsize = null
                desc?.maxLines = Int.MAX_VALUE
                dealDescriptionFolded = false
            } else {
                desc?.ellipsize = TextUtils.TruncateAt.END
                desc?.maxLines = 2
                dealDescriptionFolded = true
            }
        }
    }

    private fun refreshHeader(dealInfo: DealHeader) {
        code?.text = Tools.deleteLeadingZeroes(dealInfo.promotionId)
        // Dates are optional; when one is null the field keeps whatever text it already had.
        dealInfo.declarationFrom?.let {
            decSince?.text = AppConfig.Server.DATE_DOT_HOURS.format(Date(it))
        }
        dealInfo.declarationTo?.let {
            decTill?.text = AppConfig.Server.DATE_DOT_HOURS.format(Date(it))
        }
        type?.text = dealInfo.type
        status?.text = dealInfo.statusName
        desc?.visibility = if (dealInfo.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        desc?.text = dealInfo.description
        topbar?.setName(dealInfo.name)
        refreshPriceValue()

        val colorDefault = IM.context().resources.getColor(R.color.ek_base_color)
        val colorTo = IM.context().resources.getColor(R.color.ek_additional_color)
        val colorConfirmed = IM.context().resources.getColor(R.color.ek_text_color)

        // SENDED uses the base colour, TO_ACCEPT the additional colour, and every other status the
        // plain text colour.
        when (dealInfo.status) {
            SENDED -> setDetailsColor(colorDefault)
            TO_ACCEPT -> setDetailsColor(colorTo)
            else -> setDetailsColor(colorConfirmed)
        }
    }

    private fun setDetailsColor(color: Int) {
        decTill?.setTextColor(color)
        decSince?.setTextColor(color)
        type?.setTextColor(color)
        status?.setTextColor(color)
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so preference changes refresh totals only when the page
        // is in the foreground.
        Event.Bus.register(PreferenceChangeListener::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(PreferenceChangeListener::class.java, this)
        // Assumes the query field was found in findViews; the keyboard is hidden on every pause.
        UI.hideSoftInput(query!!)
        Tools.getReporter().onPagePauseReportEcommerceEvents()
    }

    fun onQueryChanged(text: String) {
        viewModel.applySearchPhraseToFilter(text)
    }

    override fun onPreferenceChanged(selectorSetting: SelectorSetting) {
        refreshPriceValue()
    }

    //================================================================================
    // Deal declarations
    //================================================================================

    private fun createAndSendDeclarations(deal: DealPosition2, newCount: Double) {
        viewModel.updateDealCount(deal, newCount)
    }

    //================================================================================
    // Utils
    //================================================================================

    private fun refreshPriceValue() {
        if (adapter == null) return

        // Counts are read on the UI thread, totals are computed off it. Only the final text
        // assignment runs on the UI thread.
        val generation = ++priceGeneration
        // Deals and their counts are snapshotted here so the background task works on fixed lists
        // rather than on a map the adapter may keep changing.
        val deals = viewModel.dealPosition?.value ?: emptyList()
        val counts = deals.map { getDealCount(it) }
        IM.onBg().execute {
            var price = 0.0
            var priceBrutto = 0.0
            var countWeight = 0.0
            var countStk = 0
            var countOpak = 0
            var listOfUnits = listOf<String>()

            deals.forEachIndexed { index, dealPosition ->
                val count = counts[index]
                val priceNetto = (dealPosition.price ?: 0.0) * count
                // A missing price counts as 0.0 and a missing VAT as 0, so such positions add
                // nothing to the net total.
                val priceWithTax = Tools.computeBruttoPrice(dealPosition.price ?: 0.0, dealPosition.vat ?: 0, count)

                price += priceNetto
                priceBrutto += priceWithTax

                // KG is summed as a decimal, while SZT and OPA are truncated per position (2.7 SZT
                // adds 2); other units affect the prices but no tally.
                when (dealPosition.unit) {
                    "KG" -> countWeight += count
                    "SZT" -> countStk += count.toInt()
                    "OPA" -> countOpak += count.toInt()
                }

                // Every position adds its unit name, including units outside the three known ones.
                listOfUnits = listOfUnits + dealPosition.unit.toString()
            }

            Log.w("Deal", "New deal price $priceBrutto")

            // If every unit is the same known unit, that unit wins; otherwise the first present of
            // SZT, KG, OPA is chosen, and SZT is the default, including for an empty list.
            val mainUnit = when {
                listOfUnits.isNotEmpty() && listOfUnits.filter { it == "KG" }.size == listOfUnits.size -> "KG"
                listOfUnits.isNotEmpty() && listOfUnits.filter { it == "OPA" }.size == listOfUnits.size -> "OPA"
                listOfUnits.isNotEmpty() && listOfUnits.filter { it == "SZT" }.size == listOfUnits.size -> "SZT"

                listOfUnits.contains("SZT") -> "SZT"
                listOfUnits.contains("KG") -> "KG"
                listOfUnits.contains("OPA") -> "OPA"

                else -> "SZT"
            }

            // True only when all three tallies are zero; then a single zero entry for mainUnit is
            // shown. With no positions it gives one SZT entry with 0.
            val isOnlyOneUnit = (countStk == 0 && countWeight == 0.0 && countOpak == 0)

            val toAdd = mutableListOf<String>()
            // Otherwise each non-zero tally gets its own entry, e.g. 3 SZT plus 1.5 KG yields an
            // SZT entry and a KG entry, joined by deal_separator.
            if ( ((isOnlyOneUnit && mainUnit == "SZT") || countStk != 0 )) {
                toAdd += IM.resources().getString(R.string.deal_szt, countStk)
            }
            if ( ((isOnlyOneUnit && mainUnit == "KG") || (countWeight != 0.0 ))) {
                // Every dot in the formatted KG string becomes a comma, so 1.5 is shown as 1,5.
                toAdd += IM.resources().getString(R.string.deal_kg, countWeight).replace(".",",")
            }

            if ( ((isOnlyOneUnit && mainUnit == "OPA") || (countOpak != 0 ))) {
                toAdd += IM.resources().getString(R.string.deal_opak, countOpak)
            }

            val countString = TextUtils.join(IM.resources().getString(R.string.deal_separator), toAdd)

            IM.onUi().execute {
                // Example: calls with generations 1 and 2 both start; if 1 finishes after 2 began,
                // 1 != 2 and its result is dropped.
                if (generation != priceGeneration) return@execute
                // Both totals use two decimals with the device's default locale followed by the
                // złoty sign.
                value!!.text = String.format(Locale.getDefault(), "%.2f zł", price)
                valueBrutto?.text = String.format(Locale.getDefault(), "%.2f zł", priceBrutto)
                dealsCount!!.text = countString
            }
        }
    }

    private fun runAnimations() {
        runBounceAnimation()
        runAutoSaveAnimation()
    }

    private fun runBounceAnimation() {
        val bounceAnimation = AnimationUtils.loadAnimation(Tools.getContext(), R.anim.bounce_deal_animation)
        dealsCount?.startAnimation(bounceAnimation)
        value?.startAnimation(bounceAnimation)
        valueBrutto?.startAnimation(bounceAnimation)
        bruttoLabel?.startAnimation(bounceAnimation)
        valueLabel?.startAnimation(bounceAnimation)
    }

    private fun runAutoSaveAnimation() {
        // While a fade is still running, a new save result does not restart it.
        if (fadeInOut != null && !fadeInOut!!.hasEnded()) {
            return
        }

        fadeInOut = AnimationUtils.loadAnimation(Tools.getContext(), R.anim.fade_deal_animation)
        fadeInOut?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The auto-save indicator is visible only for the duration of the fade animation.
                UI.visible(autoDataSave, true)
            }

            override fun onAnimationEnd(animation: Animation) {
                UI.visible(autoDataSave, false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        autoDataSave?.startAnimation(fadeInOut)
    }

    private fun getDealCount(p: DealPosition2): Double {
        val newValue = countMap[p.uniqueId ?: ""]
        val oldTotal = p.orderedAmount
        // Order of precedence: locally edited count, then the server's orderedAmount, then 0.0. A
        // position without uniqueId is looked up under "".
        return newValue ?: oldTotal ?: 0.0
    }

    private fun offerOnDemand() {
        model.offerOnDemandViewState.observe(viewLifecycleOwner) { state ->
            if (state?.isVisibleOnUiState() == true) {
                // While the cover is visible the adapter shows only the cover state as its single
                // item.
                adapter?.setData(listOf(state))
            } else viewModel.dealPosition.value?.let {
                // Restores the position list that was skipped while the cover was shown.
                adapter?.setData(if (it.isNotEmpty()) it else listOf(viewModel.filter?.value?.searchPhrase ?: ""))
            }
        }
    }

    companion object {

        /**
         * Status codes compared against DealHeader.status for colouring and for deciding whether
         * count edits are sent.
         */
        const val SENDED = "W"
        const val TO_ACCEPT = "ZD"

        @JvmStatic
        fun newInstance(id: String?): DealsDetailsFragment {
            val args = Bundle()
            // Stored under "id", which onCreate reads back into promotionId.
            args.putString("id", id)
            val f = DealsDetailsFragment()
            f.arguments = args
            return f
        }
    }
}
