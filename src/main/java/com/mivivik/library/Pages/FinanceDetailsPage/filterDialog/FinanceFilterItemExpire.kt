package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import com.mivivik.library.DataSources.models.stored.Payment
import org.parceler.Parcel

@Parcel
class FinanceFilterItemExpire : FinanceFilterItemCheckbox {

    constructor()

    constructor(label: String?) : super(label)

    override fun filterPaymentList(list: List<Payment>): List<Payment> {
        // a negative day count marks a payment past its due date
        return when {
            // When unselected, the same list instance passes through with no copy.
            isSelected -> list.filter { it.days < 0 }.toList()
            else -> list
        }
    }
}
