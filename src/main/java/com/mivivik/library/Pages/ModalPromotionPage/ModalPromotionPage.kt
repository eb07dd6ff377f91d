/*
 * Shows one product offer with its promotion boxes (coupons, deluxe/gratis items, other
 * promotions) in a modal page. In onViewCreated the arguments select the ware, the fair flag and
 * the rel value, and the offer is loaded from the local database. onResume asks the view model for
 * the boxes; they come back through LiveData, are filtered, and are handed to the adapter. The
 * check and updateCouponBox observers then patch single boxes in place. Between onResume and
 * onPause the page listens on Event.Bus for cart events, and it refreshes coupons and the deluxe
 * check only when cart totals differ from the startCartValue snapshot.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.rest.modalPromotion.ModalPromotion
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.NavigationBar.NavBarUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemandViewState
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageModalPromotionBinding
import com.mivivik.library.R
import com.mivivik.library.getStr
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Implements both listener interfaces so Event.Bus can deliver cart-sync and small-cart callbacks,
 * but only while the page is resumed.
 */
class ModalPromotionPage : BasePageFragment(), SyncCartFinishedEvent, RefreshSmallCartListener {
    private val viewModel by lazy { ViewModelProvider(this).get(ModalPromotionPageViewModel::class.java) }

    private val adapter by lazy { ModalPromotionAdapter() }
    /**
     * Null before onCreateView and after onDestroyView, which is why every access goes through ?.
     */
    private var binding: PageModalPromotionBinding? = null

    private var isFair: Boolean = false
    private var wareId: String? = null

    /**
     * Replaced from REL_ARG only when the argument matches an enum value; an unknown string keeps
     * NORMAL.
     */
    private var rel: ModalPromotionRel = ModalPromotionRel.NORMAL

    /**
     * Baseline totals for cartChanged. It is written from a background thread in onViewCreated and
     * from updateProduct after a detected change.
     */
    private var startCartValue: CartValue? = null

    private var offer: OffersModel? = null

    /**
     * Null when there is no offer or when the offer is not an OffersExtra, so callers fall back to
     * "" for product kind and to not day-hit.
     */
    private fun getOfferExtra(): OffersExtra? {
        return offer as? OffersExtra
    }

