/*
 * Turns a delivery list into a new list without null entries, keeping order; an empty input gives
 * an empty list.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintDelivery

object DeliveryRequestMapper: (List<ComplaintDelivery?>) -> List<ComplaintDelivery> {
    override fun invoke(it: List<ComplaintDelivery?>) = it.filterNotNull() ?: listOf()
}
