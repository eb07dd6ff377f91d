/*
 * Keeps a DBFlow table of budget ids whose dialog has been shown. Each row is stored with the
 * current DataSource.CONTRACTOR value, so the shown state is tracked per contractor.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

data class LoseBudgetDialog(
    @PrimaryKey
    var budgetId: String? = null,
    @PrimaryKey
    var khId : String? = null
) : BaseModel() {

    companion object {

        /**
         * Only after this runs can dialogWasShown return true for this budget under the current
         * contractor.
         */
        fun saveDialogInfo(budgetId : String?) {
            DB.saveInDbAsSingleColumn(
                LoseBudgetDialog::class.java,
                listOf(LoseBudgetDialog(budgetId = budgetId, khId = DataSource.CONTRACTOR.get())),
                false
            )
        }

        fun dialogWasShown(budgetId: String?): Boolean {
            // True when a row matches both budgetId and the current contractor; a row saved for
            // the same budget under another contractor gives false.
            return (SQLite.select().from(LoseBudgetDialog::class.java)
                .where(LoseBudgetDialog_Table.budgetId.eq(budgetId))
                .and(LoseBudgetDialog_Table.khId.eq(DataSource.CONTRACTOR.get()))
                .querySingle() != null)
        }

    }
}
