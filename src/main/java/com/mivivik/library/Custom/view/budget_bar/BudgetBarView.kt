/*
 * Shows the current contractor's remaining budget and amount already in the cart as two labelled
 * lines, read from a stored BudgetInfoStatus row. refresh() runs once at construction and again
 * each time the event bus delivers a cart-sync-finished or budget-stats-refreshed event. The view
 * subscribes to those events only while attached, so a detached view stops updating. In the layout
 * editor a blank status is used instead of the database.
 */
package com.mivivik.library.Custom.view.budget_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus_Table
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.services.BudgetStatsRefreshListener
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ViewBudgetBarBinding
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite

class BudgetBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    SyncCartFinishedEvent,
    BudgetStatsRefreshListener
{
    // Declared above the init block so it is inflated before refresh() reads it; attachToParent
    // true adds the inflated children straight into this layout.
    val binding = ViewBudgetBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        IM.enableInEditModeForView(this)
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        Event.Bus.register(BudgetStatsRefreshListener::class.java, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        Event.Bus.unregister(BudgetStatsRefreshListener::class.java, this)
    }

    override fun onCartSyncFinished(success: Boolean) {
        refresh()
    }

    override fun onBudgetStatsRefreshed() {
        refresh()
    }

    fun refresh() {
        val status: BudgetInfoStatus?
        if (isInEditMode) {
            status = BudgetInfoStatus()
        } else {
            // querySingle yields null when no row matches the current contractor, and that null
            // hides the whole bar below.
            status = SQLite.select()
                .from(BudgetInfoStatus::class.java)
                .where(BudgetInfoStatus_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle()
        }
        // When the status or its value is null, the bold part falls back to "BD"; the in-cart line
        // below uses the same fallback.
        val leftAfter = status?.leftAfterSubValue?.let { Tools.asPrice(it) }
        SpanUtils.on(binding.budgetBarToUse)
            .normalText(R.string.bugget_to_use)
            .space()
            .boldText(leftAfter ?: "BD")
            .done()

        val inCartPrice = status?.cart?.let { Tools.asPrice(it) }
        SpanUtils.on(binding.budgetBarInCart)
            .normalText(R.string.bugget_in_cart)
            .space()
            .boldText(inCartPrice ?: "BD")
            .done()

        // Outside edit mode the bar hides if there is no status row, the user is ECM, or IS_FAIR
        // is true (a null IS_FAIR counts as not fair); in edit mode it is always visible.
        visibility = if (!isInEditMode && (status == null || User.getInstance().isEcm() || User.IS_FAIR.get() == true)) GONE else VISIBLE
    }

}
