/*
 * Select/unselect-all checkbox whose summary is a single empty string, which FinanceFilter drops
 * when joining summaries.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import org.parceler.Parcel

@Parcel
class FinanceFilterItemSelectUnselect : FinanceFilterItemCheckbox {

    constructor()

    constructor(label: String?) : super(label)

    override fun getSummary(): MutableList<String> {
        return mutableListOf("")
    }
}
