/*
 * Shows one day-hits promotion: a header and the list of its hit products, both read from
 * DayHitsRepository by the promotion id passed in the page params as caller_sid. onCreate reads
 * the id. onViewCreated then builds the adapter and list, loads the synced promotion and only then
 * the products, so the header can fall back to promotion fields. While resumed, the page listens
 * for cart sync events and redraws the list on each one, and it mirrors the shared offer-on-demand
 * state into its view.
 */
package com.mivivik.library.Pages.DayHits.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.NavigationBar.NavBarUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.FragmentDayHitsPromotionModalWindowBinding
import com.inverce.mod.events.Event

class DayHitDetailsPage : BasePageFragment(), ProductCounterListener,
    SyncCartFinishedEvent {

    private val model: OfferOnDemandViewModel by activityViewModels()
    private val viewModel: DayHitDetailsViewModel by lazy {
        ViewModelProvider(this).get(DayHitDetailsViewModel::class.java)
    }
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so calls
     * outside that window do nothing.
     */
    private var binding: FragmentDayHitsPromotionModalWindowBinding? = null
    private var promotion: ViewSaleInfo? = null
    private var promotionId: String? = null
    private var product: ViewOffersModel? = null
    /**
     * Assigned in onViewCreated; onCartSyncFinished depends on the bus registration in onResume
     * coming after that, so the adapter is set when events arrive.
     */
    private lateinit var adapter: HitsProductsAdapter

    companion object {
        fun newInstance() = DayHitDetailsPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when caller_sid is absent, and the null is passed to the repository lookups
        // unchanged.
        promotionId = params["caller_sid"]?.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_day_hits_promotion_modal_window,
            container,
            false
        )
        binding = FragmentDayHitsPromotionModalWindowBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HitsProductsAdapter().apply {
            setSource(OfferSource.PROMOTION_DAY_HITS)
        }
        initRecycler()
        // Must run before refreshProducts, because setLayoutComponents reads promotion as the
        // fallback for every header field.
        promotion = DayHitsRepository.getPromotionSyncTable(promotionId)
        refreshProducts()
        NavBarUtils.on(this).setBottomBar().commit()
        offerOnDemand()
    }

    private fun refreshProducts() {
        val hitProducts = DayHitsRepository.getHitProducts(promotionId)
        // The header is built from the first product only; with an empty list, offer is null and
        // the name, date and code all come from promotion.
        setLayoutComponents(hitProducts.firstOrNull())
        adapter.setData(hitProducts)
        // The empty-state text is shown exactly when the list has no products.
        UI.visible(binding?.noDataText, hitProducts.isEmpty())
    }

    private fun <T> setLayoutComponents(offer: T?) where T : OffersModel, T : OffersExtra {
        binding?.apply {
            // Offer data takes precedence, the synced promotion is the fallback
            var date = offer?.hitDateTo?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT)
            // Example: a first product without hitDateTo and a promotion with validTo gives
            // validTo formatted with the reverse server date format.
            if (date == null) {
                date = promotion?.validTo?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT)
            }

            promotionTxt.text =
                String.format(Tools.getContext().resources.getString(R.string.promotion_module),
                    date ?: "")

            promotionName.text = offer?.hitPromotionName ?: promotion?.promotionName

            promotionDescription.text = offer?.hitDescription ?: ""
            // Hidden when the description is null or empty, so no blank row is left.
            UI.visible(promotionDescription, offer?.hitDescription?.isNotEmpty() == true)

            // The code follows the same order as the name: offer id, then promotion id, then an
            // empty string.
            promotionCode.text = String.format(Tools.getContext().resources.getString(R.string.promotion_code_module),
                offer?.hitPromotionId ?: promotion?.promotionId ?: "")
        }
    }

    private fun initRecycler() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(HideSoftOnScroll(recyclerView.rootView))
            recyclerView.addItemDecoration(
                SimpleDividerDecorator(recyclerView.context, R.drawable.divider_gray)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits both events to the time the page is
        // resumed and leaves no registration behind after it.
        Event.Bus.register(ProductCounterListener::class.java, this)
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(ProductCounterListener::class.java, this)
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNUSED_EXPRESSION")
    private fun offerOnDemand() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; binding?.
        // covers any update in between.
        model.offerOnDemandViewState.observe(viewLifecycleOwner) {
            it?.isVisibleOnUiState()
            binding?.offerOnDemandView?.refreshState(it)
        }
    }

    override fun countChanged(view: ProductCounterView?, newCount: Double, oldCount: Double) {}

    override fun onCartSyncFinished(success: Boolean) {
        // Redraws only the rows the adapter already holds, without reloading products from the
        // repository, because the event does not say which items changed.
        adapter.notifyDataSetChanged()
    }
}
