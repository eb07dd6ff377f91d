/*
 * Mutable display data for the bottom complaint bar. A null barType keeps the bar hidden.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

data class BottomComplaintViewState(
    var productCount: Int? = 0,
    var productsValue: Double? = null,
    var barType: STATES? = null,
    var buttonEnabled: Boolean = false,
    var sendMode: Boolean = false,
)
