/*
 * Bill-type filter whose choices come from the database. The labelled constructor reads the
 * distinct payment types for the current contractor, turns them into BillType entries and wraps
 * each entry's showName in a checkbox. Filtering and the summary both work from the labels of the
 * checked boxes.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.Payment
import com.mivivik.library.DataSources.models.stored.Payment_Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.parceler.Parcel

@Parcel(Parcel.Serialization.VALUE)
class FinanceFilterBillType : FinanceFilterItem.ItemExpandable<FinanceFilterItemCheckbox> {

    private var label: String? = "TYP"
    var filterValues: List<FinanceFilterItemCheckbox> = listOf()

    /**
     * Leaves filterValues empty and the label at its default, so an instance built this way offers
     * no choices and adds no summary entries.
     */
    constructor()

    constructor(label: String?) {
        this.label = label


       val paymentTypes = SQLite
            .select(Payment_Table.type)
            .distinct()
            .from(Payment::class.java)
            .where(Payment_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
           .queryList()
       
       filterValues = BillType.getAvailableTypes(paymentTypes).map {
           FinanceFilterItemCheckbox(it.showName)
       }.toList()
    }

    override fun getLabel(): String? = label

    override fun setLabel(label: String?) {
        this.label = label
    }

    override fun clearFilter() {
        filterValues.forEach { it.isSelected = false }
    }

    override fun getAllChildFilters() = filterValues
    override fun getSelectedChildFilters() = getAllChildFilters().filter { it.isSelected }.toList()

    override fun filterPaymentList(list: List<Payment>): List<Payment> {
        // Null labels are dropped by mapNotNull before BillType.filterByTypes sees them.
        return BillType.filterByTypes(getSelectedChildFilters().mapNotNull { it.label }, list)
    }

    override fun getSummary(): List<String> {
        return getSelectedChildFilters().filter { it.isSelected }.mapNotNull { it.label }.toList()
    }

}
