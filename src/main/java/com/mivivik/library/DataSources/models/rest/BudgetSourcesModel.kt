/*
 * Persists budget-source JSON in one text column of a DBFlow table and reports whether the stored
 * payload lists any budgets.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Rest.Rest
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = DB::class)
data class BudgetSourcesModel(
    @PrimaryKey(autoincrement = true) var id: Long = 0,
    @Column var json: String? = null
) : BaseModel() {
    constructor(json: String) : this(0, json)


    companion object {
        // Reads only the first row and parses it with the Gson from Rest. It returns false when
        // there is no row, the json is null or unparsable, or budgets is null or empty, because
        // every exception, including the null dereference, is caught.
        fun anySourcesInDb(): Boolean {
            val json = SQLite
                .select()
                .from(BudgetSourcesModel::class.java)
                .querySingle()
                ?.json
            return try {
                !Rest.getGson().fromJson(json, BudgetSources::class.java).budgets.isNullOrEmpty()
            } catch (e: Exception) {
                false
            }
        }
    }
}
