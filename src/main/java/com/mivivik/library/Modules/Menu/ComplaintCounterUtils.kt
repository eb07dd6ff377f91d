/*
 * Finds where the complaints entry sits in a mixed menu list and reads the stored complaint count
 * from the first ComplaintCount row.
 */
package com.mivivik.library.Modules.Menu

import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.rest.ComplaintCount
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement
import com.raizlabs.android.dbflow.sql.language.SQLite

object ComplaintCounterUtils {

    /**
     * The index counts only MultiElement items, because other items are dropped first, so it may
     * differ from the position in the original list; it is -1 when nothing matches.
     */
    fun List<*>.getComplaintPosition() = filterIsInstance<MultiElement>()
        .indexOfFirst { it.pageType == SpecialPage.ComplaintsPage.tag }

    fun getComplaintCount(): Int {
        // With no stored row this returns 0.
        return SQLite.select().from(ComplaintCount::class.java)
            .limit(1).querySingle()?.count ?: 0
    }

}
