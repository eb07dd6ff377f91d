/*
 * Shows the list of fast packets for one bargain-zone box. The box id, and optionally a title and
 * icon URL, arrive as fragment arguments built by newInstance. onCreate reads them and asks the
 * fragment-scoped view model to load. Once the view exists, observers on items and progress fill
 * the adapter or show an empty state, and the title and icon fall back to server values when the
 * arguments lack them.
 */
package com.mivivik.library.Pages.bargainZonePage.fastPackets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageBargainProductsListBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM

class FastPacketsListPage: BasePageFragment() {

    companion object {
        private const val KEY_BOX_ID = "module_id"
        private const val KEY_BOX_TITLE = "FastPacketsListPage.BoxTitle"
        private const val KEY_BOX_ICON_URL = "FastPacketsListPage.BoxIconUrl"

        /**
         * Stores all three values; a null title or URL is replaced by the server value after
         * loading.
         */
        @JvmStatic
        fun newInstance(boxId: Int, boxTitle: String?, boxIconUrl: String?): FastPacketsListPage {
            val page = FastPacketsListPage()
            val bundle = Bundle()
            bundle.putInt(KEY_BOX_ID, boxId)
            bundle.putString(KEY_BOX_TITLE, boxTitle)
            bundle.putString(KEY_BOX_ICON_URL, boxIconUrl)
            page.arguments = bundle
            return page
        }

        /**
         * Variant without a title or icon, so both come from the server; a null boxId leaves the
         * key out.
         */
        @JvmStatic
        fun newInstance(boxId: Int?): FastPacketsListPage {
            val page = FastPacketsListPage()
            val bundle = Bundle()
            if (boxId != null) bundle.putInt(KEY_BOX_ID, boxId)
            page.arguments = bundle
            return page
        }
    }

    private val adapter by lazy { FastPacketListAdapter() }

    /**
     * Scoped to this fragment, while model below is shared with the hosting activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FastPacketListPageViewModel::class.java] }

    private val model by activityViewModels<OfferOnDemandViewModel>()

    private var binding: PageBargainProductsListBinding? = null

    private var boxTitle: String? = null
    private var boxIconUrl: String? = null
    private var boxId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so boxId is null only when there are no
        // arguments at all.
        boxId = arguments?.getInt(KEY_BOX_ID)
        boxTitle = arguments?.getString(KEY_BOX_TITLE)
        boxIconUrl = arguments?.getString(KEY_BOX_ICON_URL)
        // Loading starts before any view exists, and results reach the observers registered in
        // onViewCreated.
        viewModel.getStartedData(boxId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateWithMenu(inflater, container, R.layout.page_bargain_products_list, true).also {
            // The page layout is bound from the first child of the returned view; binding stays
            // non-null until onDestroyView clears it.
            binding = PageBargainProductsListBinding.bind((it as ViewGroup).getChildAt(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this.adapter
            recyclerView.addItemDecoration(SimpleDividerDecorator(recyclerView.context, R.drawable.divider_transparent))
        }

        binding?.let {binding ->
            boxTitle?.let { binding.boxTitleView.text = it }
            boxIconUrl?.let { setImage(it) }
            binding.listRoot.setBackgroundColor(getColorInt(R.color.bargain_zone_gray_background))
        }

        viewModel.items.observe(viewLifecycleOwner) {
            // A null or empty list shows noData instead of touching the adapter.
            if (!it.isNullOrEmpty()) {
                // The source is set before setData so items carry the current title, which is the
                // argument title when given and otherwise the server title.
                adapter.source = OfferSource.offerSourceBargainSection(titleOrServerTitle())
                adapter.setData(it)
            } else {
                binding?.noData?.setVisible(true)
            }
            // Runs on each emission, because the server title and icon are only known after
            // loading.
            updateIconAndTitleFromServer()
        }
        viewModel.progress.observe(viewLifecycleOwner) { binding?.progressBar?.setVisible(it) }
        offerOnDemand()
    }

    private fun setImage(url: String) {
        binding?.let {
            GlideApp
                .with(IM.context())
                .load(Rest.makeUrl(url))
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .fitCenter()
                .into(it.boxIcon)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use of binding goes through safe calls, so observers that fire without a
        // view do nothing.
        binding = null
    }

    private fun offerOnDemand() {
        model.offerOnDemandViewState.observe(viewLifecycleOwner) {
            // Both the visibility and the content follow the activity-scoped offer-on-demand
            // state.
            UI.visible(binding?.offerOnDemandView, !(it?.isVisibleOnUiState() ?: false))
            binding?.offerOnDemandView?.refreshState(it)
        }
    }

    /**
     * Argument values take precedence, and server values only fill a missing title or icon.
     */
    private fun updateIconAndTitleFromServer(){
        if(boxTitle == null){
            viewModel.titleFromServer?.let {
                binding?.boxTitleView?.text = it
            }
        }
        if(boxIconUrl==null){
            viewModel.iconFromServer?.let {
                setImage(it)
            }
        }
    }
    /**
     * Example: boxTitle "Sale" gives "Sale", while a null boxTitle with no server title gives an
     * empty string.
     */
    private fun titleOrServerTitle(): String{
        return if(boxTitle==null){
            viewModel.titleFromServer.orEmpty()
        }else boxTitle.orEmpty()
    }

}
