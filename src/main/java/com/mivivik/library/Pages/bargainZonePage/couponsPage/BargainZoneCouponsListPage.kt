/*
 * Shows the coupons of one bargain-zone box as a list, with the box title, icon, a progress bar
 * and an offer-on-demand view. The box id, title and icon URL come from the fragment arguments.
 * onCreate starts the load in a fragment-scoped view model, and onViewCreated observes that view
 * model's coupon list and progress. The title and icon returned with the list fill in only the
 * values that the arguments left null.
 */
package com.mivivik.library.Pages.bargainZonePage.couponsPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageBargainZoneCouponsListBinding
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM

class BargainZoneCouponsListPage : BasePageFragment() {

    private val adapter by lazy { BargainZoneCouponsAdapter() }
    private val viewModel: BargainZoneCouponsListPageViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through binding?.
     * and a callback that arrives with no view does nothing.
     */
    private var binding: PageBargainZoneCouponsListBinding? = null

    private val model: OfferOnDemandViewModel by activityViewModels()
    private var boxId: Int? = null
    private var boxTitle: String? = null
    private var boxIconUrl: String? = null

    companion object {
        private const val KEY_BOX_ID = "BargainZoneCouponsListPage.BoxId"
        private const val KEY_BOX_TITLE = "BargainZoneCouponsListPage.BoxTitle"
        private const val KEY_BOX_ICON_URL = "BargainZoneCouponsListPage.BoxIconUrl"

        @JvmStatic
        fun newInstance(
            boxId: Int,
            boxTitle: String?,
            boxIconUrl: String?
        ) = BargainZoneCouponsListPage().apply {
            arguments = Bundle().apply {
                putInt(KEY_BOX_ID, boxId)
                putString(KEY_BOX_TITLE, boxTitle)
                putString(KEY_BOX_ICON_URL, boxIconUrl)
            }

        }

        /**
         * Only [boxId] will be filled,
         * [boxTitle] and [boxIconUrl] will be null
         */
        @JvmStatic
        fun newInstance(boxId: Int?) = BargainZoneCouponsListPage().apply {
            arguments = Bundle().apply {
                boxId?.let { putInt(KEY_BOX_ID, it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so boxId is null only when arguments is null.
        this.boxId = arguments?.getInt(KEY_BOX_ID)
        this.boxTitle = arguments?.getString(KEY_BOX_TITLE)
        this.boxIconUrl = arguments?.getString(KEY_BOX_ICON_URL)
        // Runs on each fragment creation, before any view exists, and the result arrives later
        // through couponsList.
        viewModel.getStartedData(boxId)
        adapter.boxTitle = boxTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return (inflateWithMenu(inflater, container, R.layout.page_bargain_zone_coupons_list, true) as ViewGroup).also {
            // The binding is built from the first child of the inflated group, so the page layout
            // must be that child.
            binding = PageBargainZoneCouponsListBinding.bind(it.getChildAt(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@BargainZoneCouponsListPage.adapter
            }

            boxTitle?.run(title::setText)
            boxIconUrl?.run(::setImage)
        }

        // A non-empty list replaces the adapter items, while an empty one only shows the no-data
        // view. The server title and icon are applied afterwards because the view model stores
        // them before it posts the list.
        viewModel.couponsList.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                adapter.run {
                    items = list
                    notifyDataSetChanged()
                }
            } else binding?.noData?.setVisible(true)

            updateIconAndTitleFromServer()
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            binding?.progressBar?.setVisible(it)
        }

        offerOnDemand()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    private fun offerOnDemand() {
        // UI.visible receives true when the state is null or isVisibleOnUiState is not true. The
        // view then refreshes from the same state, even when that state is null.
        model.offerOnDemandViewState
            .observe(viewLifecycleOwner) { state ->
                UI.visible(
                    binding?.offerOnDemandView,
                    state?.isVisibleOnUiState() != true
                )
                binding?.offerOnDemandView?.refreshState(state)
            }
    }

    private fun setImage(applyParamsToPimUrl: String) {
        binding?.run {
            // Loads the image through Rest.makeUrl and shows the no_image placeholder until it
            // arrives.
            GlideApp.with(IM.context())
                .load(Rest.makeUrl(applyParamsToPimUrl))
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .fitCenter()
                .into(couponImg)
        }
    }

    private fun updateIconAndTitleFromServer() {
        // Server values are used only for fields the arguments left null, so a title or icon
        // passed to newInstance is never overwritten.
        if (boxTitle == null) viewModel.titleFromServer?.also {
            binding?.title?.text = it
        }
        if (boxIconUrl == null) viewModel.iconFromServer?.also(::setImage)
    }
}
