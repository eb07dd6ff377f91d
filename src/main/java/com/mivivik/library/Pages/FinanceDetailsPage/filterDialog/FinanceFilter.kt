/*
 * Holds the finance page's filter set and runs a payment list through it. basePaymentList is the
 * input, and filters() fixes the pass order as select/unselect-all, expiry, document type, then
 * bill type, with each item's filterPaymentList receiving the previous item's output. The same
 * ordered list drives clearing and the comma-joined summary. The all-checked flag only picks the
 * select/unselect-all label, and prepareForNewFiltering resets that item before a new round.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import com.mivivik.library.DataSources.models.stored.Payment
import com.mivivik.library.R
import com.mivivik.library.getStr
import org.parceler.Parcel

@Parcel(Parcel.Serialization.VALUE)
class FinanceFilter {

    var basePaymentList: List<Payment> = listOf()

    private var areAllDocumentsChecked = false

    constructor() : this(true)

    constructor(areAllDocumentsChecked: Boolean) {
        this.areAllDocumentsChecked = areAllDocumentsChecked
        // Needed because selectUnselectAll is built by its initializer before this body runs,
        // while the flag still holds false. For example, the no-arg path passes true: the
        // initializer sets the check-all text, and this line swaps it to the uncheck-all text.
        selectUnselectAll.label = getSelectUnselectAllLabel()
    }

    val selectUnselectAll = FinanceFilterItemSelectUnselect(getSelectUnselectAllLabel())
    val itemExpire = FinanceFilterItemExpire(getStr(R.string.finance_check_expired))
    val itemDocumentType = FinanceFilterItemDocumentType(getStr(R.string.finance_filter_document_type))
    val billType = FinanceFilterBillType(getStr(R.string.finance_filter_bill_type))

    fun filters(): List<FinanceFilterItem> = listOf(
        selectUnselectAll,
        itemExpire,
        itemDocumentType,
        billType,
    )

    private fun getSelectUnselectAllLabel() = if (areAllDocumentsChecked) getStr(R.string.finance_uncheck_all) else getStr(R.string.finance_check_all)

    fun prepareForNewFiltering(areAllDocumentsChecked: Boolean) {
        this.areAllDocumentsChecked = areAllDocumentsChecked
        selectUnselectAll.label = getSelectUnselectAllLabel()
        selectUnselectAll.isSelected = false
    }

    /**
     * The chain starts from a copy of basePaymentList, so an empty base gives an empty result
     * whatever is selected.
     */
    fun getFilteredPaymentList(): List<Payment> {
        var list: List<Payment> = basePaymentList.toMutableList()
        filters().forEach {
            list = it.filterPaymentList(list)
        }
        return list
    }

    fun getFilteredListSize(): Int {
        return getFilteredPaymentList().size
    }

    fun clearFilters() {
        filters().forEach {
            it.clearFilter()
        }
    }

    fun getSelectedFiltersSummary(): String {
        val filterTags = arrayListOf<String>()

        this.filters().forEach {
            filterTags.addAll(it.getSummary())
        }

        return filterTags.filter { it.isNotEmpty() }.joinToString(", ")
    }

}
