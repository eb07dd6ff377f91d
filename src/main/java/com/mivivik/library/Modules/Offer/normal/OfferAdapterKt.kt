/*
 * Highlights an offer row when a recommendation targets it. bindRecommendation picks which of two
 * recommendations applies, then bindItem swaps the row background and tint, adds top padding to
 * the row and its texts, and shows the recommendation label. The padding amounts depend on
 * AppConfigStore.IMAGE, and clearTextCodePaddings writes fixed text paddings back.
 */
package com.mivivik.library.Modules.Offer.normal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.AppConfigStore
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.R
import com.mivivik.library.Rest.model.offer.OfferRecommendation
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.setBackgroundTint
import com.mivivik.library.getDimenPx
import com.mivivik.library.hexToColorInt

object OfferAdapterKt {

    fun bindRecommendation(
        holder: OfferAdapter.ViewHolder,
        offer: OffersModel,
        position: Int,
        recommendation4: OfferRecommendation?,
        recommendation5: OfferRecommendation?
    ) {
        // Matches only when the recommendation exists, its rIndex equals this offer's wareId, and
        // drawFrame() returns true.
        fun hasFrame(recommendation: OfferRecommendation?) = recommendation != null && offer.wareId == recommendation.rIndex && recommendation.drawFrame()

        // recommendation5 is checked first, so it wins when both match; when neither matches,
        // nothing is changed on the holder.
        when {
            hasFrame(recommendation5) -> bindItem(holder, offer, recommendation5!!)
            hasFrame(recommendation4) -> bindItem(holder, offer, recommendation4!!)
        }
    }

    private fun bindItem(holder: OfferAdapter.ViewHolder, offer: OffersModel, recommendation: OfferRecommendation) {
        holder.viewProductRoot?.let {
            setBackground(it, R.drawable.empty_rounded_rect_2)
            it.background.setTint(recommendation.rBackgroundColour.hexToColorInt(R.color.complaint_green))
        }
        holder.wareAndName?.let { setTextsTopPadding(it) }
        holder.labelRecommendation?.text = recommendation.rText
        holder.labelRecommendation?.setBackgroundTint(recommendation.labelColour.hexToColorInt(R.color.complaint_green))
        UI.visible(holder.labelRecommendation, true)
    }

    private fun setBackground(viewProductRoot: ConstraintLayout, backgroundResId: Int) {
        // Adds 5dp when IMAGE is 0, otherwise 20dp, on top of the existing top padding, e.g. 8px
        // plus 20dp.
        val topPadding = if (AppConfigStore.IMAGE.get() == 0) Screen.dpToPx(5f) else Screen.dpToPx(20f)
        val currentPaddingLeft = viewProductRoot.paddingLeft
        val currentPaddingTop = viewProductRoot.paddingTop + topPadding
        val currentPaddingRight = viewProductRoot.paddingRight
        val currentPaddingBottom = viewProductRoot.paddingBottom
        viewProductRoot.setBackgroundResource(R.drawable.empty_rounded_rect_2)
        viewProductRoot.setPadding(currentPaddingLeft, currentPaddingTop, currentPaddingRight, currentPaddingBottom)
    }

    private fun setTextsTopPadding(view: View) {
        val topPadding = if (AppConfigStore.IMAGE.get() == 0) Screen.dpToPx(10f) else Screen.dpToPx(10f)
        // Padding is added to the current value, so each call on the same view raises it further.
        view.setPadding(view.paddingLeft, view.paddingTop + topPadding, view.paddingRight, view.paddingBottom)
    }

    fun clearTextCodePaddings(view: View?) {
        if (view == null) return
        // Sets absolute values: top-only padding when IMAGE is 0, otherwise bottom-only padding,
        // replacing any padding added by setTextsTopPadding.
        if (AppConfigStore.IMAGE.get() == 0) view.setPadding(0, getDimenPx(R.dimen.product_text_image_top), 0, 0)
        else view.setPadding(0, 0, 0, getDimenPx(R.dimen.product_text_no_image_bottom))
    }
}
