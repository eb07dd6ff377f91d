/*
 * Shows the product orders of one budget. onViewCreated reads the budget id and date range from
 * params, fills the header, sets up the list adapter and starts a network fetch. The current
 * request is kept in refreshCall: onPause cancels it and onResume fetches again when it was
 * cancelled. A successful response is grouped by product into headers and handed to the adapter,
 * while failures show an error dialog.
 */
package com.mivivik.library.Modules.Budget.BudgetDetailsFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivivik.library.AppConfig
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.DataSources.models.rest.BudgetProductOrder
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.databinding.PageBudgetDetailsBinding

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BudgetDetailsFragment : BasePageFragment() {
    /**
     * Null until onCreateView inflates it; every use goes through a safe call.
     */
    var bindings: PageBudgetDetailsBinding? = null
    private var budgetId: String? = null
    /**
     * A value of 0 means no date was passed, and bindData then falls back to the short header.
     */
    private var budgetStart = 0L
    private var budgetEnd = 0L
    /**
     * The request in flight; callbacks clear it only while it is still the current one, and
     * onResume reads its cancelled state.
     */
    private var refreshCall: Call<*>? = null
    private lateinit var adapter: BudgetProductOrderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = PageBudgetDetailsBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing date params fall back to 0 through the elvis operator.
        budgetId = params[PARAM_BUDGET_ID] as String?
        budgetStart = (params[PARAM_BUDGET_START_DATE] as Long?) ?: 0L
        budgetEnd = (params[PARAM_BUDGET_END_DATE] as Long?) ?: 0L

        // The adapter is set up before the fetch starts so that it exists when results arrive.
        bindData()
        setupAdapter()

        // Without a budget id no request is made and the error dialog is shown instead.
        budgetId?.let {
            fetchFromApi(it)
        } ?: showErrorPage(IllegalStateException("No argument passed for budgetId"))
    }

    private fun bindData() = bindings?.apply {
        val context = context ?: return@apply
        // Both dates must be positive for the full range, e.g. a start date with an end of 0 gives
        // the short header.
        if (budgetStart > 0 && budgetEnd > 0) {
            pageBudgetDetailsHeader.text = context.getString(R.string.page_budget_details_budget_dates,
                    Tools.convertDate(budgetStart, AppConfig.Server.DATE_IN_2_FORMAT),
                    Tools.convertDate(budgetEnd, AppConfig.Server.DATE_IN_2_FORMAT))
        } else {
            pageBudgetDetailsHeader.text = context.getString(R.string.page_budget_details_budget_dates_short)
        }
    }

    private fun setupAdapter() = bindings?.apply {
        val context = context ?: return@apply
        adapter = BudgetProductOrderAdapter(context)
        pageBudgetDetailsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        pageBudgetDetailsRecycler.adapter = adapter
    }

    private fun fetchFromApi(budgetId: String) {
        bindings?.pageBudgetDetailsProgress?.isVisible = true
        // Cancelling the previous request leaves only the latest call able to update the page.
        Rest.cancelIfPossible(refreshCall)
        val call = Rest.apiOnline().getBudgetProducts(User.getInstance().businessUnit, budgetId)
        refreshCall = call
        call.enqueue(object : Callback<List<BudgetProductOrder>> {
            override fun onResponse(call: Call<List<BudgetProductOrder>>, response: Response<List<BudgetProductOrder>>) {
                // The identity check leaves a newer call in refreshCall untouched.
                if (refreshCall === call) refreshCall = null
                if (response.isSuccessful) {
                    bindings?.pageBudgetDetailsProgress?.isVisible = false
                    showElements(response.body() ?: emptyList())
                } else {
                    // Non-success status codes go through the failure path with the code in the
                    // exception message.
                    onFailure(call, IOException("Request code was: ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<List<BudgetProductOrder>>, t: Throwable) {
                // A call cancelled by onPause or by a newer fetch returns here, keeping
                // refreshCall and the spinner, so onResume can retry.
                if (call.isCanceled) return
                if (refreshCall === call) refreshCall = null
                bindings?.pageBudgetDetailsProgress?.isVisible = false
                showErrorPage(t)
            }
        })
    }

    /**
     * Shows the same generic error dialog whatever the throwable.
     */
    fun showErrorPage(t: Throwable) {
        InfoDialog.show(R.string.error, R.string.error_occurred)
    }

    /**
     * The empty-state view appears when the converted list has no items, e.g. when every order
     * lacks a product id or name.
     */
    fun showElements(data: List<BudgetProductOrder>) = onUi {
        adapter.setData(convertToAdapterData(data), false)
        bindings?.pageBudgetDetailsNoDataInfo?.isVisible = adapter.itemCount <= 0
    }

    override fun onResume() {
        super.onResume()
        // Refetches only after a cancelled request, as onPause leaves one; a finished call has
        // been nulled, so it is not repeated.
        if (refreshCall?.isCanceled == true) budgetId?.let { fetchFromApi(it) }
    }

    override fun onPause() {
        super.onPause()
        Rest.cancelIfPossible(refreshCall)
    }

    // Groups orders by product and sorts the groups by numeric product id
    private fun convertToAdapterData(data: List<BudgetProductOrder>): List<Any> {
        val budgetProductOrdersGroups: MutableList<BudgetProductOrderHeader> = mutableListOf()
        data.forEach { productOrder ->
            val productId: String = productOrder.productId ?: ""
            val productName: String = productOrder.productName ?: ""
            // Orders whose product id or name is null or blank are skipped, since the id is the
            // grouping key.
            if (productId.isBlank() || productName.isBlank()) {
                return@forEach
            }
            // The linear search keeps groups in first-seen order and puts each order under the
            // header with its product id.
            var header = budgetProductOrdersGroups.find { it.productId == productId }
            if (header != null) {
                header.addProductOrder(productOrder)
            } else {
                header = BudgetProductOrderHeader(productId, productName)
                header.addProductOrder(productOrder)
                budgetProductOrdersGroups.add(header)
            }
        }
        budgetProductOrdersGroups.forEach { it.sortProductsOrders() }
        if (budgetProductOrdersGroups.count() > 1) {
            // Non-numeric ids sort as -1, ahead of all numeric ones, e.g. "12", "abc", "3" becomes
            // abc, 3, 12; sortBy is stable, so equal keys keep first-seen order.
            budgetProductOrdersGroups.sortBy { it.productId?.toIntOrNull() ?: -1 }
        }
        return budgetProductOrdersGroups.toList()
    }

    companion object {
        /**
         * These keys are read from params in onViewCreated, the id as a String and the dates as
         * Long.
         */
        const val PARAM_BUDGET_ID = "PARAM_BUDGET_ID"
        const val PARAM_BUDGET_START_DATE = "PARAM_BUDGET_START_DATE"
        const val PARAM_BUDGET_END_DATE = "PARAM_BUDGET_END_DATE"

        @JvmStatic
        fun newInstance() = BudgetDetailsFragment()
    }
}
