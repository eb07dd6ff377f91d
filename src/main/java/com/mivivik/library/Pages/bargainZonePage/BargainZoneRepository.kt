/*
 * Combines online bargain-zone API calls with offers stored in the local SQLite database, and
 * exposes the results to callers as RxJava Singles or as plain values. The product methods first
 * take ware ids from the API response and look up the matching stored ViewOffersModel rows. They
 * then attach the API image URL to each row and put the rows back into the API's order. The header
 * title and icon for each occasion section come from the first item in the response. Banner
 * filtering depends on a stored availability flag.
 */
package com.mivivik.library.Pages.bargainZonePage

import com.mivivik.library.DataSources.models.rest.DeluxeBanner
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainNews
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.rest.bargainZone.ItemsWithTitleAndIcon
import com.mivivik.library.DataSources.models.rest.bargainZone.OccasionListResponseItem
import com.mivivik.library.DataSources.models.rest.bargainZone.Product
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.Rest.Rest.apiOnline
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

object BargainZoneRepository {

    /**
     * Runs synchronously on the calling thread and returns rows in database order, not in the
     * order of ids; ids without a stored row yield nothing.
     */
    fun getProductsForIds(ids: List<String>): List<ViewOffersModel> =
        SQLite.select()
            .from(ViewOffersModel::class.java)
            .where(ViewOffersModel_ViewTable.wareId.`in`(ids))
            .queryList()

    fun getOccasionList(): Single<List<OccasionListResponseItem>> =
        apiOnline().getOccasionList()

    fun getOccasionProducts(promotionId: Int): Single<ItemsWithTitleAndIcon<ViewOffersModel>> =
        apiOnline().getOccasionProducts(promotionId)
            .map { items ->
                val wareIds = items.mapNotNull { it.towarId }
                // This database query runs inside map, so it executes on whichever thread delivers
                // the API response.
                val productsForWareIds = getProductsForIds(wareIds)
                // If two items share a towarId, the later item's pimUrl wins.
                val orderedMap = items.map { it.towarId to it }.toMap()

                productsForWareIds.forEach {
                    // Each row's image is replaced by a one-element list, or an empty list when
                    // the item has no pimUrl.
                    it.setImage(listOfNotNull(orderedMap[it.wareId]?.pimUrl?.applyParamsToPimUrl()))
                }
                // Example: API ids B, A, C with only A and B stored gives B, A; a repeated id
                // repeats the same row.
                val productsInOrderOfResults = wareIds.mapNotNull { id -> productsForWareIds.firstOrNull { it.wareId == id } }

                // Title and icon are null when the response list is empty.
                ItemsWithTitleAndIcon(
                    items = productsInOrderOfResults,
                    title = items.firstOrNull()?.headerName,
                    icon = items.firstOrNull()?.headerIcon
                )
            }

    fun getOccasionFastPackets(promotionId: Int): Single<ItemsWithTitleAndIcon<FastPacketPromotion>> =
        apiOnline().getOccasionPromotions(promotionId)
            .map { items ->
                ItemsWithTitleAndIcon(
                    items = items,
                    title = items.firstOrNull()?.headerName,
                    icon = items.firstOrNull()?.headerIcon
                )
            }

    fun getOccasionCoupons(promotionId: Int): Single<ItemsWithTitleAndIcon<Coupon>> =
        apiOnline().getOccasionCoupons(promotionId)
            .map { items ->
                ItemsWithTitleAndIcon(
                    items = items,
                    title = items.firstOrNull()?.headerName,
                    icon = items.firstOrNull()?.headerIcon
                )
            }

    /**
     * The single news object becomes a one-element list, and any error becomes an empty list, so
     * this Single never fails.
     */
    fun getOccasionNews(): Single<List<BargainNews>> =
        apiOnline().getOccasionNews()
            .map { listOf(it) }
            .onErrorResumeNext { Single.just(emptyList()) }

    fun getBanners(): Single<List<DeluxeBanner>> =
        getBargainAvailability().let { available ->
            apiOnline().getBanners()
                .map { items ->
                    // Banners in slot "MH4" are kept only while the bargain zone is available
                    items.filter {
                        when (it.slot) {
                            "MH4" -> available
                            else -> true
                        }
                    }
                }
        }

    fun mapItemsToDbProducts(products: List<Product>?): List<ViewOffersModel> {
        // A null list is treated as empty; for duplicate towarIds the last product is kept.
        val productsById = products?.associate { it.towarId to it } ?: emptyMap()
        val dbProducts = SQLite.select().from(ViewOffersModel::class.java)
            .where(ViewOffersModel_ViewTable.wareId.`in`(productsById.keys))
            .queryList()

        dbProducts.forEach {
            it.setImage(listOfNotNull(productsById[it.wareId]?.pimUrl?.applyParamsToPimUrl()))
        }

        // Ordering follows each id's first position in products, with null ids dropped.
        val indexMap = products?.mapNotNull { it.towarId }.orEmpty()
        // Example: products C, A, B give rows sorted C, A, B, whatever order the database
        // returned.
        return dbProducts.sortedWith(Comparator { o1, o2 ->
            indexMap.indexOf(o1.wareId).compareTo(indexMap.indexOf(o2.wareId))
        })
    }

    /**
     * A missing row or a null flag counts as not available.
     */
    fun getBargainAvailability(): Boolean =
        SQLite.select().from(BargainAvailability::class.java).querySingle()?.available ?: false

}
