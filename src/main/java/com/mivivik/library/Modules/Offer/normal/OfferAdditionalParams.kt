/*
 * Groups an offer's favourite flag, whitelist, bulletin settings and optional template id.
 */
package com.mivivik.library.Modules.Offer.normal

data class OfferAdditionalParams(
    val isFavourite: Boolean,
    val whiteList: List<String>?,
    val bulletinParams: BulletinParams,
    val templateId: String?
)
