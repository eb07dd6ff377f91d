/*
 * Shows the bargain offers of one box: box id, title and icon URL come from the fragment
 * arguments, and onCreate asks the page view model to load that box's products. When the list
 * arrives, the adapter gets at most its first 20 offers, or the no-data view is shown, and then
 * the server's title and icon fill in whichever of the two was not passed in. A progress LiveData
 * drives the spinner, and an activity-scoped view model drives the offer-on-demand view. While
 * resumed, the page listens for cart sync events to redraw its rows. The binding exists only
 * between onCreateView and onDestroyView, so each use of it is null-checked.
 */
package com.mivivik.library.Pages.bargainZonePage.productsListPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageBargainProductsListBinding
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event

class BargainProductsListPage : BasePageFragment(), SyncCartFinishedEvent {

    private var binding: PageBargainProductsListBinding? = null

    private val adapter by lazy { OfferAdapter<ViewOffersModel>(null, null) }
    private val viewModel by lazy { ViewModelProvider(this).get(BargainProductsListPageViewModel::class.java) }
    /**
     * Scoped to the host activity, so this state is shared with other fragments of the same
     * activity that use activityViewModels.
     */
    private val model: OfferOnDemandViewModel by activityViewModels()
    private var boxId: Int? = null
    private var boxTitle: String? = null
    private var boxIconUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so boxId stays null only when there are no
        // arguments at all.
        boxId = arguments?.getInt(KEY_BOX_ID)
        boxTitle = arguments?.getString(KEY_BOX_TITLE)
        boxIconUrl = arguments?.getString(KEY_BOX_ICON_URL)
        // Loading starts before the view exists; the result waits in LiveData until onViewCreated
        // observes it.
        viewModel.getStartedData(boxId,)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateWithMenu(inflater, container, R.layout.page_bargain_products_list, true) as ViewGroup
        binding = PageBargainProductsListBinding.bind(view.getChildAt(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(SimpleDividerDecorator(recyclerView.context, R.drawable.divider_gray))
            boxTitle?.let { boxTitleView.text = it }
            boxIconUrl?.let { setImage(it) }
        }

        viewModel.items.observe(viewLifecycleOwner) { offers ->
            val items = offers.take(20)
            if (items.isNotEmpty()) {
                // The source is tagged with the current title, which may come from the arguments,
                // the server or be empty.
                adapter.source = OfferSource.offerSourceBargainSection(getBoxTitle())
                adapter.setData(items)
                adapter.notifyDataSetChanged()
            } else {
                binding?.noData?.setVisible(true)
            }
            // Runs on every emission, so the server title and icon are applied only once data has
            // arrived.
            updateIconAndTitleFromServer()
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            binding?.progressBar?.setVisible(it)
        }

        offerOnDemand()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so cart sync events reaching a paused page cause no
        // redraw.
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
    }

    private fun setImage(url: String) {
        binding?.apply {
            // Rest.makeUrl builds the request URL, and the no_image placeholder shows while the
            // image loads.
            GlideApp.with(IM.context())
                    .load(Rest.makeUrl(url))
                    .placeholder(R.drawable.no_image)
                    .dontAnimate()
                    .fitCenter()
                    .into(boxIcon)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that callbacks arriving after the view is gone find null and skip UI work.
        binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(boxId: Int, boxTitle: String?, boxIconUrl: String?) = BargainProductsListPage().apply {
            arguments = Bundle()
                    .apply {
                        putInt(KEY_BOX_ID, boxId)
                        putString(KEY_BOX_TITLE, boxTitle)
                        putString(KEY_BOX_ICON_URL, boxIconUrl)
                    }
        }

        @JvmStatic
        fun newInstance(boxId: Int?) = BargainProductsListPage().apply {
            arguments = Bundle()
                    .apply {
                        boxId?.let { putInt(KEY_BOX_ID, it) }
                    }
        }

        private const val KEY_BOX_ID = "BargainProductsListPage.BoxId"
        private const val KEY_BOX_TITLE = "BargainProductsListPage.BoxTitle"
        private const val KEY_BOX_ICON_URL = "BargainProductsListPage.BoxIconUrl"
    }

    private fun offerOnDemand() {
        // The view is shown when isVisibleOnUiState() is not true.
        model.offerOnDemandViewState.observe(viewLifecycleOwner)
        { pair ->
            UI.visible(binding?.offerOnDemandView, pair?.isVisibleOnUiState() != true)
            // A null pair also shows the view, since null != true.
            binding?.offerOnDemandView?.refreshState(pair)
        }
    }

    private fun updateIconAndTitleFromServer() {
        // The server value is used only when the argument was null: a passed title of "Sale" is
        // kept even if the server sends another.
        boxTitle ?: viewModel.titleFromServer?.let { binding?.boxTitleView?.text = it }
        boxIconUrl ?: viewModel.iconFromServer?.let { setImage(it) }
    }

    private fun getBoxTitle(): String {
        // With no argument title and no server title, the source gets an empty string.
        return boxTitle ?: viewModel.titleFromServer ?: ""
    }

    override fun onCartSyncFinished(success: Boolean) {
        // Every row is redrawn whatever the success flag is.
        adapter.notifyDataSetChanged()
    }

}
