/*
 * Shows the bargain boxes in a vertical list, with an empty-state view, a progress bar and an
 * offer-on-demand view. Each resume asks the page's own view model to reload. The fragment
 * observes the results through viewLifecycleOwner and hides the empty state only when at least one
 * box has items. An activity-scoped view model drives the offer view. The binding exists only
 * between onCreateView and onDestroyView, so every access to it is null-safe.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageBargainZoneBinding
import com.mivivik.library.setVisible

class BargainZonePage : BasePageFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = BargainZonePage()
    }

    private var binding: PageBargainZoneBinding? = null
    private val adapter by lazy { BargainZoneAdapter() }
    /**
     * Scoped to this fragment, so the loaded boxes survive the view being destroyed and recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[BargainZonePageViewModel::class.java]
    }
    /**
     * Shared with the hosting activity rather than owned by this page.
     */
    private val model by activityViewModels<OfferOnDemandViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The page content sits inside the menu wrapper as its first child
        val view = inflateWithMenu(inflater, container, R.layout.page_bargain_zone, true) as ViewGroup
        binding = PageBargainZoneBinding.bind(view.getChildAt(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BargainZonePage.adapter
            // Passes the root view to HideSoftOnScroll when the list scrolls.
            addOnScrollListener(HideSoftOnScroll(rootView))
        }
        viewModel.bargainZoneBoxes.observe(viewLifecycleOwner) {
            // Drops boxes whose items are null or empty; for example, three boxes where one has no
            // items leave two.
            val mapData = it.filter { it.items?.isNotEmpty() == true }
            if (mapData.isNotEmpty()) {
                binding?.noData?.setVisible(false)
                adapter.items = mapData
            }
            else {
                binding?.noData?.setVisible(true)
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            binding?.progressBar?.setVisible(it)
        }
        offerOnDemand()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily created adapter outlives the view, so it is detached before the binding is
        // dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The adapter's timer flag is off while the page is paused and is turned back on in
        // onResume.
        adapter.runTimer = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back to the page refreshes the boxes.
        viewModel.getApiData()
        adapter.runTimer = true
    }

    private fun offerOnDemand(){
        model.offerOnDemandViewState.observe(viewLifecycleOwner) {
            // The offer view is shown only when the state is null or isVisibleOnUiState() returns
            // false; refreshState is still called with the state in either case.
            val offerOnDemandNotVisible = it != null && it.isVisibleOnUiState()
            UI.visible(binding?.offerOnDemandView, !offerOnDemandNotVisible)
            binding?.offerOnDemandView?.refreshState(it)
        }
    }
}
