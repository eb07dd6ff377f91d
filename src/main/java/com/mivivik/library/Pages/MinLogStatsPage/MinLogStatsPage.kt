/*
 * Shows minimum-log items from MinLogStatsPageViewModel's LiveData in a RecyclerView with gray
 * dividers, or the noData view when the list is null or empty. For click-and-collect users, each
 * item's missingToMinimum is first computed against the online cart's value for its assortment.
 * The binding is created in onCreateView, read by the observer and cleared in onDestroyView.
 */
package com.mivivik.library.Pages.MinLogStatsPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Modules.Office.deadline.getAssortmentsIdsForBasket
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.R
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.databinding.PageMinLogStatsBinding
import com.mivivik.library.setVisible

class MinLogStatsPage : BasePageFragment() {

    private val minLogAdapter: MinLogStatsDetailAdapter by lazy {
        MinLogStatsDetailAdapter()
    }

    private val viewModel: MinLogStatsPageViewModel by lazy {
        ViewModelProvider(this)[MinLogStatsPageViewModel::class.java]
    }

    private var binding: PageMinLogStatsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflateWithMenu(inflater, container, R.layout.page_min_log_stats, true) as ViewGroup
        // The page layout is expected as child 0 of the view that inflateWithMenu returns, so the
        // binding is bound to that child, not to v.
        binding = PageMinLogStatsBinding.bind(v.getChildAt(0))
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = minLogAdapter
                addItemDecoration(SimpleDividerDecorator(context, R.drawable.divider_gray))
            }
        }

        // Tied to viewLifecycleOwner, so no updates arrive after onDestroyView has nulled the
        // binding.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (items.isNullOrEmpty()) {
                binding?.noData?.apply {
                    this.setVisible(true)
                }
            } else {
                binding?.noData?.apply {
                    this.setVisible(false)
                }
                if (User.getInstance().isKHClickAndCollect) {
                    // Work out how much of each logistic minimum is still missing in the cart
                    val itemsWithoutLm = items.map {
                        // A null assortmentNumber falls back to 0L; the items are changed in
                        // place, so the adapter gets the same objects the LiveData holds.
                        val basketValue = CartManager.getBaseCartRepositoryOnline().getCartValueByAssortment(getAssortmentsIdsForBasket(it.assortmentNumber?.toInt()?.toLong() ?: 0L, false))
                        // Clamped at zero: minimum 500 with basket 320 gives 180, with basket 600
                        // gives 0; a null minimum always gives 0.
                        it.missingToMinimum = maxOf((it.logisticMinimum?.toDouble() ?: 0.0) - basketValue, 0.0)
                        it
                    }
                    minLogAdapter.setData(itemsWithoutLm.filterNotNull())
                } else {
                    minLogAdapter.setData(items.filterNotNull())
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MinLogStatsPage {
            val fragment = MinLogStatsPage()
            return fragment
        }
    }
}
