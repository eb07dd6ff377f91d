/*
 * Shows stored budget periods as rows of dates and amounts, each with two optional actions. A list
 * comes in through the constructor or updateData, and the data setter swaps it in and redraws
 * every row. BudgetItemVh fills each row and wires its buttons. The details button reports to the
 * listener, and the refresh icon opens a dialog.
 */
package com.mivivik.library.Modules.Budget.BudgetHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.rest.BudgetInformation
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfo
import com.mivivik.library.Modules.Budget.CustomDialog.BudgetDialog
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.visible
import com.mivivik.library.databinding.ItemHistoryBudgetBinding

class BudgetsHistoryAdapter(data: List<BudgetInfo>? = null) : RecyclerView.Adapter<BudgetsHistoryAdapter.BudgetItemVh>() {

    /**
     * Stays null until the host sets it, and detail taps do nothing while it is null.
     */
    var listener: HistoryBudgetsAdapterListener? = null

    private var data = emptyList<BudgetInfo>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Inside init the constructor parameter shadows the property, so the passed list goes
        // through updateData and a null becomes an empty list.
        updateData(data)
    }

    fun updateData(data: List<BudgetInfo>?) {
        // A null list maps to an empty one, so getItemCount returns 0 instead of failing.
        this.data = data ?: listOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetItemVh {
        val bindings = ItemHistoryBudgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BudgetItemVh(bindings.root, bindings)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BudgetItemVh, position: Int) {
        holder.bind(data[position])
    }

    inner class BudgetItemVh(itemView: View, bindings: ItemHistoryBudgetBinding) : BVH<ItemHistoryBudgetBinding>(itemView, bindings) {
        fun bind(budgetInfo: BudgetInfo) = with(bindings) {
            // Missing dates fall back to 0L and missing amounts below fall back to 0.0 before
            // formatting, so every field gets some text.
            itemHistoryBudgetDateFromValue.text = Tools.convertDate(budgetInfo.dateFrom ?: 0L, AppConfig.Server.DATE_IN_2_FORMAT)
            itemHistoryBudgetDateToValue.text = Tools.convertDate(budgetInfo.dateTo ?: 0L, AppConfig.Server.DATE_IN_2_FORMAT)
            itemHistoryBudgetBudgetValue.text = Tools.asPrice(budgetInfo.budget ?: 0.0)
            itemHistoryBudgetPrevBudgetValue.text = Tools.asPrice(budgetInfo.prevBudget ?: 0.0)
            itemHistoryBudgetTotalBudgetValue.text = Tools.asPrice(budgetInfo.totalBudget ?: 0.0)
            itemHistoryBudgetUsedBudgetValue.text = Tools.asPrice(budgetInfo.usedBudget ?: 0.0)
            itemHistoryBudgetBudgetLeftToUseValue.text = Tools.asPrice(budgetInfo.budgetLeft ?: 0.0)

            // The button hides only when usedBudget equals 0.0, and a null usedBudget compares
            // unequal, so it stays visible.
            itemHistoryBudgetShowDetails.visible(budgetInfo.usedBudget != 0.0)

            // The listener is read at click time, so one set after binding still receives the tap.
            itemHistoryBudgetShowDetails.setOnClickListener {
                listener?.onShowBudgetDetails(budgetInfo)
            }

            // A null id is looked up as an empty string, and a failed lookup turns the null-safe
            // chain into null, which counts as not recently updated.
            val budgetRecentlyUpdated = BudgetInformation.getBudgetInformation(budgetInfo.budgetId ?: "")
                ?.isBudgetRecentlyUpdated() == true
            itemHistoryBudgetRefreshBudgetIcon.visible(budgetRecentlyUpdated)

            itemHistoryBudgetRefreshBudgetIcon.setOnClickListener {
                BudgetDialog.showRecentlyUpdatedBudgetDialog()
            }
        }
    }

    interface HistoryBudgetsAdapterListener {
        fun onShowBudgetDetails(budgetInfo: BudgetInfo)
    }

}
