/*
 * Row type for QUERY, which reads every ChemistryShelf row and left-outer-joins offer view rows
 * whose wareId equals the shelf product id, so shelf products without an offer still appear. The
 * shelf fields come from ShelfInterface, while the @JvmField fields hold offer, bulletin, day-hit
 * and promotion values. The explicit getters expose those values through OffersExtra. Day-hit
 * status and promotion kinds are not stored; DayHitsUtil and OffersModelsExtraReadOnly compute
 * them on each call from this object's fields.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.models.rest.chemistryShelf.ChemistryShelf
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ChemistryShelf_Table
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ShelfInterface
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Utility.DayHitsUtil
import com.raizlabs.android.dbflow.sql.Query
import com.raizlabs.android.dbflow.sql.language.IConditional
import com.raizlabs.android.dbflow.sql.language.SQLite

class ViewShelfOffer : OffersModel(), OffersExtra, ShelfInterface {

    // from ChemistryShelf
    override var shelfProductId: String? = null
    override var shelfProductName: String? = null
    override var shelfRack: Int? = null
    override var shelfShelf: Int? = null
    override var shelfOrder: Int? = null
    override var shelfImageUrl: String? = null
    override var shelfEan: String? = null
    override var shelfEanPack: String? = null
    override var shelfInPIM: Boolean? = null
    override var retailsPrice: Double? = null
    override var retailPriceDateFrom: String? = null
    override var shelfId: Long? = null

    @JvmField
    var wareId: String? = null

    @JvmField
    var extContractorId: String? = null

    @JvmField
    var bulletinImage: String? = null
    @JvmField
    var bulletinBenefit: Double? = null
    @JvmField
    var bulletinPriceAfter: Double? = null

    @JvmField
    var hitState: String? = null
    @JvmField
    var hitPromotionId: String? = null
    @JvmField
    var hitPromotionName: String? = null
    @JvmField
    var hitDescription: String? = null
    @JvmField
    var hitNettoPrice: Double? = null
    @JvmField
    var hitShopLimitUnit: String? = null
    @JvmField
    var hitShopLimitAmount: Double? = null
    @JvmField
    var hitDateTo: Long? = null

    // extensions
    @JvmField
    var extBestPromotionId: String? = null
    @JvmField
    var extAllPromotions: String? = null
    @JvmField
    var extAllKinds: String? = null
    @JvmField
    var extSinglePromotionKind: String? = null
    @JvmField
    var extSinglePromotionId: String? = null
    @JvmField
    var extSinglePromotionType: String? = null
    @JvmField
    var extWareId: String? = null
    @JvmField
    var extBrandName: String? = null
    /**
     * Unlike the nullable fields, extOrderDate, extQuantity, extBestPromotionPrice and
     * extPromotionsCount default to zero, so their getters never return null and an unset value
     * reads as 0.
     */
    @JvmField
    var extOrderDate: Long = 0L

    @JvmField
    var extPimLevel1Name: String? = null
    @JvmField
    var extPimLevel2Name: String? = null
    @JvmField
    var extPimLevel3Name: String? = null

    @JvmField
    var extQuantity: Double = 0.0
    @JvmField
    var extBestPromotionPrice: Double = 0.0

    @JvmField
    var extPromotionsCount: Int = 0

    override fun getWareId(): String? = wareId

    override fun getExtContractorId(): String? = extContractorId

    override fun getExtWareId(): String? = extWareId

    override fun getExtBestPromotionId(): String? = extBestPromotionId

    override fun getExtBestPromotionPrice(): Double = extBestPromotionPrice

    override fun getExtPromotionsCount(): Int = extPromotionsCount

    override fun getExtSinglePromotionId(): String? = extSinglePromotionId

    override fun getExtSinglePromotionKind(): String? = extSinglePromotionKind

    override fun getExtSinglePromotionType(): String? = extSinglePromotionType

    override fun getExtOrderDate(): Long = extOrderDate

    override fun getExtQuantity(): Double = extQuantity

    /**
     * DayHitsUtil recomputes this from the object on every call, and the result is not cached.
     */
    override fun isDayHit(): Boolean = DayHitsUtil.isDayHit(this)

    override fun getHitNettoPrice(): Double? = hitNettoPrice

    override fun getHitDateTo(): Long? = hitDateTo

    override fun getHitPromotionName(): String? = hitPromotionName

    override fun getHitDescription(): String? = hitDescription

    override fun getHitPromotionId(): String? = hitPromotionId

    override fun getHitState(): String? = hitState

    /**
     * The shop-limit getters drop the hit prefix in their names but read hitShopLimitAmount and
     * hitShopLimitUnit.
     */
    override fun getShopLimitAmount(): Double? = hitShopLimitAmount

    override fun getBulletinBenefit(): Double? = bulletinBenefit

    override fun getBulletinImage(): String? = bulletinImage

    override fun getBulletinPriceAfter(): Double? = bulletinPriceAfter

    override fun getShopLimitUnit(): String? = hitShopLimitUnit

    /**
     * The three kind flags parse extAllKinds, and the id list parses extAllPromotions, on each
     * call, so they follow any later change to those strings.
     */
    override fun isExtPricePromotion(): Boolean = OffersModelsExtraReadOnly.isExtPricePromotion(extAllKinds)

    override fun isExtMultiPromotion(): Boolean = OffersModelsExtraReadOnly.isExtMultiPromotion(extAllKinds)

    override fun isExtPackagePromotion(): Boolean = OffersModelsExtraReadOnly.isExtPackagePromotion(extAllKinds)

    override fun getExtPromotionIds(): List<String> = OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions)

    companion object {

        // The IConditional cast makes eq compare two columns instead of binding shelfProductId as
        // a literal value. A shelf product with no offer still yields one row, and a product that
        // matches several offers yields one row per offer.
        @JvmField
        val QUERY: Query = SQLite.select()
                .from(ChemistryShelf::class.java)
                .leftOuterJoin(ViewOffersModel::class.java)
                .on(OffersModel_Table.wareId.eq(ChemistryShelf_Table.shelfProductId as IConditional))
    }
}
