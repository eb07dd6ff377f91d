/*
 * Binds the min-log report section and checks the basket's min-log alert. `bind` first reports the
 * section hidden, then fills it from the local store, then re-reads the store after the API
 * request finishes. So the same recycler and adapter may be bound up to three times. `bindData` is
 * the single place that toggles visibility through the callback and fills the list.
 * `bindMinLogAlert` compares an item's missing-to-minimum amount with the central-offer basket
 * total to decide whether to show red icons.
 */
package com.mivivik.library.Modules.Reports.binders

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Custom.adapter.DividerItemDecoratorWithoutLast
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.stored.Assortment
import com.mivivik.library.Pages.BasketPage.summary.AssortmentOrderIItem
import com.mivivik.library.Pages.BasketPage.summary.spinner.BasketSummarySpinner
import com.mivivik.library.Pages.MinLogStatsPage.MinLogRepository
import com.mivivik.library.R
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Utility.filtering.v2.utils.onBg
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.databinding.TemplateReportsMinLogBinding
import java.util.concurrent.ScheduledFuture

class MinLogDataBinder {

    companion object {
        @JvmStatic
        fun bind(vh: BindViewHolder, visibilityCallback: (Boolean) -> Unit) {
            val binding = TemplateReportsMinLogBinding.bind(vh.view)
            // Lazy, so the adapter is created only once a non-empty list arrives, and that single
            // instance is reused by every later `bindData` call.
            val adapter = lazy { MinLogStatsAdapter() }

            // Passing null reports the section as not visible until data arrives.
            bindData(visibilityCallback, binding, adapter, null)
            fetchFromDb { list ->
                bindData(visibilityCallback, binding, adapter, list)
            }
            // The completion callback ignores any response and reads the database again, so the
            // list is rebound from stored data.
            fetchFromApi {
                fetchFromDb { list ->
                    bindData(visibilityCallback, binding, adapter, list)
                }
            }
        }

        private fun bindData(function: (Boolean) -> Unit, binding: TemplateReportsMinLogBinding, adapter: Lazy<MinLogStatsAdapter>, list: List<MinLogItem>?) {
            // Both null and empty lists give false; the callback then receives false and the
            // recycler is left untouched.
            val isVisibility = !list.isNullOrEmpty()
            function(isVisibility)

            if (!isVisibility) {
                return
            }

            binding.recycler.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter.value
                // Because `bindData` can run several times on the same recycler, existing
                // decorations are cleared first so that dividers do not stack.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(DividerItemDecoratorWithoutLast(ResourcesCompat.getDrawable(context.resources, R.drawable.divider_white, null)!!))
            }

            // Null entries are dropped before reaching the adapter.
            adapter.value.setData(list?.filterNotNull())
        }

        // Shows the red min-log icons when the central offer items in the basket do not cover the amount missing to the minimum.
        @JvmStatic
        fun bindMinLogAlert(basketSpinnerValue: BasketSummarySpinner<KeyData>, item: AssortmentOrderIItem, minLogAlertData: MutableList<MinLogItem>?) {
            if (item.offerType == Assortment.OFFER_TYPE_CENTRAL.toLong()) {
                val minLogAlert = minLogAlertData?.find { it.assortmentNumber == Assortment.OFFER_TYPE_CENTRAL && !it.department.isNullOrEmpty() && (it.department?.lowercase() == item.assortment?.executingBranch?.lowercase()) }

                if (minLogAlert != null) {
                    // Sums the netto value of basket items whose offer's second type is central.
                    val totalOfferValue = item.basketItems.filter { it.offer?.offerTypeSecond == Assortment.OFFER_TYPE_CENTRAL }.sumOf { it.nettoValue }

                    // Example: missingToMinimum 500.0 and central total 320.0 give 180.0, so the
                    // icons are shown with 180.0. A total of 600.0 gives -100.0, and nothing is
                    // shown.
                    val value = (minLogAlert.missingToMinimum ?: 0.0) - totalOfferValue

                    if (value > 0) {
                        basketSpinnerValue.setMinLogRedIcons(value)
                    }
                }
            }
        }

        @JvmStatic
        fun fetchFromDb(result: (List<MinLogItem>) -> Unit): ScheduledFuture<*> = onBg {
            val minLogItems = MinLogRepository.getMinLogDb()
            onUi {
                result(minLogItems)
            }
        }

        @JvmStatic
        fun fetchFromApi(done: () -> Unit) {
            MinLogRepository.getMinLog { done() }
        }
    }
}
