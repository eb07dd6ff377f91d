/*
 * Tracks three budget data refreshes behind one loading flag. refreshApi starts the budget, budget
 * information and budget sources refreshes in turn, marking each as a named task. Each refresh
 * runs its matching caller callback only when it succeeds. loading turns true once any task is
 * pending and false only after all three have finished, whether or not they succeeded.
 */
package com.mivivik.library.Modules.Budget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.DataSources.DataSource

class BudgetViewModel : ViewModel() {
    val loading = MutableLiveData(false)

    /**
     * As a set keyed by task name, a repeated start of the same task counts only once.
     */
    private val inProgress = hashSetOf<String>()
    private fun setProgress(name: String, isLoading: Boolean) {
        if (isLoading) inProgress.add(name) else inProgress.remove(name)
        // postValue lets refresh callbacks update the flag from a non-main thread.
        loading.postValue(inProgress.isNotEmpty())
    }

    fun refreshApi(
            refreshFromDatabase: () -> Unit,
            refreshBudgetInformation: () -> Unit,
            refreshBudgetSourceBtn: () -> Unit
    ) {
        setProgress(TASK_BUDGET, true)
        DataSource.Defaults.BUDGET.refresh {
            if (it.isSuccessful) {
                refreshFromDatabase()
            }
            setProgress(TASK_BUDGET, false)
        }

        setProgress(TASK_BUDGET_INFORMATION, true)
        DataSource.Defaults.BUDGET_INFORMATION.refresh {
            if (it.isSuccessful) {
                refreshBudgetInformation()
            }
            setProgress(TASK_BUDGET_INFORMATION, false)
        }

        setProgress(TASK_BUDGET_SOURCES, true)
        DataSource.Defaults.BUDGET_SOURCES.refresh {
            if (it.isSuccessful) {
                refreshBudgetSourceBtn()
            }
            setProgress(TASK_BUDGET_SOURCES, false)
        }
    }

    companion object {
        const val TASK_BUDGET = "task-budget"
        const val TASK_BUDGET_INFORMATION = "task-budget-information"
        const val TASK_BUDGET_SOURCES = "task-budget-sources"
    }

}
