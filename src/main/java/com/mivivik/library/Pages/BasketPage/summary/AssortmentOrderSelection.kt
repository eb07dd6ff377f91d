package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon

/**
 * The user's choices for one assortment row of the order summary.
 */
class AssortmentOrderSelection(
    var payment: KeyData? = null,
    var address: AddressData? = null,
    var transport: KeyDataWithIcon? = null,
    var deliveryDate: String? = null,
    var comment: String? = null,
    var isCostly: Boolean = false
)
