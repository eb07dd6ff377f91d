/*
 * Fills a reports budget card with its period dates, budget pool, amount left to spend, basket
 * total and a status icon. The same views are bound three times: first with no data, then with the
 * locally stored BudgetInfoStatus row for the current contractor, and again with that row once the
 * budget stats refresh calls back. Each database read runs on a background thread, and its result
 * is bound on the UI thread.
 */
package com.mivivik.library.Modules.Reports.binders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.BudgetInformation
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus_Table
import com.mivivik.library.Modules.Budget.CustomDialog.BudgetDialog
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.onBg
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.raizlabs.android.dbflow.sql.language.SQLite

class FinanceDataBinder {

  companion object {

    @JvmStatic
    fun bind(vh: BindViewHolder) {
      val label = vh.findT<TextView>(R.id.template_reports_budget_period_date_label)
      val dateValue = vh.findT<TextView>(R.id.template_reports_budget_period_date_value)
      val youPoolValue = vh.findT<TextView>(R.id.template_reports_budget_your_budget_pool_value)
      val youPoolImage = vh.findT<ImageView>(R.id.template_reports_budget_your_budget_pool_icon)
      val toSpendValue = vh.findT<TextView>(R.id.template_reports_budget_budget_to_spend_value)
      val inBasketValue = vh.findT<TextView>(R.id.template_reports_budget_now_in_basket_value)

      // Extension lambda, so each stored timestamp is formatted in bindValues as
      // dateFrom.toDateText() with the server output date format.
      val toDateText: Long.() -> String = {
        AppConfig.Server.DATE_OUT_FORMAT.format(this)
      }

      // Binding null right away shows "BD" in every text and hides the icon until a row is read.
      bindValues(toDateText, dateValue, youPoolValue, toSpendValue, inBasketValue, youPoolImage, null)
      fetchFromDb {
        bindValues(toDateText, dateValue, youPoolValue, toSpendValue, inBasketValue, youPoolImage, this)
      }
      // The refresh callback carries no data, so the row is read again to bind whatever the
      // refresh stored; this chain runs independently of the read above.
      fetchFromApi {
        fetchFromDb {
          bindValues(toDateText, dateValue, youPoolValue, toSpendValue, inBasketValue, youPoolImage, this)
        }
      }
    }


    /**
     * Each text falls back to "BD" when the stats object or its field is null. The icon ends up in
     * one of three states: warning, refresh, or hidden.
     */
    private fun bindValues(toDateText: Long.() -> String,
                           dateValue: TextView?,
                           youPoolValue: TextView?,
                           toSpendValue: TextView?,
                           inBasketValue: TextView?,
                           youPoolImage: ImageView,
                           budgetStats: BudgetInfoStatus?) {

      val dateStart = budgetStats?.dateFrom?.toDateText()
      val dateEnd = budgetStats?.dateTo?.toDateText()
      dateValue?.text =
          if (dateStart != null && dateEnd != null) {
            // Both dates are non-null here, so the join always gives "start - end".
            listOfNotNull(dateStart, dateEnd).joinToString(separator = " - ") { it }
          } else {
            "BD"
          }

      youPoolValue?.text = budgetStats?.budget?.let { Tools.asPrice(it) } ?: "BD"
      toSpendValue?.text = budgetStats?.leftAfterSubValue?.let { Tools.asPrice(it) } ?: "BD"
      inBasketValue?.text = budgetStats?.cart?.let { Tools.asPrice(it) } ?: "BD"

      val budgetInfo = budgetStats?.budgetId?.let { BudgetInformation.getBudgetInformation(it) }

      // A budget expiring within a week shows a warning; otherwise a recent update shows a refresh icon
      if (budgetInfo != null && budgetInfo.isBudgetLoseInfo()) {
        val daysLeft = budgetInfo.daysToLose
        // A missing day count becomes Integer.MAX_VALUE, so it never passes the seven-day check
        // and falls through to the refresh check.
        val daysLeftUntilBudgetDisappears = daysLeft ?: Integer.MAX_VALUE

        if (daysLeftUntilBudgetDisappears <= 7) {
          youPoolImage.visibility = View.VISIBLE
          youPoolImage.setImageResource(R.drawable.ic_warning)
          youPoolImage.setOnClickListener {
            BudgetDialog.showFilingBudgetDialog(
                budgetInfo.budgetId, budgetInfo.textBudgetToLose)
          }
          // Returning keeps the warning icon and its click handler from being replaced by the
          // refresh or hidden branch below.
          return
        }
      }

      if (budgetInfo != null && budgetInfo.isBudgetRecentlyUpdated()) {
        youPoolImage.visibility = View.VISIBLE
        youPoolImage.setImageResource(R.drawable.ic_budget_refresh)
        youPoolImage.setOnClickListener { BudgetDialog.showBudgetAmountUpdatedDialog() }
      } else {
        // Hidden explicitly because the same ImageView is rebound, so an icon shown by an earlier
        // pass must not stay visible.
        youPoolImage.visibility = View.GONE
      }
    }

    @JvmStatic
    fun fetchFromDb(result: BudgetInfoStatus?.() -> Unit) =
        onBg {
          // querySingle yields null when no row matches the contractor, and the callback then
          // binds placeholders.
          val budgetInfoStatus = SQLite.select().from(BudgetInfoStatus::class.java)
              .where(BudgetInfoStatus_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
              .querySingle()

          onUi {
            result(budgetInfoStatus)
          }
        }

    @JvmStatic
    fun fetchFromApi(done: () -> Unit) {
      // done runs from the refresh completion callback and receives no result, leaving the caller
      // to reread storage.
      DataSource.Defaults.BUDGET_STATS.refresh {
        done()
      }
    }
  }

}
