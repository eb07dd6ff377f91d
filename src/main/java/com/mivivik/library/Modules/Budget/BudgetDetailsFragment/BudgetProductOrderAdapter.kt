/*
 * Shows a two-level list of budget products, with a header row per product and order rows beneath
 * it, built on MultiLevelAdapter. The init block registers a type check, a bind function, a holder
 * constructor and an inflater for each row type, so each item in data is routed by its runtime
 * class to the matching holder. Header holders read their expansion state from the adapter and
 * flip it on click through expand. Order holders search data for their product's header to choose
 * a stripe colour. Three colours are resolved once at construction and shared by both holders.
 */
package com.mivivik.library.Modules.Budget.BudgetDetailsFragment

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.DataSources.models.rest.BudgetProductOrder
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.visible
import com.mivivik.library.databinding.ItemBudgetProductOrderBinding
import com.mivivik.library.databinding.ItemBudgetProductOrderHeaderBinding
import com.mivivik.library.registerBinding

class BudgetProductOrderAdapter(var context: Context) : MultiLevelAdapter<Any>() {

    /**
     * Colour ints resolved in init from resources, so binding never looks them up again.
     */
    private val bgWhite: Int
    private val bgLight: Int
    private val bgDark: Int

    init {
        // Items that are BudgetProductOrder instances get the order row layout and holder.
        registerBinding(
            { it is BudgetProductOrder },
            ::bindBudgetProductOrder,
            ::BudgetProductOrderVh,
            ItemBudgetProductOrderBinding::inflate
        )
        // Items that are BudgetProductOrderHeader instances get the header row layout and holder.
        registerBinding(
            { it is BudgetProductOrderHeader },
            ::bindBudgetProductOrderHeader,
            ::BudgetProductOrderHeaderVh,
            ItemBudgetProductOrderHeaderBinding::inflate
        )

        bgWhite = ResourcesCompat.getColor(context.resources, R.color.white, null)
        bgLight = ResourcesCompat.getColor(
            context.resources,
            R.color.budget_product_order_bg_light,
            null
        )
        bgDark = ResourcesCompat.getColor(
            context.resources,
            R.color.budget_product_order_bg_dark,
            null
        )
    }

    private fun bindBudgetProductOrder(
        holder: BudgetProductOrderVh,
        item: BudgetProductOrder,
        position: Int
    ) {
        holder.bind(item, position)
    }

    private fun bindBudgetProductOrderHeader(
        holder: BudgetProductOrderHeaderVh,
        item: BudgetProductOrderHeader,
        position: Int
    ) {
        holder.bind(item, position)
    }

    inner class BudgetProductOrderVh(
        itemView: View,
        bindings: ItemBudgetProductOrderBinding
    ) :
        BVH<ItemBudgetProductOrderBinding>(itemView, bindings) {
        fun bind(item: BudgetProductOrder, position: Int) {
            bindings.apply {
                with(item) {
                    // Null text fields are shown as empty strings rather than the text "null".
                    itemBudgetProductOrderOrderNumberValue.text = orderHeaderId ?: ""
                    itemBudgetProductOrderInvoiceNumberValue.text = invoice ?: ""
                    // A missing date is passed on as 0L rather than leaving the view blank.
                    itemBudgetProductOrderOrderDateValue.text =
                        Tools.convertDate(
                            orderDate ?: 0L,
                            AppConfig.Server.DATE_IN_2_FORMAT
                        )
                    itemBudgetProductOrderOrderedQuantityValue.text =
                        quantity.toStringDouble()
                    itemBudgetProductOrderRealizedQuantityValue.text =
                        realizedQuantity.toStringDouble()
                    itemBudgetProductOrderUsedBudgetValue.text =
                        Tools.asPrice(usedBudget ?: 0.0)
                    itemBudgetProductOrderContractorNettoPriceValue.text =
                        Tools.asPrice(budgetPrice ?: 0.0)

                    // Alternate row colours counted from the product's header row
                    val row = data.indexOfFirst { it is BudgetProductOrderHeader && it.productId == productId }
                    // The offset from the header sets the stripe, so the first order under a
                    // header is light. For example, a header at index 4 makes position 5 light
                    // (offset 1) and position 6 dark (offset 2). If no header has this productId,
                    // the row is light. The search scans data from the start on every bind.
                    if (row != -1) {
                        itemBudgetProductOrderRoot.setBackgroundColor(if ((position - row) % 2 == 1) bgLight else bgDark)
                    } else itemBudgetProductOrderRoot.setBackgroundColor(bgLight)
                }
            }
        }

        private fun Double?.toStringDouble(): String {
            // Whole numbers drop the decimal part, so 3.0 shows as "3", 2.5 as "2.5" and null as
            // "0"; whole values outside the Int range are clamped by toInt.
            return if (this != null) if (this % 1 == 0.0) toInt().toString() else toString() else "0"
        }
    }

    inner class BudgetProductOrderHeaderVh(
        itemView: View,
        bindings: ItemBudgetProductOrderHeaderBinding
    ) :
        BVH<ItemBudgetProductOrderHeaderBinding>(itemView, bindings) {
        fun bind(item: BudgetProductOrderHeader, position: Int) {
            bindings.apply {
                // The state is read once here, so the click listener below toggles it from the
                // value seen at bind time.
                val isExpanded = isExpanded(item)
                with(item) {
                    itemBudgetProductOrderHeaderName.text = productName
                    itemBudgetProductOrderHeaderIndexValue.text =
                        Tools.deleteLeadingZeroes(productId)
                    itemBudgetProductOrderHeaderUsedBudgetValue.text =
                        Tools.asPrice(getUsedBudget())
                    // While expanded, the separator and the used-budget summary are hidden and the
                    // row takes the light stripe colour.
                    itemBudgetProductOrderHeaderSeparator.visibility =
                        if (isExpanded) View.GONE else View.VISIBLE

                    itemBudgetProductOrderHeaderRoot.setBackgroundColor(if (isExpanded) bgLight else bgWhite)
                    // The arrow turns 180 degrees to mark an expanded header.
                    itemBudgetProductOrderHeaderArrow.rotation = if (isExpanded) 180f else 0f
                    itemBudgetProductOrderHeaderUsedBudgetLabel.visible(!isExpanded)
                    itemBudgetProductOrderHeaderUsedBudgetValue.visible(!isExpanded)

                    // The listener is set again on every bind, so a recycled holder always acts on
                    // its current item.
                    itemView.setOnClickListener {
                        this@BudgetProductOrderAdapter.expand(item, !isExpanded, false)
                    }
                }
            }
        }
    }
}
