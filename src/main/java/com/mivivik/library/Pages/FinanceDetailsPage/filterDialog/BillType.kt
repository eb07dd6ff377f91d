/*
 * Sorts payments into bill categories, each with a display name, an optional key and a predicate.
 * The companion functions filter payments by selected display names and report which categories
 * occur in a list.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import com.mivivik.library.DataSources.models.stored.Payment

enum class BillType(
    val showName: String,
    val key: String?,
    val condition: (payment: Payment) -> Boolean
) {
    FRESH("Produkty świeże", "FR", condition = Payment::isFresh),
    /**
     * REST matches only payments that neither of the other two predicates accepts.
     */
    REST("Pozostałe", null, condition = { !it.isFendedexMarket && !it.isFresh }),
    FENDEDEX_MARKET("shop.example Market", "MP", condition = Payment::isFendedexMarket);

    companion object {
        @JvmStatic
        fun filterByTypes(availableTypes: List<String>, paymentsList: List<Payment>): List<Payment> {
            // An empty selection means no filtering, not an empty result.
            if (availableTypes.isEmpty()) return paymentsList

            val list = mutableListOf<Payment>()
            // Results are grouped in enum order, not selection order, and a payment matched by two
            // selected types is added twice.
            values().forEach {
                if (availableTypes.contains(it.showName)) {
                    list.addAll(paymentsList.filter { payment -> it.condition(payment) })
                }
            }
            return list
        }

        @JvmStatic
        fun getAvailableTypes(payments: List<Payment>): List<BillType> {
            val list = mutableListOf<BillType>()
            values().forEach {
                if (payments.any { payment -> it.condition(payment) }) list.add(it)
            }
            return list
        }
    }
}
