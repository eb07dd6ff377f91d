/*
 * Builds the budget sources screen data from the local database and exposes it through LiveData.
 * getData reads one stored model, parses its JSON with Gson and flattens it into one ordered list
 * of row objects of mixed types. getContact separately loads the contact flagged as main sales
 * representative. The two calls share no state and can run in any order, and both publish with
 * postValue.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivivik.library.DataSources.models.rest.BudgetSources
import com.mivivik.library.DataSources.models.rest.BudgetSourcesModel
import com.mivivik.library.DataSources.models.stored.ClientContact
import com.mivivik.library.DataSources.models.stored.ClientContact_Table
import com.mivivik.library.Rest.Rest
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BudgetSourceViewModel : ViewModel() {

    /**
     * Holds row objects of several classes, so observers must tell rows apart by their type.
     */
    var elements = MutableLiveData<List<Any>>()
    var clientContact = MutableLiveData<ClientContact>()

    fun getContact() {
        viewModelScope.launch {
            // Runs on viewModelScope's default main dispatcher, and querySingle posts null when no
            // contact is flagged.
            clientContact.postValue(
                SQLite.select()
                    .from(ClientContact::class.java)
                    .where(ClientContact_Table.mainSalesRepresentative.eq(true))
                    .querySingle()
            )
        }
    }

    fun getData() {
        // Uses the IO dispatcher for the database read and JSON parsing, so the result is
        // published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<Any>()

            val model: BudgetSourcesModel? = SQLite.select().from(BudgetSourcesModel::class.java)
                .querySingle()
            // With no stored model the JSON is null, Gson returns null, and the list ends up
            // holding only a total row with a null amount.
            val budgetSources = Rest.getGson().fromJson(model?.json, BudgetSources::class.java)

            budgetSources?.budgets?.forEachIndexed { index, budget ->
                list.add(ItemBudget(budget.dateFrom, budget.dateTo, budget.totalAmount))
                // Only the first budget counts as current: its sources are flagged current and it
                // ends with HIDE_DETAILS, while older ones end with SHOW_DETAILS.
                val currentBudget = index == 0

                budget.sources?.forEach { source ->
                    list.add(ItemBudgetSource(source.name, source.amount, BudgetSourceBackground.WHITE, currentBudget))
                }

                list.add(if (currentBudget) ItemBudgetShowMore.HIDE_DETAILS else ItemBudgetShowMore.SHOW_DETAILS)
                // Separators go only between budgets, so three budgets produce two separators and
                // none after the last.
                if (index != budgetSources.budgets.lastIndex) list.add(ItemBudgetSeparator())
            }

            // The total row is always added, even when there are no budgets.
            list.add(ItemBudgetTotal(budgetSources?.totalAmount))
            // Overall sources use the gray background and keep the default current flag, which
            // sets them apart from per-budget sources.
            budgetSources?.totalSources?.forEach { source ->
                list.add(ItemBudgetSource(source.name, source.amount, BudgetSourceBackground.GRAY))
            }

            elements.postValue(list)
        }
    }

}
