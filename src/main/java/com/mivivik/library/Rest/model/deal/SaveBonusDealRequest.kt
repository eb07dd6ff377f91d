/*
 * Maps count, promotionId and wareId onto the JSON keys Ilosc, PromocjaId and TowarId.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

/**
 * The wire key comes from each annotation, not from the property name.
 */
data class SaveBonusDealRequest(@SerializedName("Ilosc")
                                var count: Double?, @SerializedName("PromocjaId")
                                var promotionId: String?, @SerializedName("TowarId")
                                var wareId: String?)