    private var model: OfferOnDemandViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is made from child 0 of the view that inflateWithMenu returns, so the page
        // layout must be that first child.
        return inflateWithMenu(inflater, container, R.layout.page_modal_promotion, true).also { view ->
            (view as ViewGroup).getChildAt(0).let {
                binding = PageModalPromotionBinding.bind(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavBarUtils.on(this).setBottomBarWithFallback1003().commit()

        // Bundle gives "" when the key is missing or stored null, and wareId stays null only when
        // there are no arguments.
        wareId = arguments?.getString(WARE_ID_ARG, "")

        arguments?.let { isFair = it.getBoolean(IS_FAIR_ARG, false) }
        arguments?.getString(REL_ARG, ModalPromotionRel.NORMAL.value)?.let { relArg ->
            rel = ModalPromotionRel.values().firstOrNull { it.value == relArg }
                    ?: ModalPromotionRel.NORMAL
        }
        adapter.offerSource = arguments?.getSerializable("source") as? OfferSource
        // Must run before the adapter setup below, which reads product kind and netto price from
        // the offer.
        offer = this.getOffer()

        viewModel.isFair = isFair
        adapter.isFair = isFair
        adapter.productKind = getOfferExtra()?.extSinglePromotionType ?: ""
        adapter.productPriceNetto = offer?.nettoPrice

        adapter.adapterActivatedCallback = {
            updateProduct(forceRefreshDeluxeCheck = true)
        }

        binding?.apply {
            topNavBar.setFair(isFair)

            // Without an offer the recycler view gets no adapter, so later box updates fill
            // adapter.items but nothing is shown.
            if (offer != null) {
                modalProductView.apply {
                    setIsFair(isFair)
                    // Changing the product count refreshes both the deluxe check and the coupons
                    // for this ware ("" when wareId is null).
                    onCountChange = {
                        viewModel.refreshDeluxeCheck()
                        viewModel.refreshCoupons(offer?.wareId ?: "")
                    }
                    offer?.let { bind(it) }
                }

                recyclerView.let {
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = adapter
                    it.addOnScrollListener(HideSoftOnScroll(it.rootView))
                }
            } else {
                noData.visibility = View.VISIBLE
            }
        }

        // Until this read finishes, startCartValue is null, so the first small-cart refresh with
        // non-null totals counts as a change.
        IM.onBg().execute {
            startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
        }

        viewModel.progress.observe(viewLifecycleOwner) { binding?.dataProgressBar?.isVisible = it }
        // Boxes whose items are null or empty are dropped before anything else.
        viewModel.modalPromotionBoxes.observe(viewLifecycleOwner) {
            it
                    .filter { value -> value.items.isNullOrEmpty().not() }
                    .let { boxes ->
                        if (boxes.isNotEmpty()) {
                            var boxesPost = boxes
                            // Any exception inside is swallowed. If the map below throws, for
                            // example on the ModalPromotion cast, boxesPost stays the unfiltered
                            // boxes and the gratis check is skipped.
                            runCatching {
                                // For a day-hit offer whose first box is the other-promotions box,
                                // the promotion whose promotionId equals hitPromotionId is removed
                                // from that box, and boxes left empty are dropped.
                                if (getOfferExtra()?.isDayHit == true && boxes.firstOrNull()?.title == getStr(R.string.modal_promotion_other_promotion_box_title)) {
                                    boxesPost = boxes
                                            .map { box ->
                                                return@map box.copy().let {
                                                    if (it.title == getStr(R.string.modal_promotion_other_promotion_box_title)) {
                                                        if ((it.items?.size ?: 0) >= 1) {
                                                            val offerHit = getOfferExtra()?.hitPromotionId.orEmpty()
                                                            return@let it.copy(items = it.items?.filter { (it as ModalPromotion).promotionId != offerHit })
                                                        }
                                                    }

                                                    return@let it
                                                }
                                            }
                                            .filter { it.items.isNullOrEmpty().not() }
                                }

                                // A box titled as the gratis box switches the product counter into
                                // deluxe-item mode.
                                boxesPost.firstOrNull { it.title == getStr(R.string.modal_promotion_gratis_box_title) }
                                        ?.let { binding?.modalProductView?.setDeluxeItemForProductCounter() }
                            }

                            adapter.items = boxesPost

                            binding?.noData?.isVisible = false
                            // boxesPost can end up empty after the day-hit filtering; then the
                            // dark overlay is hidden while noData also stays hidden.
                            binding?.darkView?.isVisible = boxesPost.isNotEmpty()
                        } else {
                            binding?.noData?.isVisible = true
                            binding?.darkView?.isVisible = false
                        }
                    }
        }
        // Writes the new deluxe check into items[0] of every box that holds a
        // ModalPromotionDeluxeItem, so such an item must sit at index 0 or the cast fails.
        viewModel.check.observe(viewLifecycleOwner) { check ->

            if (adapter.items.isNotEmpty()) {
                // indexOfLast { true } is size - 1, so with 3 boxes only row 2 is notified.
                val lastMainPromotionIndex = adapter.items.indexOfLast { true }

                adapter.items = adapter.items.map { value ->
                    return@map value.copy().let {

                        if (it.items.orEmpty().any { it is ModalPromotionDeluxeItem }) {


                            return@let it.apply {
                                (items!![0] as ModalPromotionDeluxeItem)
                                        .let { it.deluxeCheck = check }
                            }
                        } else return@let it
                    }
                }
                adapter.notifyItemChanged(lastMainPromotionIndex)

            }


        }

        // An incoming box with no items is ignored. Otherwise every box holding a Coupon is
        // replaced by it, and couponIndex ends at the last such box, the only row notified.
        viewModel.updateCouponBox.observe(viewLifecycleOwner) { box ->
            if (adapter.items.isNotEmpty() && box.items.isNullOrEmpty().not()) {


                var couponIndex: Int = 0
                var coupon = adapter.items[0]
                val adapterItems = adapter.items.mapIndexed { index, value ->
                    value.copy().let {

                        if (it.items.orEmpty().any { it is Coupon }) {
                            couponIndex = index
                            coupon = box

                            coupon
                        } else it


                    }
                }
                adapter.items = adapterItems

                adapter.notifyItemChanged(couponIndex)

            }


        }

        offerOnDemand()
    }


    /**
     * Re-reads the offer from the database and rebinds the product view. It then looks at each
     * box's first item: coupon boxes refresh only on a cart change, and deluxe boxes refresh on a
     * cart change or when forced.
     */
    private fun updateProduct(forceRefreshDeluxeCheck: Boolean = false, cartChanged: Boolean = false, cartValue: CartValue? = null, restartSelectionCounterView: Boolean = true) {
        val offer = getOffer()
            .let { this.offer = it;it }

        if (offer != null) {
            binding?.modalProductView?.bind(offer, restartSelectionCounterView)

            adapter.items.forEach {
                when (it.items?.getOrNull(0)) {
                    is Coupon -> if (cartChanged) viewModel.refreshCoupons(this.offer?.wareId
                            ?: "")
                    is ModalPromotionDeluxeItem -> if (cartChanged || forceRefreshDeluxeCheck) viewModel.refreshDeluxeCheck()
                }
            }
        }
        // Moves the baseline, so the next small-cart refresh is compared with this cart rather
        // than the first one.
        if (cartChanged && cartValue != null) startCartValue = cartValue
    }

    /**
     * A change means either total differs, and two nulls count as equal. For example, brutto 100
     * vs 100 with netto 81 vs 82 gives true.
     */
    private fun cartChanged(firstCartValue: CartValue?, secondCartValue: CartValue?) = firstCartValue?.valueBrutto != secondCartValue?.valueBrutto || firstCartValue?.valueNetto != secondCartValue?.valueNetto

    override fun onPause() {
        super.onPause()
        // Stops the adapter timer and unregisters, mirroring onResume exactly.
        adapter.runTimer = false
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the adapter before dropping the binding; the lazily created adapter outlives
        // the view and is attached again on the next onViewCreated.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Boxes are fetched again on every resume, using "" for a missing wareId or
        // deluxePromotionId.
        viewModel.getDataFromApi(wareId ?: "", offer?.deluxePromotionId
                ?: "", rel.value)
        updateProduct()
        adapter.runTimer = true
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        Event.Bus.register(RefreshSmallCartListener::class.java, this)

    }

    private fun offerOnDemand() {
        // Scoped to the activity, so this state is shared with anything else in the same activity
        // that asks for this view model.
        model = ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel::class.java)

        model?.offerOnDemandViewState?.observe(viewLifecycleOwner, Observer<OfferOnDemandViewState> {
            binding?.offerOnDemandView?.refreshState(it)
        })
    }

    override fun onCartSyncFinished(success: Boolean) {
        // A failed sync leaves the coupons as they are.
        if (success) offer?.wareId?.let { viewModel.refreshCoupons(it) }
    }

    override fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean) {
        // restartSelectionCounterView is false, so the counter keeps its current selection when
        // the cart changes elsewhere.
        if (cartChanged(startCartValue, cartValue)) updateProduct(cartChanged = true, cartValue = cartValue, restartSelectionCounterView = false)
    }


