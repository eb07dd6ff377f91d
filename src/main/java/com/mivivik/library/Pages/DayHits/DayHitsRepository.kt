/*
 * Keeps day-hit promotion data in the local database in step with the REST API and answers which
 * offers and basket items are day hits. The refresh methods fetch hits, cart hit states, single
 * hit states and top notifications, write them to the database inside transactions, and mostly
 * hand back the caller's own value. Several of them swallow network errors, so a caller's chain
 * continues offline. hitPromotionIds is an in-memory list rebuilt on a background thread after
 * refreshes, so readers may briefly see the previous list. The query helpers read DBFlow views and
 * keep rows whose isDayHit is true.
 */
package com.mivivik.library.Pages.DayHits

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.load.DataSourceLoadUtils
import com.mivivik.library.DataSources.load.DbParserKt
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Pages.DayHits.dialogs.IdWithOldHitPrice
import com.mivivik.library.Pages.OrderPage.OrderRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.hits.DayHit
import com.mivivik.library.Rest.model.hits.DayHit_Table
import com.mivivik.library.Rest.model.hits.HitTopNotification
import com.mivivik.library.Rest.model.hits.HitTopNotification_Table
import com.mivivik.library.Rest.model.hits.HitsCartDeleteRequest
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlin.jvm.JvmStatic

import okhttp3.Call

object DayHitsRepository {

    /**
     * Holds the hitProductId values of the stored DayHit rows. It stays empty until refreshHitsIds
     * first runs, and each rebuild replaces the whole list.
     */
    var hitPromotionIds:List<String> = emptyList()

    @JvmStatic
    fun getDayHitsProductsSync(dataSourceLoadUtils: DataSourceLoadUtils): Call {
        // Runs with OrderRepository as receiver so that toSyncCall can be called, turning the hits
        // request into an OkHttp Call for synchronous loading.
        return OrderRepository.run { Rest.apiOnline().getDayHitsSync().toSyncCall() }
    }

    fun refreshHits(callback: () -> Unit) {
        // The data source refresh starts on a background thread, and its completion is passed back
        // to the UI thread.
        IM.onBg().execute {
            DataSource.Defaults.HITS.refresh {
                IM.onUi().execute {
                    callback()
                    // The callback runs before this schedules the rebuild, so the callback still
                    // sees the old hitPromotionIds.
                    refreshHitsIds()
                }
            }
        }
    }

    fun refreshHitsIds() = IM.onBg().execute {
        val r: List<DayHit> = SQLite.select().from(DayHit::class.java).queryList()

        // Rows with a null hitProductId are dropped rather than stored as nulls.
        val list = r.mapNotNull { it.hitProductId }
        hitPromotionIds = list
    }

    /**
     * Returns result unchanged whether the request succeeds or fails, so it can sit inside a
     * larger Single pipeline. On success the response is handed to refreshData in one transaction,
     * and the id list is rebuilt.
     */
    fun <T> refreshHits(result: T): Single<T> {
        val hits = Rest.apiOnline().getDayHits()
        return hits.map { r->
            DB.executeTransaction { db -> DbParserKt.refreshData(DayHit::class.java, r, db) }
            refreshHitsIds()
            result
        }.onErrorResumeNext { _ : Throwable -> Single.just(result) }
    }

    fun <T> refreshHitsCart(result: T): Single<T> {
        val hitsCart = Rest.apiOnline().getCartDayHits()
        return hitsCart.map { r->
            DB.executeTransaction { db ->
                for (item in r) {
                    // Items missing a state or a net price are skipped, leaving the stored row as
                    // it was. The update only touches an existing row matching both product and
                    // promotion id and never inserts one.
                    if(item.hitState!=null && item.hitNettoPrice!=null){
                        val query = SQLite.update(DayHit::class.java).set(
                            DayHit_Table.hitState.eq(item.hitState),
                            DayHit_Table.hitNettoPrice.eq(item.hitNettoPrice)
                        )
                            .where(DayHit_Table.hitProductId.eq(item.hitProductId))
                            .and(DayHit_Table.hitPromotionId.eq(item.hitPromotionId))
                        query.execute(db)
                    }
                }
            }
            result
        }.onErrorResumeNext { _ : Throwable -> Single.just(result) }
    }

