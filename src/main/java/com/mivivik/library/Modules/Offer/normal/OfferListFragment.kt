/*
 * Shows a list of offers in a RecyclerView and keeps it in step with filters, cart syncs and
 * several data refreshes. onCreateView reads the fragment params into OfferAdditionalParams,
 * builds the view model from them, then sets up the recycler, adapter, filter bar and
 * offer-on-demand view. onViewCreated observes the view model's loading flag and element list, and
 * each new list goes into the adapter, the empty-state text and the divider decoration. onResume
 * registers for cart sync events and runs a chain of refreshes before redrawing. onPause
 * unregisters, saves the scroll state and filters, and loadModule and the next onResume restore
 * them.
 */
package com.mivivik.library.Modules.Offer.normal

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivivik.library.R
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.search_filters.ShowOfferFilters
import com.mivivik.library.DataSources.models.stored.BaseViewOffersModel
import com.mivivik.library.DataSources.utils.BlockedOfferHelper
import com.mivivik.library.DataSources.utils.BulletinPartnerHelper
import com.mivivik.library.DataSources.utils.OfferUtilsProgress
import com.mivivik.library.observeSticky
import com.mivivik.library.Modules.Offer.LastOrderRepository
import com.mivivik.library.Modules.Offer.OfferListViewModelFactory
import com.mivivik.library.Modules.Offer.OfferModule
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.Pages.SearchFiltering.adapter.FilterBarActions
import com.mivivik.library.Pages.Stopper.StopperManager
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.Utility.custom_views.HideKeyboardWhenGivenFocusForTooLong
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.ModuleOfferBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

/**
 * Implements SyncCartFinishedEvent so it can get cart sync callbacks from the event bus, but only
 * while registered between onResume and onPause.
 */
