/*
 * Builds requests for the online deals API, reads and stores the cached deal list through DBFlow,
 * and sends changes to counts and deal state. Most methods return RxJava Singles, so nothing
 * reaches the network until a caller subscribes. The deal list and positions are fetched as one
 * fixed page of up to 1000 rows. Results are narrowed by the current contractor, using the
 * DealType codes at the bottom of the object. Send, edit and cancel differ only in the first
 * argument of UpdateDealStateRequest and the endpoint they call.
 */
package com.mivivik.library.Modules.Deals

import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.load.DataSourceLoadUtils
import com.mivivik.library.DataSources.load.DbParserKt
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Deals.details.DealDetailsFilter2
import com.mivivik.library.Modules.Deals.list.DealListFilter
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Rest.model.deal.DealListItem
import com.mivivik.library.Rest.model.deal.DealListRequest
import com.mivivik.library.Rest.model.deal.DealPosition2
import com.mivivik.library.Rest.model.deal.DealPositionRequest
import com.mivivik.library.Rest.model.deal.PaginationOptions
import com.mivivik.library.Rest.model.deal.SaveBonusDealRequest
import com.mivivik.library.Rest.model.deal.SaveDealDataResponse
import com.mivivik.library.Rest.model.deal.SortOptions
import com.mivivik.library.Rest.model.deal.UpdateDealStateRequest
import com.mivivik.library.Rest.model.deal.UpdateDealStateResponse
import com.mivivik.library.Utility.Tools
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import okhttp3.Call

object DealsRepository {
    /**
     * Holds the numeric codes 0, 5 and 6. getDealList uses this list only for fresh SAP
     * contractors.
     */
    val allowedDealTypes: List<Int> = listOf(DealType.NORMAL, DealType.FRESH_MEAT, DealType.FRESH_FRUIT).map { it.type }

    @JvmStatic
    fun getDealListDb(): List<DealListItem> {
        return SQLite.select().from(DealListItem::class.java).queryList()
    }

    @JvmStatic
    fun getDealListCall(dataSourceLoadUtils: DataSourceLoadUtils): Call {
        // Uses a newly made default filter rather than a caller's. Only the HTTP request is taken
        // from the API call and wrapped in a new, unexecuted Call on the online client.
        val data = dealListBody(DealListFilter())
        val request = Rest.apiOnline().getDealsCall(data).request()
        return Rest.clientOnlineApi().newCall(request)
    }


    fun getDealList(filter: DealListFilter?): Single<List<DealListItem>> {
        val contractor = Contractor.current()
        // When there is no current contractor, it is treated as not fresh SAP.
        val isFreshSAPContractor = contractor?.isFreshSAP() ?: false
        val data = dealListBody(filter)
        // Null items give an empty list. An item with packetType 5 is kept for a fresh SAP
        // contractor, but dropped for others, who only see type 0.
        return Rest.apiOnline().getDeals(data).map { it.items?.run {
            if (isFreshSAPContractor) filter { it.packetType in allowedDealTypes } else filter { it.packetType == DealType.NORMAL.type }
        } ?: listOf<DealListItem>() }
    }

    private fun dealListBody(filter: DealListFilter?): DealListRequest {
        // A bound of 0 counts as unset and is sent as null. Any other value is formatted with the
        // server date format.
        val dateFrom= filter?.dateFilter?.singleSelected?.from?.takeIf { it != 0L }?.let { Tools.convertDate(it, AppConfig.Server.DATE_IN_2_FORMAT) }
        val dateTo= filter?.dateFilter?.singleSelected?.to?.takeIf { it != 0L }?.let { Tools.convertDate(it, AppConfig.Server.DATE_IN_2_FORMAT) }

        val sorting = SortOptions("DataOd", "desc")
        // Sorts by "DataOd", descending, and always sends category, subCategory and finished as
        // null.
        val data = DealListRequest(category = null, dateFrom = dateFrom, dateTo = dateTo, finished = null,
                paginationOptions = PaginationOptions(getTotalCount = true, size = 1000, skip = 0),
                product = filter?.searchPhrase,
                sortOptions = sorting, subCategory = null
        )
        return data
    }

