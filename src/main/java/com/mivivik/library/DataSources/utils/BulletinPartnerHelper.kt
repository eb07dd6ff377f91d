/*
 * Supports the partner bulletin badge on offers. One helper refreshes the partner bulletin data
 * source and reports success through a callback. The others decide whether an offer qualifies for
 * the badge and bind it to an ImageView. The badge needs a non-empty image and a non-zero benefit,
 * and it is suppressed whenever isFair is set.
 */
package com.mivivik.library.DataSources.utils

import android.widget.ImageView
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui

object BulletinPartnerHelper {

    fun getAndRefreshBulletinPartner(success: (Boolean) -> Unit) {
        DataSource.Defaults.PARTNER_BULLETIN
            .refresh { newRequestOrModifiedRequest ->
                when {
                    newRequestOrModifiedRequest.isSuccessful -> success(true)
                    else -> success(false)
                }
            }
    }

    fun <T> setPartnerBulletinIcon(partnerBulletinIcon: ImageView?,
                                   offer: T,
                                   isFair: Boolean = false)
            where T : OffersModel, T : OffersExtra {
        if (partnerBulletinIcon == null) {
            return
        }
        val showIcon = shouldShowIcon(offer, isFair)

        Ui.visible(partnerBulletinIcon, showIcon)
        if (showIcon) {
            GlideApp.with(IM.context())
                .load(offer.bulletinImage)
                .dontAnimate()
                .fitCenter()
                .into(partnerBulletinIcon)

            // On click, a null bulletinPriceAfter selects the short tooltip text with only the
            // formatted benefit; otherwise the longer text also shows the formatted price after.
            // The benefit was non-null when shouldShowIcon passed.
            partnerBulletinIcon.setOnClickListener { v ->
                val message = if(offer.bulletinPriceAfter == null)
                    str(R.string.bulletin_partner_tooltip_text, Tools.asPrice(offer.bulletinBenefit!!))
                else
                    str(R.string.bulletin_partner_tooltip_text_longer, Tools.asPrice(offer.bulletinBenefit!!), Tools.asPrice(offer.bulletinPriceAfter!!))
                TooltipBalloon.showTooltip(
                    message,
                    partnerBulletinIcon,
                    marginHorizontal = 5
                )
            }
        }
    }

    fun <T> shouldShowIcon(offer: T, isFair: Boolean = false): Boolean where T : OffersModel, T : OffersExtra {
        // Checks run in order: isFair comes first, so a fair offer with an image and a benefit of
        // 5.0 still returns false. A benefit of exactly 0.0 counts the same as a missing one.
        return when {
            isFair -> false
            offer.bulletinImage.isNullOrEmpty()
                    || offer.bulletinBenefit == null
                    || offer.bulletinBenefit == 0.0 -> false
            else -> true
        }
    }
}
