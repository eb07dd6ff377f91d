/*
 * Turns a free-text phrase into one SQL condition over sale positions and sale info. The phrase is
 * split on spaces and blank pieces are dropped, then each word becomes a LIKE %word% pattern on
 * each searched column. Within a column the patterns are joined with andAll, so every word must
 * appear in that column. The column groups are joined with orAll. A null or blank phrase yields no
 * condition.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable
import com.mivivik.library.on
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class PhraseFilter(var phrase: String?) : BaseFilter<Any>() {
    private val wordLetter = Regex("[^\\w]")
    private val numberLetter = Regex("\\d+")

    override fun conditions(): List<SQLOperator> {
        val phrases = (phrase ?: "").split(" ").filter { it.isNotBlank() }
        val wareName = phrases.map { "%${it}%" }.map { (ViewSalePositions_ViewTable.wareName on "P").like(it) }

        // matches needs the whole word to be digits, so "123" is kept and "12a" is not.
        val numbers = phrases.filter { it.matches(numberLetter) }
        val eans = numbers.map { "%${it}%" }.map { (ViewSalePositions_ViewTable.wareEanCode on "P").like(it) }
        val packageEans = numbers.map { "%${it}%" }.map { (ViewSalePositions_ViewTable.packageEanCode on "P").like(it) }
        val ids = numbers.map { "%${it}%" }.map { (ViewSalePositions_ViewTable.wareId on "P").like(it) }

        val contains = phrases.map { "%${it}%" }

        val labelOfAccord = contains.map { (ViewSaleInfo_ViewTable.labelOfAccord on "S").like(it) }
        val text = contains.map { (ViewSaleInfo_ViewTable.text on "S").like(it) }
        val promoId = contains.map { (ViewSaleInfo_ViewTable.promotionId on "S").like(it) }

        // The EAN and ware-id groups are searched only when the phrase has exactly one word. For
        // example, "milk 2" searches only name, label, text and promotion id, and each must
        // contain both "milk" and "2".
        val groups = if (phrases.size == 1) {
            listOf(wareName, labelOfAccord, text, promoId, eans, packageEans, ids)
        } else {
            listOf(wareName, labelOfAccord, text, promoId)
        }

        // Groups with no patterns are dropped, such as the code groups when the single word is not
        // all digits.
        val condition = groups.filter { it.isNotEmpty() }
            .map { OperatorGroup.clause().andAll(it) }

        return if (condition.isEmpty()) emptyList()
        else listOf(OperatorGroup.clause().orAll(condition))
    }
}
