/*
 * Shows a budget summary as one mixed list of budget periods, source rows, show-more buttons,
 * totals and separators held in the adapter's data. The init block pairs each item type with its
 * bind function and view inflater, so rows are chosen by a type check on each element. Tapping a
 * show-more button rebuilds the whole list through setData: it flips that button between its two
 * states and sets visibility on the source rows between it and the nearest earlier budget item.
 * Source rows read that visibility flag when they are bound, collapsing or restoring their layout.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.ItemBudgetBinding
import com.mivivik.library.databinding.ItemBudgetSeparatorBinding
import com.mivivik.library.databinding.ItemBudgetShowMoreBinding
import com.mivivik.library.databinding.ItemBudgetSourceBinding
import com.mivivik.library.databinding.ItemBudgetTotalPriceBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class BudgetMultiAdapter : MultiRecyclerAdapter<Any>() {

    override fun getItemCount(): Int = this.data.size

    init {
        registerBinding(
            { it is ItemBudget },
            ::bindItemBudget,
            ItemBudgetBinding::inflate
        )

        registerBinding(
            { it is ItemBudgetShowMore },
            ::bindItemBudgetShowMore,
            ItemBudgetShowMoreBinding::inflate
        )

        registerBinding(
            { it is ItemBudgetSource },
            ::bindItemBudgetSource,
            ItemBudgetSourceBinding::inflate
        )

        registerBinding(
            { it is ItemBudgetTotal },
            ::bindItemBudgetTotal,
            ItemBudgetTotalPriceBinding::inflate
        )

        registerBinding(
            { it is ItemBudgetSeparator },
            ::bindItemBudgetSeparator,
            ItemBudgetSeparatorBinding::inflate
        )
    }

    /**
     * A missing price shows an empty label rather than a zero amount.
     */
    fun bindItemBudget(vh: BVH<ItemBudgetBinding>, item: ItemBudget, position: Int) {
        vh.bindings.apply {
            dateFrom.text = AppConfig.Server.DATE_IN_2_FORMAT.format(item.dateFrom)
            dateTo.text = AppConfig.Server.DATE_IN_2_FORMAT.format(item.dateTo)

            price.text = item.price?.let { getPriceText(it) } ?: ""
        }
    }

    /**
     * position is captured when the row is bound and reused by the click listener, so the range
     * stays right only while the list is not reordered in between.
     */
    fun bindItemBudgetShowMore(vh: BVH<ItemBudgetShowMoreBinding>, item: ItemBudgetShowMore, position: Int) {
        // Sources toggled by this button lie between the preceding budget item and the button itself
        val subList = data.subList(0, position)
        // For data [Budget, Source, Source, ShowMore] at position 3, the last budget is at 0, so
        // the range starts at 1 and ends at 2; with no earlier budget, indexOfLast gives -1 and
        // the range starts at 0.
        val itemBudgetIndex =
            subList.indexOfLast { it is ItemBudget }.takeIf { it >= 0 }?.let { it + 1 } ?: 0
        val itemBudgetSourceLastPosition = position-1

        with(vh.bindings) {
            showDetails.text = item.text
            showDetailsIcon.rotation = getDetailsIconRotationAngle(btnText = item.text)
        }

        vh.bindings.root.setOnClickListener {
            // Pressing a SHOW_DETAILS button reveals the sources; pressing HIDE_DETAILS hides
            // them.
            val showDetails = item == ItemBudgetShowMore.SHOW_DETAILS
            setData(data.mapIndexed { index, element ->
                when {
                    (index == position) && (element == ItemBudgetShowMore.SHOW_DETAILS) -> {
                        ItemBudgetShowMore.HIDE_DETAILS
                    }

                    (index == position) && (element == ItemBudgetShowMore.HIDE_DETAILS) -> {
                        ItemBudgetShowMore.SHOW_DETAILS
                    }

                    index in itemBudgetIndex..itemBudgetSourceLastPosition && element is ItemBudgetSource -> {
                        // apply sets the flag on the existing source object and keeps that same
                        // instance in the new list.
                        element.apply {
                            isVisible = showDetails
                        }
                    }

                    else -> {
                        element
                    }
                }
            })
        }
    }

    /**
     * HIDE_DETAILS points the icon one way (0°); every other text turns it 180°.
     */
    private fun getDetailsIconRotationAngle(btnText: String): Float = when {
        btnText == ItemBudgetShowMore.HIDE_DETAILS.text -> 0f
        else -> 180f
    }

    fun bindItemBudgetSource(
        vh: BVH<ItemBudgetSourceBinding>,
        item: ItemBudgetSource,
        position: Int
    ) {
        with(vh.bindings) {
            root.isVisible = item.isVisible

            when {
                // Hidden rows are shrunk to 0×0 and skip all further binding, because isVisible
                // alone does not free the row's space.
                !item.isVisible -> {
                    root.layoutParams =
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams(0, 0))
                    return
                }

                else -> {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which restores the size of a
                    // recycled view that was collapsed before.
                    root.layoutParams =
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams(-1, -2))
                }
            }

            root.setBackgroundColor(item.background.color.getColorInt())

            itemSource.setText(item.source)
            itemValue.text = item.value?.let { getPriceText(it) } ?: ""

            // Only the last row of the list gets a 16dp bottom padding, and only when its
            // background is not white.
            root.setPadding(Screen.dpToPx(16f), Screen.dpToPx(10f), Screen.dpToPx(16f), if ((position == itemCount - 1) && (item.background.color.getColorInt() != BudgetSourceBackground.WHITE.color.getColorInt())) Screen.dpToPx(16f) else 0)
        }
    }

    fun bindItemBudgetTotal(
        vh: BVH<ItemBudgetTotalPriceBinding>,
        item: ItemBudgetTotal,
        position: Int
    ) {
        with(vh.bindings) {
            summaryTotalPrice.text = item.price?.let { getPriceText(it) } ?: ""
        }
    }

    fun bindItemBudgetSeparator(
        vh: BVH<ItemBudgetSeparatorBinding>,
        item: ItemBudgetSeparator,
        position: Int
    ) {

    }

    private fun getPriceText(price: Double): String {
        // The locale's default format is used, so 1234.5 becomes "1,234.50" and then "1 234,50". A
        // string with no dot is left as it is.
        val priceRaw =
            "%,.2f".format(price).let { if (it.contains(".")) it.replace(",", " ").replace(".", ",") else it }

        return "$priceRaw zł"
    }
}
