/*
 * Records which budget messages each contractor has marked read, and answers whether the current
 * contractor has read a given message. Both methods take the contractor from DataSource.CONTRACTOR
 * at call time, so a save and a later check match only while the same contractor is current.
 */
package com.mivivik.library.Pages.Inbox.model

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.ConflictAction
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Inserts and updates replace any row with the same composite key. saveMessageWasRead leaves id at
 * 0, so saving the same contractor and message again overwrites that row and adds no new one.
 */
@Table(database = DB::class, extendedConflict = ConflictAction.ROLLBACK, insertConflict = ConflictAction.REPLACE, updateConflict = ConflictAction.REPLACE)
data class BudgetMessageRead(
        @PrimaryKey
        @Column var id: Long = 0,

        @PrimaryKey
        @Column var khId: String? = null,

        @PrimaryKey
        @Column var messageId: Int? = null,

        @Column var isRead: Boolean? = null,
) : BaseModel() {
        companion object {
                fun wasRead(messageId: Int?): Boolean {
                        val isReadRow = SQLite.select().from(BudgetMessageRead::class.java)
                                .where(BudgetMessageRead_Table.messageId.eq(messageId))
                                .and(BudgetMessageRead_Table.khId.eq(DataSource.CONTRACTOR.get()))
                                .querySingle()

                        // No matching row, or a row whose isRead is null or false, counts as
                        // unread.
                        return isReadRow?.isRead == true
                }

                fun saveMessageWasRead(messageId: Int?) {
                        BudgetMessageRead(khId = DataSource.CONTRACTOR.get(), messageId = messageId, isRead = true)
                                .let { DB.saveInDbAsSingleColumn(it.javaClass, listOf(it), false) }
                }
        }
}
