/*
 * Builds OfferSource values and labels for offer reporting. Box and promotion titles get a fixed
 * prefix, and promotion-grid titles are renamed through mapNamesForTask. Bulletin type codes are
 * expanded to names. Offer lists are turned into add-to-cart report rows that combine each offer's
 * count with the matching basket count.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.Modules.Office.offers.OfficeOffersFragment
import java.util.Locale

object OfferUtils {

   private const val BOX_GA_NAME = "Box - "
   private const val PROMOTION_GA_NAME = "Promocje - "

   fun getBoxOfferSource(moduleBox: String?, title: String?): OfferSource {
      // Only the SDC_BOX_TYPE module gets the fixed BOX_FOR_YOU source; a null title elsewhere
      // becomes "Box - null" through string concatenation.
      return if (moduleBox == OfficeOffersFragment.SDC_BOX_TYPE) {
         OfferSource.BOX_FOR_YOU
      } else {
         OfferSource.from(OfferSource.PROMO_BOX.name, BOX_GA_NAME + title)
      }
   }

   fun getBoxToListOfferSource(moduleBox: String?, title: String?): OfferSource {
      return OfferSource.from(OfferSource.PROMO_BOX.name, PROMOTION_GA_NAME + title)
   }

   fun getPromotionOfferSource(title: String): OfferSource {
      // Grid titles get the prefixed, renamed label, e.g. "Kończące się" becomes "Promocje -
      // Kończące się promocje"; other titles pass through unchanged.
      return if (isInPromotionGridItems(title)) {
         OfferSource.from(OfferSource.PROMO_BOX.name, getGaName(title))
      } else {
         OfferSource.from(OfferSource.PROMO_BOX.name, title)
      }
   }

   fun getPromotionGridSource(title: String) =
      OfferSource.from(OfferSource.PROMOTIONS.name, getGaName(title))

   /**
    * Matching ignores case under Locale.ROOT, so "wszystkie" matches "Wszystkie".
    */
   fun isInPromotionGridItems(title: String): Boolean {
      return listOf(
         "Gazetka ECD",
         "Ofensywa spożywcza",
         "Ofensywa alkoholowa",
         "Stabilne ceny",
         "Gazetka sieci",
         "Sery żółte i masła",
         "Nowe promocje",
         "Kończące się",
         "Promocja z bonusem",
         "Wszystkie"
      ).map { it.lowercase(Locale.ROOT) }.contains(title.lowercase(Locale.ROOT))
   }

   fun getGaName(title: String?): String {
      return PROMOTION_GA_NAME + mapNamesForTask(title)
   }

   /**
    * A null name maps to an empty string, so getGaName(null) returns just the prefix.
    */
   fun mapNamesForTask(name: String?): String = when (name) {
      "Promocja z bonusem" -> "Promocje z bonusem"
      "Kończące się" -> "Kończące się promocje"
      else -> name ?: ""
   }

   /**
    * Unknown codes, including null, are returned unchanged.
    */
   fun getBulletinCategory(type: String?): String? {
      return when (type) {
         "GS" -> "Gazetka Sieciowa"
         "GC" -> "Gazetka Centralna"
         "GR" -> "Gazetka Regionalna"
         "GA" -> "Gazetka Alkoholowa"
         else -> type
      }
   }

   fun List<OrderOffer?>?.getProductReportAddToCartList(
      basketItems: List<ViewBasketOffersModel>?
   ): List<ProductReportAddToCartData> {
      // Each row holds the wareId (or empty), the count of the first matching basket entry (0.0 if
      // none), that count plus the offer's count, and the list index; e.g. basket 2.0 plus offer 3
      // gives 2.0 and 5.0. A null list yields an empty list.
      return this?.mapIndexed { index, item ->

         val count = basketItems?.find {
            it.wareId == item?.wareId
         }?.count ?: 0.0

         ProductReportAddToCartData(
            item?.wareId ?: "",
            count,
            count + (item?.count?.toDouble() ?: 0.0),
            index
         )
      } ?: listOf()
   }
}
