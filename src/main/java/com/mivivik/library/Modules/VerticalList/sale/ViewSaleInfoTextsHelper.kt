/*
 * Builds one display string for a sale by loading its stored text rows and joining them in order.
 */
package com.mivivik.library.Modules.VerticalList.sale

import com.mivivik.library.DataSources.models.stored.SaleTexts
import com.mivivik.library.DataSources.models.stored.SaleTexts_Table
import com.raizlabs.android.dbflow.sql.language.SQLite

fun getViewSaleInfoProperText(promotionId : String?)  : String {
    // A null or empty id returns an empty string without querying; rows whose number isn't an
    // integer sort as -1, ahead of numbered rows.
    return if(promotionId.isNullOrEmpty()) "" else
        SQLite.select().from(SaleTexts::class.java)
            .where(SaleTexts_Table.saleId.eq(promotionId))
            .queryList().sortedBy { it.number.toIntOrNull() ?: -1 }.map { it.text }.joinToString(" ")
}
