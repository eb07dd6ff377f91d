/*
 * Parses REST response bodies with Gson or Rest.parseArray and replaces the matching DBFlow tables
 * with the result, using one save method per endpoint. Each save method reads the body once and
 * runs DB.executeTransaction. Inside it, refreshData or refreshDataSingle deletes every row of the
 * table and then stores the new rows. Each save method catches and logs exceptions. The helpers
 * take the transaction's DatabaseWrapper, so they are called inside that transaction.
 * getAlcoCategoriesForType is a separate lookup over in-memory category data.
 */
package com.mivivik.library.DataSources.load

import com.mivivik.library.DataSources.InMemory
import com.mivivik.library.DataSources.models.in_memory.AlkoCategories
import com.mivivik.library.DataSources.models.rest.FairMarketButton
import com.mivivik.library.DataSources.models.rest.MarketButtonData
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ShelfAvailability
import com.mivivik.library.DataSources.models.stored.ClosestDelivery
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Deals.DealsRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.BrandName
import com.mivivik.library.Rest.model.OwnBrandResponse
import com.mivivik.library.Rest.model.ProductBrand
import com.mivivik.library.Rest.model.deal.DealListData
import com.mivivik.library.Rest.model.deal.DealListItem
import com.mivivik.library.Rest.model.offer.OfferRecommendation
import com.mivivik.library.Rest.model.offer.OfferRecommendationsResponseItem
import com.mivivik.library.Rest.model.sale.PromotionType
import com.mivivik.library.Rest.model.sale.SaleFiltersResponse
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

object DbParserKt {

