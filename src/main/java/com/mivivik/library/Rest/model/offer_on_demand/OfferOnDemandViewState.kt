/*
 * UI-side offer states; only NO_OFFER and DURING_REFRESH count as visible.
 */
package com.mivivik.library.Rest.model.offer_on_demand

enum class OfferOnDemandViewState(var wrapCover: Boolean = false){
    OK(),
    NO_OFFER(),
    DURING_REFRESH(),
    REFRESH_FINISHED();

    fun isVisibleOnUiState() = this == NO_OFFER || this == DURING_REFRESH
}
