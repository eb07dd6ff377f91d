/*
 * Reads and writes product data for the product card: offers from local DBFlow tables and views,
 * short validity from the online REST API, PIM category lookups, and favourites tied to the
 * current contractor. Each database call runs synchronously on the caller's thread; only
 * getShortValidity returns a deferred Single.
 */
package com.mivivik.library.Modules.Product

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.FavouriteItem
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Pages.Filtering.models.PimCategorySap
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.ShortValidity
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Single

class ProductRepository<T> where T: OffersModel, T: OffersExtra {

    fun getShortValidity(wareId: String?): Single<ShortValidity> {
        return Rest.apiOnline().getProductShortTermPeriod(wareId)
    }

    /**
     * Fair offers come from the ViewFairSaleOffer view, others from ViewOffersModel.from; the cast
     * to T is unchecked, so a type mismatch only surfaces where the result is used as T.
     */
    fun getOffersModel(wareId: String?, isFair: Boolean): T?{
        if (wareId == null) return null
        return if (isFair) {
            SQLite.select().from(ViewFairSaleOffer::class.java)
                .where(ViewFairSaleOffer_ViewTable.wareId.eq(wareId))
                .querySingle() as T?
        } else {
            ViewOffersModel.from(wareId) as T?
        }
    }

    /**
     * Joins PimCategory to OffersModel on the SAP subcategory and keeps rows for the offer's
     * subcategory. Without GROUP BY, group_concat folds all matching rows into one row, whose
     * comma-joined subcategorySAP values are exposed as subcategorySAPAll in PimCategorySap.
     */
    fun getPimCategoryForOffer(offer: OffersModel?): PimCategorySap? {
        return if (offer == null) null else SQLite.select(
                DB.star(),
                Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), DB.rawValue("\",\""))
                        .`as`("subcategorySAPAll")
            )
            .from(PimCategory::class.java)
            .innerJoin(OffersModel::class.java)
            .on(OffersModel_Table.sapSubcategoryId.withTable()
                .eq(PimCategory_Table.subcategorySAP.withTable()))
            .where(OffersModel_Table.sapSubcategoryId.eq(offer.sapSubcategoryId))
            .queryCustomSingle(PimCategorySap::class.java)
    }

    /**
     * A match needs both the current contractor and the ware id, the same pair deleteFromFavourite
     * removes and addToFavourite stores.
     */
    fun isFavourite(wareId: String?): Boolean {
        if (wareId == null) return false
        return SQLite.select().from(FavouriteItem::class.java)
            .where(FavouriteItem_Table.fContractorId.eq(DataSource.CONTRACTOR.get())).and(
                FavouriteItem_Table.fWareId.eq(wareId)
            )
            .querySingle() != null
    }

    fun deleteFromFavourite(wareId: String) {
        SQLite.delete().from(FavouriteItem::class.java)
            .where(FavouriteItem_Table.fContractorId.eq(DataSource.CONTRACTOR.get())).and(
                FavouriteItem_Table.fWareId.eq(wareId)
            ).execute()
    }

    fun addToFavourite(wareId: String) {
        FavouriteItem().setData(wareId, DataSource.CONTRACTOR.get()).save()
    }

}
