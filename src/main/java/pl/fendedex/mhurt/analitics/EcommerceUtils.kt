/*
 * Builds Firebase-style ecommerce item bundles from an OffersModel. toProduct fills the product,
 * price and list fields and any optional bulletin, coupon, quantity and index fields. The two
 * toProductsWithCustomParams overloads wrap it to add cart count changes as strings.
 * addDefaultECommerceValues fills missing classification keys with fixed defaults, and
 * logEntireEventData renders a bundle as text for logging.
 */
package pl.fendedex.mhurt.analitics

import android.os.Bundle

import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.OfferUtils
import com.mivivik.library.Utility.Tools

class EcommerceUtils {
    val TAG = "EcommerceUtils"

    fun addDefaultECommerceValues(bundle : Bundle) {
        val defaultMapping = mapOf(
                "main_category" to "Zakupy",
                "subcategory" to "Oferta" ,
                "placement" to "Dashboard",
                "action" to "click"
        )// default values, applied only to keys that don't already hold a non-empty string
        defaultMapping.forEach { (key, value) ->
            val current = bundle.get(key)
            // A key is overwritten when it is absent, holds an empty string or holds a non-string
            // value. For example, action = "" becomes click, while placement = "Koszyk" stays.
            if ((current as? String)?.isNotEmpty() != true)
                bundle.putString(key, value)
        }
    }

    /**
     * This add-to-cart overload does not pass page, so item_list_id is always lista. The three
     * count fields are added only when data is non-null.
     */
    fun toProductsWithCustomParams(offer: OffersModel, count: Double?, sourceName: String,
                                   listPosition: Long?, data: ProductReportAddToCartData?): Bundle {
            return toProduct(offer, count, sourceName, listPosition).apply {
                data?.let {
                    putString("count_diff", it.countAdded().toString())
                    putString("count_old", it.oldCount.toString())
                    putString("count_new", it.newCount.toString())
                }
            }
    }

    fun toProductsWithCustomParams(offer: OffersModel, count: Double?, sourceName: String,
                                   listPosition: Long?, data: ProductReportRemoveFromCartData?, page: ReportPage?=null): Bundle {
            // Unlike the add overload, this one forwards page, so PRODUCT_PAGE yields karta
            // produktu here.
            return toProduct(offer, count, sourceName, listPosition,page=page).apply {
                data?.let {
                    putString("count_diff", it.countRemoved().toString())
                    putString("count_old", it.oldCount.toString())
                    putString("count_new", it.newCount.toString())
                }
            }
    }

    fun toProduct(offer: OffersModel, count: Double?, sourceName: String,
                  listPosition: Long?, offerSource: OfferSource?=null, couponId :String? = null,itemListName:String?=null, page: ReportPage?=null): Bundle {
            return Bundle().apply {

                // If PimCategory.from returns null for the offer's SAP subcategory, both category
                // keys are stored as null.
                val category = PimCategory.from(offer.sapSubcategory)
                putString("item_id", offer.wareId)
                putString("item_name", offer.wareName)
                putString("item_category", category?.level1Name)
                putString("item_category2", category?.level2Name)
                putString("item_brand", offer.manufacturerName)
                putString("item_brand_type", offer.manufacturerBrand)
                putDouble("price", Tools.computeBruttoPrice(offer.nettoPrice, offer.vat, 1.0))//Brutto
                putDouble("price_netto", offer.nettoPrice)//Netto

                putString("currency", "PLN")

                // item_list_name prefers itemListName and falls back to sourceName. item_list_id
                // is lista for any page other than PRODUCT_PAGE, including null.
                putString("item_list_name", itemListName?: sourceName)// Nazwa listy
                putString("item_list",sourceName)// Gdzie znajdował się towar - nazwa listy z sourceName
                putString("item_list_id",if (page == ReportPage.PRODUCT_PAGE)"karta produktu" else "lista") // ID listy - świadczy o tym, czy towar był w karcie produktu czy na liście

                // Bulletin fields are added only for OfferSource.BULLETIN with a non-null
                // bulletinReportInfo whose isNotNull is true. The page number is stored as a
                // string.
                if (offerSource == OfferSource.BULLETIN && offerSource?.bulletinReportInfo != null && offerSource?.bulletinReportInfo?.isNotNull == true ){
                    putString("nazwa_gazetki", offerSource.bulletinReportInfo.bulletinName)// Nazwa_Gazetki
                    putString("strona_gazetki",offerSource.bulletinReportInfo.bulletinPage.toString())//strona_gazetki
                    putString("kategoria_gazetki",OfferUtils.getBulletinCategory(offerSource.bulletinReportInfo.bulletinCategory))
                }

                applyAB( sourceName)

                // Null and empty coupon ids both leave the coupon key out.
                if (!couponId.isNullOrEmpty()){
                    putString("coupon", couponId)
                }

                // Quantity is truncated, not rounded, so 2.7 becomes 2. Each key is omitted when
                // its argument is null.
                count?.let { putLong("quantity", it.toLong()) }
                listPosition?.let { putLong("index", it.toLong()) }
            }
    }

    /**
     * Each top-level entry ends with a newline. A nested Bundle is inlined without its own key, a
     * list prints its key and then its items joined by a comma and newline, and an empty bundle
     * gives an empty string.
     */
    fun logEntireEventData(ecommerceBundle: Bundle): String {
        var logString = ""
        for (key in ecommerceBundle.keySet()) {
            val value = ecommerceBundle.get(key)
            logString += when (value) {
                is Bundle -> logEntireEventData(value)
                is MutableList<*> -> {
                    "$key:\n" + value.joinToString(",\n")
                }
                else -> "$key : $value"
            }
            logString += "\n"
        }
        return logString
    }
}