    /**
     * Errors from the request reach the caller here, unlike the other refreshes. In one
     * transaction, any stored row with the same promotion and product id is deleted and the API's
     * hit is saved in its place.
     */
    fun <O> refreshOneHit(viewOffer : O): Single<DayHit> where O: OffersModel, O: OffersExtra {
        return (Rest.apiOnline()
            .getHitState(
                viewOffer.hitPromotionId,
                viewOffer.wareId) as Single<DayHit>)
            .map { hit ->
                DB.executeTransaction { db ->
                    SQLite.delete()
                        .from(DayHit::class.java)
                        .where(DayHit_Table.hitPromotionId.eq(hit.hitPromotionId))
                        .and(DayHit_Table.hitProductId.eq(hit.hitProductId))
                        .execute(db)

                    hit.save(db)
                }

                hit
            }
    }

    fun getHitProducts(hitPromotionId: String?): List<ViewOffersModel> {
        // A null promotion id returns an empty list without querying.
        if(hitPromotionId==null)
            return emptyList()
        return SQLite.select().from(ViewOffersModel::class.java)
            .where(ViewOffersModel_ViewTable.hitPromotionId.eq(hitPromotionId)).queryList().filter { it.isDayHit() }
    }

    fun getPromotionSyncTable(hitPromotionId: String?): ViewSaleInfo? {
        return if (hitPromotionId != null)
            // The lookup is limited to the current contractor; querySingle yields null when
            // nothing matches.
            SQLite.select().from(ViewSaleInfo::class.java)
            .where(ViewSaleInfo_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
            .and(ViewSaleInfo_ViewTable.promotionId.eq(hitPromotionId)).querySingle() else null
    }

    fun getHitTopNotification(): Single<List<HitTopNotification>> {
        val hitsTopNotification = Rest.apiOnline().getHitTopNotification()
        return hitsTopNotification.flatMap {
            for (i in it) {
                // The contractor login is stamped on each entry so the fallback query below can
                // find them later.
                i.contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN()
                // Each fetch assigns fresh random ids, so the same notification gets a new id
                // every time it is downloaded.
                val id = UUID.randomUUID().toString()
                i.id = id
            }
            DB.executeTransaction { db -> DbParserKt.refreshData(HitTopNotification::class.java, it, db) }
            Single.just(it)
        }.onErrorResumeNext {
            // on failure fall back to the notifications stored for the current contractor
            Single.just( SQLite.select().from(HitTopNotification::class.java)
            .where(HitTopNotification_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).queryList())
        }
    }

    fun anyHitInCart(): Boolean {
        // Reads the whole basket view with no contractor filter and reports whether any row is a
        // day hit.
        return SQLite.select().from(ViewBasketOffersModel::class.java).queryList().any { it.isDayHit() }
    }

    fun areHits(ids: List<String>?): Boolean {
        // A null or empty list counts as no hits, and no query is made.
        if(ids== null || ids.isEmpty())
            return false
        val r: List<ViewOffersModel> = SQLite.select().from(ViewOffersModel::class.java)
            .where(ViewOffersModel_ViewTable.wareId.`in`(ids))
            .queryList()

        return r.any { it.isDayHit() }
    }

    fun anyHitInDB(): Boolean {
        return SQLite.selectCountOf().from(DayHit::class.java).longValue() > 0
    }

    fun getExpiredHits(): Single<List<IdWithOldHitPrice>> {
        // A missing items list becomes empty. Entries lacking a wareId or price are filtered out,
        // which is what the non-null assertions rely on.
        return Rest.apiOnline().getExpiredHit()
            .map { it.items?: emptyList() }
            .map { list-> list.filter { it.wareId!=null && it.hitNettoPrice!=null }.map { IdWithOldHitPrice(it.wareId!!, it.hitNettoPrice!!) } }
    }

    fun hitsCartDeleteBg(deletedIds: MutableSet<String>) {
        // Fire and forget: both handlers are empty, so the outcome and any error are ignored.
        Rest.apiOnline().hitsCartDelete(HitsCartDeleteRequest(deletedIds.toList()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    fun test(){
        // Sends one fixed ware id to the hits web-socket endpoint and ignores the outcome.
        Rest.apiOnline().sendHitsWebSocket(listOf("0000346697"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    fun getCartItemForIds(ids: List<String>): List<ViewBasketOffersModel> {
        // An empty id list returns early. Otherwise results are limited to the current
        // contractor's login.
        if(ids.isEmpty())
            return emptyList()

        val list: List<ViewBasketOffersModel> = SQLite.select().from(ViewBasketOffersModel::class.java)
            .where(ViewBasketOffersModel_ViewTable.wareId.`in`(ids))
            .and(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .queryList()
        return list
    }

    fun refreshApiHits(): Single<Any> {
        // Passes the API Single straight through without touching the database.
        return Rest.apiOnline().refreshApiHits()
    }
}
