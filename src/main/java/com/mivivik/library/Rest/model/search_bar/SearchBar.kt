/*
 * Builds an OfferRecommendation from a search item's recommendation, passing productId with its
 * colours, text and type and a fixed 0.
 */
package com.mivivik.library.Rest.model.search_bar

import com.mivivik.library.Rest.model.offer.OfferRecommendation

fun ItemOfferData?.toOfferRecommendation(): OfferRecommendation? {
    return if (this?.recommendation != null) {
        OfferRecommendation(
            this.recommendation.backgroundColour,
            this.productId,
            this.recommendation.labelColour,
            0,
            this.recommendation.text,
            this.recommendation.type
        )
    } else {
        // A null receiver or a missing recommendation gives null.
        null
    }
}
