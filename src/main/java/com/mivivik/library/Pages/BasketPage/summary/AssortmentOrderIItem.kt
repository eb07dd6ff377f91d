/*
 * Holds one assortment's data for the order summary. The constructor takes the values under their
 * source names and exposes them under the row's names. selection carries the user's changeable
 * choices next to them. realizationDate and centrumValue stay writable, while the items, amounts
 * and option lists are fixed at construction.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch

/**
 * One assortment row of the order summary: its basket items, values, choices and the selection made.
 */
class AssortmentOrderIItem(
    val offerType: Long?,
    val assortment: ViewAssortmentAndBranch?,
    items: List<BasketItem>,
    realisationAmount: Double?,
    realisationAmountBrutto: Double?,
    var realizationDate: String?,
    availablePayments: List<KeyData>?,
    availableTransports: List<KeyDataWithIcon>?,
    availableAddresses: List<AddressData>?,
    val branchName: String,
    val selection: AssortmentOrderSelection,
    var centrumValue: String? = null
) {
    /**
     * These fields take the constructor parameters one to one. A null amount or list passes
     * through as null and is not turned into an empty value.
     */
    val basketItems: List<BasketItem> = items
    val nettoValueWithHit: Double? = realisationAmount
    val bruttoValueWithHit: Double? = realisationAmountBrutto
    val paymentList: List<KeyData>? = availablePayments
    val transportList: List<KeyDataWithIcon>? = availableTransports
    val addressList: List<AddressData>? = availableAddresses
}
