/*
 * Fills one deluxe offer row from an OffersModel: image, ware id and name, brand icon,
 * availability status, prices, rebate, packaging text, basket counter and central assortment icon.
 * The view references are looked up once when the holder is created, and bindItem runs each time
 * the holder is given a new position. Most views get their visibility or text set on every bind,
 * so a recycled row does not keep the previous offer's state. When the offer is null, bindItem
 * only logs an error.
 */
package com.mivivik.library.Pages.Deluxe.details.offer

import android.view.View
import com.mivivik.library.AppConfigStore
import com.mivivik.library.Core.adapters.base.VH
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.CentralAssortmentIconUtil
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.databinding.PageDeluxeOfferItemBinding
import com.mivivik.library.decimal
import com.mivivik.library.getColorInt
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import java.util.Locale

open class OfferViewHolder(itemView: View) : VH(itemView) {
    val bindings = PageDeluxeOfferItemBinding.bind(itemView)
    val wareId = bindings.itemListBasketPageProductWareId
    val wareName = bindings.itemListBasketPageProductName
    val price = bindings.itemListBasketPagePrice
    val image = bindings.image
    val priceLabel = bindings.itemListBasketPageNetto
    val priceWrapper = ProductPriceWrapper(price, priceLabel)

    val bonusValue = bindings.itemListBasketPageBonusValue
    val packagingOptions = bindings.itemListBasketPageArtsNumber
    val iconCentralAssortmentWrapper = bindings.iconCentralAssortmentWrapper

    val iconStatus = bindings.statusIcon

    fun bindItem(offer: OffersModel?, extra: OffersExtra?, position: Int, offerSource: OfferSource?) {
        if (offer != null) {


            // An IMAGE config value of 0 shows the image. Any other value hides it.
            var imgVisibility = AppConfigStore.IMAGE.get()
            when (imgVisibility) {
                0 -> image.visibility = View.VISIBLE
                else -> image.visibility = View.GONE
            }

            // Glide loads the image only when the image view is visible, so rows with images
            // hidden make no request.
            if (image.visibility == View.VISIBLE) {
                GlideApp.with(IM.context()).load(Rest.makeUrl(offer.image))
                    .placeholder(R.drawable.no_image)
                    .fitCenter().dontAnimate().into(image)
            }

            wareId?.apply {
                // The id is parsed to an Int and printed again, which drops leading zeros, so
                // "000123" becomes "123". A null or non-numeric id gives an empty string.
                text = str(R.string.deluxe_offer_ware_id,
                    offer.wareId?.toIntOrNull()?.toString() ?: ""
                )
            }
            wareName?.apply {
                text = offer.wareName ?: ""
            }

            // A brand icon of 0 means there is no icon to show
            val brandIcon = offer.brandIcon.takeIf { it != 0 }

            // Visibility is set in both cases so a recycled row cannot keep an icon from its
            // previous offer.
            bindings.brandIcon.visibility = brandIcon?.let { View.VISIBLE } ?: View.GONE
            brandIcon?.let {
                bindings.brandIcon.setImageResource(it)
            }
            // The status icon is shown only for offers with no availability.
            if (offer.isNoAvailability) {
                OfferUtils.setStatus5Icon(iconStatus, false)
            } else {
                iconStatus.visibility = View.GONE
            }


            // The two colour flags are turned off before bindBonusesPrice runs, and the base
            // colour is set after it.
            priceWrapper.apply {
                setchangeColorAndPriceForDayHit(false)
                setChangeColorForBudget(false)
                bindBonusesPrice(extra, offer ,false, true)
                setPriceAndTypeColor(getColorInt(R.color.ek_base_color))
            }

            bonusValue?.apply {
                text = offer.rebate.decimal("0.##") + "%"
            }


            // The sale unit comes first and the package amount second. For example, "6", "12" and
            // a unit of "KG" give "6/12 kg".
            val packageAmount = offer.saleUnit.decimal("0.##")
            val basePackageAmount = offer.packageAmount.decimal("0.##")
            val packageUnit = offer.measurementUnit?.toLowerCase(Locale.getDefault()) ?: ""

            packagingOptions?.apply {
                text = "$packageAmount/$basePackageAmount $packageUnit"
            }

            val productCounterView = bindings.productCounterView
            productCounterView.apply {
                setIsFair(false)
                // When offerSource is null, PROMOTION_BONUS_WINDOW is used.
                bindBasketToOffer(offer, offerSource
                    ?: OfferSource.PROMOTION_BONUS_WINDOW, position)
                setDeluxeItem(true)
            }
            iconCentralAssortmentWrapper?.visibility = if (CentralAssortmentIconUtil.displayIcon(offer)){
                View.VISIBLE
            }else{
                View.GONE
            }
        } else {
            // A null offer leaves every view showing whatever it was last bound to.
            Log.e("Trying to bind null object to offer adapter")
        }
    }


}