    private fun getOffer(): OffersModel? {
        // Fair offers come from the fair view table; other offers come from ViewOffersModel.from.
        return if (isFair)
            getFairOfferModel()
        else
            ViewOffersModel.from(wareId)
    }

    private fun getFairOfferModel(): ViewFairSaleOffer? {
        // Matches the current contractor and this ware; querySingle yields null when no row
        // matches.
        return SQLite.select()
                .from(ViewFairSaleOffer::class.java)
                .where(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ViewFairSaleOffer_ViewTable.wareId.eq(wareId))
                .querySingle()
    }

    companion object {

        const val WARE_ID_ARG = "ware_id_arg"

        const val IS_FAIR_ARG = "is_fair_arg"

        const val REL_ARG = "rel_arg"

        @JvmStatic
        @JvmOverloads
        fun newInstance(wareId: String? = null, isFair: Boolean = false, rel: String? = null, offerSource: OfferSource? = null): ModalPromotionPage {
            return ModalPromotionPage().apply {
                // wareId and rel may be stored as null; the "source" key is added only when
                // offerSource is non-null.
                arguments = bundleOf(WARE_ID_ARG to wareId, REL_ARG to rel, IS_FAIR_ARG to isFair).let {
                    if (offerSource != null) {
                        it.apply { this.putSerializable("source", offerSource) }
                    } else it
                }
            }
        }

    }
}
