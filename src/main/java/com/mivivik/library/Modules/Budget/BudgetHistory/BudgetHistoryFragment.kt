/*
 * Shows a list of client budgets from the local database, newest first, limited to those whose
 * start date falls within the last several months. It also shows a banner about budget that will
 * be lost and a button that leads to budget sources. Each time the fragment resumes, it first
 * draws the screen from stored data. It then starts an API refresh through the view model and
 * passes the same three redraw steps as callbacks. The fragment owns the live query list behind
 * the adapter and closes it when the list is replaced or when the fragment is destroyed.
 */
package com.mivivik.library.Modules.Budget.BudgetHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.rest.BudgetInformation
import com.mivivik.library.DataSources.models.rest.BudgetSourcesModel
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfo
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfo_Table
import com.mivivik.library.Modules.Budget.BudgetSources.BudgetSourcesPage
import com.mivivik.library.Modules.Budget.BudgetViewModel
import com.mivivik.library.Modules.Offer.OfferFilterStorage
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.databinding.PageBudgetHistoryBinding
import com.mivivik.library.str
import com.mivivik.library.toPriceDoubleString
import com.raizlabs.android.dbflow.list.FlowQueryList
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.util.Calendar
import java.util.concurrent.ScheduledFuture

class BudgetHistoryFragment : BasePageFragment(), BudgetsHistoryAdapter.HistoryBudgetsAdapterListener {


    companion object {
        @JvmStatic
        fun newInstance(): BudgetHistoryFragment {
            return BudgetHistoryFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access uses safe calls and
     * does nothing once the view is gone.
     */
    var bindings: PageBudgetHistoryBinding? = null
    val adapter: BudgetsHistoryAdapter = BudgetsHistoryAdapter()
    /**
     * Kept past onDestroyView because it belongs to the fragment, not the view; it is closed only
     * when a newer list replaces it or in onDestroy.
     */
    private var budgetList: FlowQueryList<BudgetInfo>? = null

    private val viewModel: BudgetViewModel by viewModels()

    // Start of the first day of the month five months back
    private val timeFrom: Long
        get() {
            // Recomputed on every read. For example, on 17 March this gives 1 October of the
            // previous year at the start of that day, because Calendar.add rolls the year back.
            val cal = Calendar.getInstance()
            cal.add(Calendar.MONTH, -5)
            cal.set(Calendar.DAY_OF_MONTH, 1)
            return Tools.Time.getStartOfDayTimestamp(cal.getTime().time)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = PageBudgetHistoryBinding.inflate(inflater, container, false)
        return bindings!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onDestroy() {
        super.onDestroy()
        budgetList?.close()
        budgetList = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()

        // Observing with viewLifecycleOwner ties the progress bar updates to the current view
        // rather than to the fragment.
        viewModel.loading.observe(viewLifecycleOwner) { b ->
            UI.visible(bindings?.progressBar,b)
        }

    }

    override fun onResume() {
        super.onResume()
        refreshFromDatabase()
        setLoseBudgetInfo()
        setBudgetSourceButton()
        // The screen is drawn from the database before the network call, and refreshApi receives
        // the same three steps as callbacks.
        viewModel.refreshApi(
            { refreshFromDatabase() },
            { setLoseBudgetInfo() },
            { setBudgetSourceButton() }
        )
    }

    private fun setupAdapter() {
        adapter.listener = this
        bindings?.pageBudgetHistoryRecycler?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindings?.pageBudgetHistoryRecycler?.adapter = adapter

        bindings?.pageBudgetHistoryRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bindings?.pageBudgetHistoryRecycler?.adapter = adapter
    }

    override fun onShowBudgetDetails(budgetInfo: BudgetInfo) {
        // A null budget id is reported as an empty string.
        Tools.getReporter().reportShowBudgetDetailsClick(budgetInfo.budgetId?:"")
        Tools.getReporter().reportNSShowBudgetDetailsClick()
        NavigationRequest.toPage(SpecialPage.BudgetDetails)
                .addParam("PARAM_BUDGET_ID", budgetInfo.budgetId)
                .addParam("PARAM_BUDGET_START_DATE", budgetInfo.dateFrom)
                .addParam("PARAM_BUDGET_END_DATE", budgetInfo.dateTo)
                .go()
    }

    /**
     * Runs on the UI thread through onUi. The where clause keeps budgets starting on or after
     * timeFrom, and the false flag sorts by dateFrom descending. The new list reaches the adapter
     * before the old one is closed, so the adapter never holds a closed list.
     */
    fun refreshFromDatabase(): ScheduledFuture<*> = onUi {
        val list = SQLite.select()
                .from(BudgetInfo::class.java)
                .where(BudgetInfo_Table.dateFrom.greaterThanOrEq(timeFrom))
                .orderBy(BudgetInfo_Table.dateFrom, false)
                .flowQueryList()
        adapter.updateData(list)
        budgetList?.close()
        budgetList = list
        // The no-data message is shown exactly when the adapter reports zero items.
        bindings?.pageBudgetHistoryNoDataInfo?.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    private fun setLoseBudgetInfo() {
        // Read on the calling thread; only the view changes are posted to the UI.
        val budgetInformation = BudgetInformation.getBudgetInformation()
        val isBudgetLose = budgetInformation != null && budgetInformation.isBudgetLoseInfo()
        onUi {
            bindings?.loseBudgetContainer?.visibility = if (isBudgetLose) View.VISIBLE else View.GONE
            if (isBudgetLose) {
                bindings?.goToBudgetPromotions?.setOnClickListener {
                    OfferFilterStorage.clearAllAndSetClientBudgetFilter()
                    NavigationRequest.toPage(SpecialPage.OfferList).go()
                }
                // With no information this is 0. The label is the singular word only for exactly
                // 1, so 1 gives "dzień" and 0 or 3 give "dni".
                val daysToLose: Int = budgetInformation?.daysToLose ?: 0
                val daysLabel: String = if (daysToLose == 1) "dzień" else "dni"
                bindings?.failingBudgetInfo?.text = str(R.string.failing_client_budget_info_without_break_lines, daysToLose, daysLabel, budgetInformation?.amountToLose?.toPriceDoubleString()?:"")
            }
        }
    }

    private fun setBudgetSourceButton() {
        // The button is visible only when sources exist, but its click listener is attached either
        // way.
        val anySourcesInDb = BudgetSourcesModel.anySourcesInDb()
        UI.visible(bindings?.historySourceBtn, anySourcesInDb)
        bindings?.historySourceBtn?.setOnClickListener { v -> NavigationRequest.toPage(BudgetSourcesPage.newInstance()).go() }
    }

}
