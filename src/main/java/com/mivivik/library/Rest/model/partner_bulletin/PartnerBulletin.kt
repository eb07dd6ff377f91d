/*
 * Holds one partner bulletin entry read by Gson, mapping JSON keys such as GoodId and
 * PriceAfterMarginReturn onto bulletin-prefixed properties.
 */
package com.mivivik.library.Rest.model.partner_bulletin

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null.
 */
data class PartnerBulletin (
        @SerializedName("GoodId") var bulletinGoodId : String? = null,
        @SerializedName("Benefit") var bulletinBenefit : Double? = null,
        @SerializedName("PriceAfterMarginReturn") var bulletinPriceAfter : Double? = null,
        @SerializedName("IconFileUrl") var bulletinImage : String? = null
): BaseModel()