    @JvmStatic
    fun getDealHeader(promotionId: String): Single<DealHeader> {
        // The identity map passes the server result through unchanged.
        return Rest.apiOnline().getDealDetailsHeader(promotionId).map { it }
    }

    @JvmStatic
    fun getDealFreshHeader(promotionId: String): Single<DealHeader> {
        // Calls the same header endpoint as ordinary deals.
        return getDealHeader(promotionId)
    }

    @JvmStatic fun getFreshBonus(promotionId: String): Single<DealBonus> = Rest.apiOnline().getBonusInfo(promotionId).map { it }

    fun getDealDetailsPositions(promotionId: String, filter: DealDetailsFilter2?): Single<List<DealPosition2>> {
        val sorting = SortOptions("Nazwa", "asc")
        // Sorts positions by "Nazwa", ascending, in one page of up to 1000. Manufacturers come
        // from the filter's current selection, and the value is null when there is no filter.
        val data = DealPositionRequest(promoId = promotionId,
                paginationOptions = PaginationOptions(getTotalCount = true, size = 1000, skip = 0),
                searchPhrase = filter?.searchPhrase,
                sortOptions = sorting,
                manufacturers = filter?.manufacturer?.selected)
        return Rest.apiOnline().getDealDetailsPositions(data).map { it.items ?: listOf() }
    }

    fun saveDealsToDB(data: List<DealListItem>) {
        // Hands the whole list to refreshData inside one database transaction.
        DB.executeTransaction { DbParserKt.refreshData(DealListItem::class.java, data, it) }
    }

    fun saveBonus(bonus: DealBonus?, newCount: Double): Single<Boolean> {
        val request = SaveBonusDealRequest(newCount, bonus?.promotionId, bonus?.wareId)
        // Drops the response body and emits true on success. Failures still reach the subscriber
        // as errors.
        return Rest.apiOnline().saveBonusData(request).map { true }
    }

    fun saveDeal(deal: DealPosition2?, newCount: Double): Single<SaveDealDataResponse> {
        // Reuses the bonus request type, filled from the position's promotion and ware ids.
        val request = SaveBonusDealRequest(newCount, deal?.promotionId, deal?.wareId)
        return Rest.apiOnline().saveDealData(request)
    }

    /**
     * Cancelling sends false as the first field.
     */
    fun cancelDeal(deal: DealBonus?): Single<UpdateDealStateResponse> = Rest.apiOnline().cancelDeal(UpdateDealStateRequest(false, deal?.promotionId))
    /**
     * Cancelling an edit sends null as the first field.
     */
    fun cancelEdit(deal: DealBonus?): Single<UpdateDealStateResponse> = Rest.apiOnline().cancelEdit(UpdateDealStateRequest(null, deal?.promotionId))

    fun sendDeal(deal: DealBonus?): Single<UpdateDealStateResponse> = sendOrEditDeal(deal, false)

    fun editDeal(deal: DealBonus?): Single<UpdateDealStateResponse> = sendOrEditDeal(deal, true)

    /**
     * Sending passes false and editing passes true to one shared endpoint.
     */
    private fun sendOrEditDeal(deal: DealBonus?, edit:Boolean): Single<UpdateDealStateResponse> {
        val request = UpdateDealStateRequest(edit, deal?.promotionId)
        return Rest.apiOnline().sendOrEditDeal(request)
    }

    /**
     * A null type never matches.
     */
    @JvmStatic fun isMeatType(type: Int?) = type != null && type == DealType.FRESH_MEAT.type
    @JvmStatic fun isFruitType(type: Int?) = type != null && type == DealType.FRESH_FRUIT.type
    enum class DealType(val type: Int) {
        NORMAL(0),
        FRESH_MEAT(5),
        FRESH_FRUIT(6)
    }
}