        fun saveDeals(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                // A null body or null items list makes refreshData clear the table and insert
                // nothing. Only deals whose packetType is in DealsRepository.allowedDealTypes are
                // stored.
                val data = gson.fromJson(request.response.body?.string(), DealListData::class.java)
                DB.executeTransaction { databaseWrapper ->
                    refreshData(DealListItem::class.java,
                        data?.items?.filter { DealsRepository.allowedDealTypes.contains(it.packetType) },
                        databaseWrapper)
                }
            } catch (e: Exception) {
                Log.exs(e)
            }
            Log.i("Save complete", "Saved deals")
            return true
        }

        fun saveClosestDelivery(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                var data = gson.fromJson<ClosestDelivery?>(request.response.body?.string(), ClosestDelivery::class.java)
                // A response with neither brutto nor deliveryTime counts as no delivery. For
                // example, {} parses to an object with both fields null, data becomes null, and
                // the table is emptied with no row saved.
                if (data?.brutto == null && data?.deliveryTime == null)
                    data = null
                DB.executeTransaction { databaseWrapper ->
                    refreshDataSingle(ClosestDelivery::class.java, data, databaseWrapper)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved Closest Delivery")
            return true
        }

        /**
         * Empties the ClosestDelivery table without parsing anything. Nothing here catches an
         * exception, so one would reach the caller.
         */
        fun removeFromClosestDelivery(): Boolean {
            DB.executeTransaction { databaseWrapper ->
                removeDataFromDbTable(ClosestDelivery::class.java, databaseWrapper)
            }
            Log.i("Save complete", "Remove From Closest Delivery")
            return true
        }

        fun saveOwnBrand(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                val data = gson.fromJson(request.response.body?.string(), OwnBrandResponse::class.java)
                // The !! checks throw when the parsed response, productBrand or brandName is
                // missing, and the catch turns that into false. ProductBrand is refreshed before
                // brandName is checked.
                DB.executeTransaction { databaseWrapper ->
                    refreshData(ProductBrand::class.java, data!!.productBrand!!, databaseWrapper)
                    refreshData(BrandName::class.java, data.brandName!!, databaseWrapper)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved Own Brand")
            return true
        }

        fun saveShelvesAvailability(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                val data = gson.fromJson(request.response.body?.string(), ShelfAvailability::class.java)
                DB.executeTransaction { databaseWrapper ->
                    refreshDataSingle(ShelfAvailability::class.java, data, databaseWrapper)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved saveShelvesAvailability")
            return true
        }

        fun saveBargainAvailability(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                // The body is a bare JSON boolean. It is wrapped in a BargainAvailability built
                // with the fixed first argument 1 and stored as the table's only row.
                val data = gson.fromJson(request.response.body?.string(), Boolean::class.java)
                DB.executeTransaction { databaseWrapper ->
                    refreshDataSingle(BargainAvailability::class.java, BargainAvailability(1, data), databaseWrapper)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved saveBargainAvailability")
            return true
        }

        fun saveFairMenuButton(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                val data = gson.fromJson(request.response.body?.string(), FairMarketButton::class.java)
                // Only the inner data object is stored. A missing response or data field leaves
                // the MarketButtonData table empty.
                DB.executeTransaction {
                    refreshDataSingle(MarketButtonData::class.java, data?.data, it)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved saveFairMarketButton")
            return true
        }

        fun saveOfferRecommendation(request: Request): Boolean {
            try {
                // Parses straight from the byte stream rather than a string. A null body throws at
                // !! and the method returns false.
                val responseItem = Rest.parseArray(OfferRecommendationsResponseItem::class.java, request.response.body!!.byteStream())
                val offerRecommendations = ArrayList<OfferRecommendation>()
                responseItem.forEach { item ->
                    val recommendations = item.recommendations
                    // each recommendation takes the type of the response item it came in
                    recommendations?.let {
                        it.forEach { recommendation ->
                            recommendation.rType = item.type
                        }
                    }
                    // Recommendations from every response item are flattened into one list. An
                    // item with null recommendations adds nothing.
                    offerRecommendations.addAll(recommendations ?: listOf())
                }
                // The whole table is replaced at once, so recommendations missing from this
                // response are removed.
                DB.executeTransaction {
                    refreshData(OfferRecommendation::class.java, offerRecommendations, it)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved saveFairMarketButton")
            return true
        }

        fun saveSaleFilters(request: Request): Boolean {
            try {
                val gson = Rest.getGson()
                val data = gson.fromJson(request.response.body?.string(), SaleFiltersResponse::class.java)
                // Categories and promotion types are both replaced in one transaction. A null
                // response empties both tables.
                DB.executeTransaction {
                    refreshData(com.mivivik.library.Rest.model.sale.Category::class.java, data?.categories
                        ?: listOf(), it)
                    refreshData(PromotionType::class.java, data?.promotionTypes
                        ?: listOf(), it)
                }
            } catch (e: Exception) {
                Log.exs(e)
                return false
            }
            Log.i("Save complete", "Saved Own Brand")
            return true
        }

        /**
         * Deletes every row before storing, so afterwards the table holds exactly the given list.
         * A null or empty list leaves it empty. The rows are batch-saved through
         * FastStoreModelTransaction with the class's model adapter.
         */
        fun <T : BaseModel> refreshData(clazz: Class<T>, data: List<T>?, db: DatabaseWrapper) {
            SQLite.delete().from(clazz).execute(db)
            if (!data.isNullOrEmpty())
                FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(clazz))
                        .addAll(data)
                        .build()
                        .execute(db)
        }

        /**
         * Single-row variant: after the delete, at most the one given model is saved, and null
         * leaves the table empty.
         */
        private fun <T : BaseModel> refreshDataSingle(clazz: Class<T>, data: T?, databaseWrapper: DatabaseWrapper) {
            SQLite.delete().from(clazz).execute(databaseWrapper)
            data?.save(databaseWrapper)
        }

        private fun <T : BaseModel> removeDataFromDbTable(clazz: Class<T>, databaseWrapper: DatabaseWrapper) {
            SQLite.delete().from(clazz).execute(databaseWrapper)
        }

        /**
         * Returns the pimIdPoziom2 of the first category whose typ equals the contractor's whole
         * alcoLevel, skipping matches whose pimIdPoziom2 is null. For example, alcoLevel ["A"]
         * checked against entries with typ ["A","B"] and typ ["A"] (pimIdPoziom2 ["10"]) gives
         * ["10"]. A null contractor is compared as an empty list, and null categories or no match
         * give an empty list.
         */
        fun getAlcoCategoriesForType(alcoCategories: InMemory.Array<AlkoCategories>?, current: Contractor?): List<String> {
            val alcoLevel = current?.alcoLevel ?: listOf<String>()
            return alcoCategories?.stream()?.toList()
                ?.filter { it.typ == alcoLevel }
                ?.mapNotNull { it.pimIdPoziom2 }
                ?.firstOrNull() ?: listOf()
        }
}
