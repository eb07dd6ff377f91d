/*
 * Shows a single offer model in a vertical RecyclerView inside a frame view. bindItem wraps the
 * model in a one-item list and builds a fresh OfferAdapter from offerSource, so offerSource has to
 * be set first; it defaults to OFFER when null. While attached to a window, the view is registered
 * on the event bus for cart sync events, and each one redraws the adapter so cart-related state
 * shown in the offer refreshes.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.databinding.ItemBargainViewPagerProductBinding
import com.inverce.mod.events.Event

class ProductBoxView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null, defStyle: Int = 0,
                                               defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyle, defStyleRes), SyncCartFinishedEvent {

    var offerSource: OfferSource? = null
    /**
     * A placeholder until bindItem replaces it; it isn't attached to any RecyclerView.
     */
    var itemsAdapter: OfferAdapter<ViewOffersModel> = OfferAdapter(null, null)
    private val binding = ItemBargainViewPagerProductBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so only attached views receive cart
        // sync events.
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
    }

    fun bindItem(item: ViewOffersModel) {
        bindProducts(listOf(item), binding.recyclerView)
    }

    private fun bindProducts(items: List<ViewOffersModel>, rv: RecyclerView?) {
        // A new adapter is made on each bind, so the options below are set again every time.
        val adapter = OfferAdapter<ViewOffersModel>(offerSource ?: OfferSource.OFFER)
        itemsAdapter = adapter.apply {
            // Display options are set before setData, so the first bind already uses them.
            setDpAdditionallyUsedNumber(30)
            setDecreaseSpaceBetweenTopAndIndex(true)
            setShowPricePackage(false)
            setTextMaxTwoLines(true)
            setAllowPatnerBulletinIcon(false)
            setData(items)
        }

        // When the RecyclerView is null, the adapter is still built and stored, but nothing shows
        // it.
        rv?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = itemsAdapter
        }
    }

    override fun onCartSyncFinished(success: Boolean) {
        // Called for both successful and failed syncs, since the flag is not checked.
        itemsAdapter?.notifyDataSetChanged()
    }
}