class OfferListFragment : BaseModuleFragment<OfferModule>(),
    SyncCartFinishedEvent {

    private var _binding: ModuleOfferBinding? = null
    var adapter: OfferAdapter<BaseViewOffersModel>? = null
    private var model: OfferOnDemandViewModel? = null

    /**
     * Throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    var isFavourites: Boolean = false
    var whiteList: java.util.ArrayList<String>? = null

    private lateinit var viewModel: OfferListFragmentViewModel
    /**
     * Stays false through the first onResume, so stored filters are reapplied only on later
     * resumes.
     */
    var wasLoadedBefore = false
    var itemDecoration: CustomPositionItemDecoration? = null

    /**
     * Layout manager state saved in onPause and handed back to the layout manager in loadModule.
     */
    var scroll: Parcelable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModuleOfferBinding.inflate(inflater, container, false)

        // Must run before the search bar visibility check below, because getParams is what sets
        // isFavourites and whiteList.
        val additionalParams = getParams()
        viewModel = ViewModelProvider(
            this,
            OfferListViewModelFactory(this, additionalParams)
        )[OfferListFragmentViewModel::class.java]

        setupRecyclerAndAdapter()
        setupFilterBar()

        // The bar is shown only for non-favourite lists with no whitelist; a whiteList of one id
        // hides it.
        binding.searchBarView.setBarVisibility(isFavourites.not() && whiteList.isNullOrEmpty())

        offerOnDemand()

        CreditLimitManager.refreshCreditLimitBlockade()
        StopperManager.showDialogAIfNeeded()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeProducts()
    }

    /**
     * Each value is read from params by key and cast, giving null where the key holds nothing.
     */
    private fun getParams(): OfferAdditionalParams {
        val source = params.get("offer_template_id") as String?
        val bulletinId = params.get("bulletin_id") as Int?
        isFavourites = module?.isTemplateOneOf(OfferModule.FAVOURITES) ?: false
        whiteList = params.get(java.util.ArrayList::class.java, "whiteList") as java.util.ArrayList<String>?
        val listWhiteListBulletin = params.get(java.util.ArrayList::class.java, "whiteListBulletin") as java.util.ArrayList<String>?
        return OfferAdditionalParams(isFavourites, whiteList, BulletinParams(listWhiteListBulletin, bulletinId), source)
    }

    private fun observeProducts() {
        viewModel.isLoading.observeSticky(viewLifecycleOwner) {
            refreshBars()
        }
        viewModel.elements.observeSticky(viewLifecycleOwner) {
            // A null list is ignored; an empty one still clears the adapter below.
            it ?: return@observeSticky
            refreshBars()
            // The recommendation flags are set only in REGULAR mode, where filters is cast
            // straight to ShowOfferFilters.
            if (viewModel.mode == OffersListMode.REGULAR) {
                adapter?.setRecommendation5((viewModel.filters as ShowOfferFilters).cRecommendation5())
                adapter?.setRecommendation4((viewModel.filters as ShowOfferFilters).cRecommendation4())
            }

            if (it.isEmpty()) {
                adapter?.setData(emptyList())
            } else {
                adapter?.setData(it as List<BaseViewOffersModel>)
            }

            // Runs after setData so that itemCount already reflects the new list when choosing the
            // empty state.
            refresh()
            // Dividers are rebuilt at the positions where the view model reports drawn
            // recommendations.
            refreshRecyclerDividers(viewModel.currentWaresDrawnRecommendations(it))
        }
    }

    private fun refreshRecyclerDividers(currentPositionsDrawnRecommendations: List<Int>) {
        // The old decoration is removed first; otherwise each refresh would add another set of
        // dividers.
        itemDecoration?.let { binding.offerRecycler.removeItemDecoration(it) }
        itemDecoration = CustomPositionItemDecoration(
            binding.offerRecycler.context.getDrawable(R.drawable.divider_gray)!!,
            currentPositionsDrawnRecommendations
        )
        binding.offerRecycler.addItemDecoration(itemDecoration!!)
    }

    private fun refreshBars() {
        binding.searchBarView.refresh(viewModel.filters)
    }

    private fun setupFilterBar() {
        // The three actions open the general, sort and category filters; with as?, a filters
        // object of another type makes them do nothing.
        binding.searchBarView.setFilterActions(FilterBarActions(
            {
                (viewModel.filters as? ShowOfferFilters)?.showFilters()
            },
            {
                (viewModel.filters as? ShowOfferFilters)?.showSortFilters()
            },
            {
                (viewModel.filters as? ShowOfferFilters)?.showCategoryFilters()
            }
        ))
    }

    private fun setupRecyclerAndAdapter() {
        val progress = OfferUtilsProgress()
        adapter = OfferAdapter(this, module, progress)

        binding.offerRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            onFocusChangeListener = HideKeyboardWhenGivenFocusForTooLong()
            addOnScrollListener(HideSoftOnScroll(binding.root))
        }

        // Adds an empty decoration up front so there is always one for refreshRecyclerDividers to
        // remove.
        refreshRecyclerDividers(mutableListOf())

        // Only the FAIR_DAY_HITS source is passed to the adapter here; the favourites source is
        // set later in refresh.
        val offerSource= params?.let { it["source"] as? OfferSource }
        if(offerSource == OfferSource.FAIR_DAY_HITS){
            adapter?.setSource(offerSource)
        }

        adapter?.initWithRecycler(binding.offerRecycler)
        binding.offerRecycler.adapter = adapter

        progress.showProgress = ::showProgressBar
    }

    override fun onResume() {
        super.onResume()

        // Paired with the unregister in onPause, so cart sync callbacks arrive only while the
        // fragment is resumed.
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        fetchModuleData(true)
        showProgressBar(true)

        // Each refresh starts inside the previous one's callback, so blocked offers, last order,
        // bulletin partner and day hits load in that order. Only after the last one does the
        // adapter redraw on the UI thread and the progress bar hide.
        BlockedOfferHelper().getAndRefreshBlockedOffers {
            LastOrderRepository().refreshLastOrder {
                BulletinPartnerHelper.getAndRefreshBulletinPartner {
                    DayHitsRepository.refreshHits {
                        IM.onUi().execute {
                            refreshAdapter()
                        }
                        showProgressBar(false)
                    }
                }
            }
        }

        refreshBars()

        // On a return to the fragment, REGULAR and WHITE_LIST_BULLETIN lists reapply the filters
        // saved in onPause and trigger offlineFilters, while favourites only trigger
        // favouritesFilters.
        if (wasLoadedBefore && (viewModel.mode == OffersListMode.REGULAR || viewModel.mode == OffersListMode.WHITE_LIST_BULLETIN)) {
            viewModel.applyStoredFilters()
            viewModel.offlineFilters.onChanged()
        } else if (wasLoadedBefore && isFavourites) {
            viewModel.favouritesFilters.onChanged()
        }

        wasLoadedBefore = true
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        // Captured before leaving so that loadModule can put the list back at the same scroll
        // position.
        scroll = binding.offerRecycler.layoutManager?.onSaveInstanceState()
        Tools.getReporter().onPagePauseReportEcommerceEvents()
        // Counterpart of applyStoredFilters in onResume.
        viewModel.storeFilters()
    }

    override fun loadModule(module: OfferModule?, loadEx: Exception?) {
        refreshAdapter()
        scroll?.let {
            binding.offerRecycler.layoutManager?.onRestoreInstanceState(it)
        }
    }

    private fun refresh() {

        if (module?.isTemplateOneOf(OfferModule.FAVOURITES) == true) {
            adapter?.setSource(OfferSource.FAVOURITES)
        }
        // With no items, favourites and template 31301 each show their own message; for any other
        // template the visibility is left as it was.
        if (adapter?.itemCount == 0) {
            if (module!!.isTemplateOneOf(OfferModule.FAVOURITES)) {
                setNoItemsTextVisibility(true)
                binding.offerNoItems.setText(R.string.module_offer_no_favourite_products)
            } else if (module!!.isTemplateOneOf(31301)) {
                setNoItemsTextVisibility(true)
                binding.offerNoItems.setText(R.string.no_data_to_display)
            }
        } else {
            setNoItemsTextVisibility(false)
        }
    }

    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * The recycler and the empty text are toggled opposite to each other, so only one of them is
     * visible.
     */
    private fun setNoItemsTextVisibility(visible: Boolean) {
        UI.visible(binding.offerRecycler, !visible)
        UI.visible(binding.offerNoItems, visible)
    }

    /**
     * The change is posted to the UI thread, so background refresh callbacks can call this too.
     */
    fun showProgressBar(show: kotlin.Boolean) {
        IM.onUi().execute { Ui.visible(binding.progressBar, show) }
    }

    override fun onCartSyncFinished(success: Boolean) {
        Log.v("Cart", "onCartSyncFinishedoffer list")
        refreshAdapter()
    }

    private fun offerOnDemand() {
        // Scoped to the activity, so this view model instance is shared with other fragments of
        // the same activity.
        model = ViewModelProvider(requireActivity())
            .get(OfferOnDemandViewModel::class.java)

        model?.fetchOfferStatus()
        model?.offerOnDemandViewState?.observe(viewLifecycleOwner) {
            it?.let {
                // States not meant to show on the UI are skipped, and _binding? skips the update
                // once the binding is null.
                if (!it.isVisibleOnUiState()) return@let

                _binding?.offerOnDemandView?.refreshState(it)
            }
        }
    }
}
