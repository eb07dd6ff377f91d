/*
 * Supplies chemistry shelf data from two sources: REST requests for shelves and planograms, and
 * local DBFlow queries on the ViewShelfOffer view, each mapped into ViewOffersModelWithShelf rows.
 * Offline search loads every stored row and filters it in memory. Online search turns a
 * ShelfFilter into a ShelfRequest. The price queries compare retailPriceDateFrom with
 * java.sql.Date values written as yyyy-mm-dd strings, and getDisabledDaysFilter combines two of
 * them to find which 7- and 14-day price filters would show nothing. The object holds no state, so
 * calls may come in any order.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import com.mivivik.library.DataSources.load.DataSourceLoadUtils
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ChemistryShelf
import com.mivivik.library.DataSources.models.rest.chemistryShelf.Planogram
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ShelfAvailability
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_ViewTable
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfFilter
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfPriceFilter
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.shelf.ShelfRequest
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import java.sql.Date
import okhttp3.Call

object ShelfRepository {

    /**
     * Only builds the okhttp Call from the Retrofit request for getShelves and does not run it, so
     * the caller must execute or enqueue it.
     */
    @JvmStatic fun getAllShelvesCall(dataSourceLoadUtils: DataSourceLoadUtils) : Call =  Rest.apiOnline().getShelves(ShelfRequest()).request().let { Rest.clientOnlineApi().newCall(it) }

    /**
     * The query and filtering run inside fromCallable, so the database read happens on whichever
     * scheduler subscribes. A null filter or empty phrase keeps all rows.
     */
    fun getAllShelvesObsOffline(shelfFilter: ShelfFilter?) : Single<List<ChemistryShelf>> {
        var phrase = shelfFilter?.searchPhase ?: ""
        return Single.fromCallable {
            getAllShelfs().filter {
                    // A row matches when its name, product id, EAN or pack EAN contains the
                    // phrase, ignoring case; for example "ab" matches the name "Abrasive". Null
                    // fields count as no match.
                    phrase.isEmpty() || listOf(it.shelfProductName, it.shelfProductId, it.shelfEan, it.shelfEanPack).any { it?.contains(phrase, ignoreCase = true) ?: false  }
                }.map{
                    ChemistryShelf(it.shelfId, it.shelfProductId, it.shelfProductName, it.shelfImageUrl, it.shelfRack, it.shelfShelf, it.shelfOrder, it.shelfInPIM, it.shelfEan, it.shelfEanPack)
                }
        }
    }
        /**
         * Keeps only the first selection of each filter kind; a null filter sends an empty
         * request.
         */
        fun getAllShelvesObs(shelfFilter: ShelfFilter?) : Single<List<ChemistryShelf>> {
        val shelfRequest = ShelfRequest()
        shelfFilter?.let {
            // If the first selected rack is itself marked selected, the whole rack is requested.
            // Otherwise its first selected shelf is sent along with the rack id, and with neither,
            // no rack is set.
            it.rackShelfFilter.selected.firstOrNull()?.apply {
                if (this.selected) { shelfRequest.rack = id }
                else selectedShelves().firstOrNull()?.let {
                    shelfRequest.rack = id
                    shelfRequest.shelf = it.id
                }
            }
            it.shelfBrand?.selected?.firstOrNull()?.let { shelfRequest.brand = it }
            it.shelfManufacturer?.selected?.firstOrNull()?.let { shelfRequest.manufacturer = it }
            it.categories?.apply {
                selected?.let {
                    with(it) {
                        // Among the selected categories the most general level wins: level 1, then
                        // 2, then 3. The level is sent with a leading zero, so level 2 becomes
                        // "02".
                        val l3 = filter { it.level == 3 }
                        val l2 = filter { it.level == 2 }
                        val l1 = filter { it.level == 1 }
                        (l1.firstOrNull() ?: l2.firstOrNull() ?: l3.firstOrNull())?.let {
                            shelfRequest.categoryName = it.nameForLevel
                            shelfRequest.categoryLevel = "0" + it.level
                        }
                    }
                }
            }
            // An empty phrase is not sent, so the server gets no search restriction.
            it.searchPhase?.let{ if (it.isNotEmpty()) shelfRequest.searchPhrase = it }
        }
        return Rest.apiOnline().getShelvesObs(shelfRequest)
    }

    /**
     * Unfiltered read of the whole view, which the offline search then narrows in memory.
     */
    fun getAllShelfs(): List<ViewOffersModelWithShelf> =
        SQLite.select()
            .from(ViewShelfOffer::class.java)
            .queryCustomList(ViewOffersModelWithShelf::class.java)

    fun getAllShelvesForIds(ids: List<Long>): List<ViewOffersModelWithShelf> =
        SQLite.select()
            .from(ViewShelfOffer::class.java)
            .where(ViewShelfOffer_ViewTable.shelfId.`in`(ids))
            .queryCustomList(ViewOffersModelWithShelf::class.java)

    /**
     * Returns rows that have a retail price whose date is on or after the given date and whose
     * shelf id is in the list. The date is compared as its string form.
     */
    fun getShelvesForRetailPriceAndIds(date: Date?, ids: List<Long>): List<ViewOffersModelWithShelf> =
        SQLite.select()
            .from(ViewShelfOffer::class.java)
            .where(ViewShelfOffer_ViewTable.retailsPrice.isNotNull)
            .and(ViewShelfOffer_ViewTable.retailPriceDateFrom.greaterThanOrEq("$date"))
            .and(ViewShelfOffer_ViewTable.shelfId.`in`(ids))
            .queryCustomList(ViewOffersModelWithShelf::class.java)

    /**
     * Lists the day counts whose filter has no data. For example, if the only price is dated 10
     * days ago, the 7-day check fails and the 7–14 check passes, giving [7].
     */
    fun getDisabledDaysFilter(): List<Int> {
        val sevenDaysDisabled = !daysFilterIsEnable(7)
        val fourteenDaysDisabled = !daysFilterIsEnable7_14()

        return mutableListOf<Int>().apply {
            if (sevenDaysDisabled) add(7)
            if (fourteenDaysDisabled) add(14)
        }
    }

    /**
     * True when any priced row has a price date strictly after today minus the given number of
     * days.
     */
    private fun daysFilterIsEnable(days: Int): Boolean {
        val date = ShelfPriceFilter.addDays(Date(java.util.Date().time), -days)

        return SQLite.select()
            .from(ViewShelfOffer::class.java)
            .where(ViewShelfOffer_ViewTable.retailsPrice.isNotNull)
            .and(ViewShelfOffer_ViewTable.retailPriceDateFrom.greaterThan("$date"))
            .queryCustomList(ViewOffersModelWithShelf::class.java).size > 0
    }

    /**
     * The 14-day window leaves out the last 7 days, so only price dates from today−14 up to, but
     * not including, today−7 count.
     */
    private fun daysFilterIsEnable7_14(): Boolean {
        val fourteenDays = ShelfPriceFilter.addDays(Date(java.util.Date().time), -14)
        val sevenDays = ShelfPriceFilter.addDays(Date(java.util.Date().time), -7)

        return SQLite.select()
            .from(ViewShelfOffer::class.java)
            .where(ViewShelfOffer_ViewTable.retailsPrice.isNotNull)
            .and(ViewShelfOffer_ViewTable.retailPriceDateFrom.greaterThanOrEq("$fourteenDays"))
            .and(ViewShelfOffer_ViewTable.retailPriceDateFrom.lessThan("$sevenDays"))
            .queryCustomList(ViewOffersModelWithShelf::class.java).size > 0
    }

    /**
     * Same view as the shelf-id query, but matched on product ids.
     */
    fun getAllShelvesForProductsIds(ids: List<String>): List<ViewOffersModelWithShelf> =
        SQLite.select()
            .from(ViewShelfOffer::class.java)
            .where(ViewShelfOffer_ViewTable.shelfProductId.`in`(ids))
            .queryCustomList(ViewOffersModelWithShelf::class.java)

    /**
     * A null id returns null without querying. If several rows share the id, only one row comes
     * back.
     */
    fun getAllShelfForId(productId: String?): ViewOffersModelWithShelf? {
        if (productId == null) return null

        return SQLite.select()
            .from(ViewShelfOffer::class.java)
            .where(ViewShelfOffer_ViewTable.shelfProductId.eq(productId))
            .queryCustomSingle(ViewOffersModelWithShelf::class.java)
    }
    /**
     * A null EAN gives null. Otherwise a row matches when either its unit EAN or its pack EAN
     * equals the value.
     */
    fun getShelfForEan(ean: String?): ViewOffersModelWithShelf? =
        ean?.let {
            OperatorGroup.clause(
                ViewShelfOffer_ViewTable.shelfEan.eq(ean)
            ).or(
                ViewShelfOffer_ViewTable.shelfEanPack.eq(ean)
            )
        }?.let {
            SQLite.select()
                .from(ViewShelfOffer::class.java)
                .where(it)
                .queryCustomSingle(ViewOffersModelWithShelf::class.java)
        }

    /**
     * Returns the single stored availability row, or null when the table is empty.
     */
    fun getShelfAvailability(): ShelfAvailability? =
        SQLite.select()
            .from(ShelfAvailability::class.java)
            .querySingle()

    /**
     * Missing availability counts as available. The result is false only when both shelf and
     * planogram are exactly false, so null flags also count as available.
     */
    fun hasShelvesOrPlanogram(): Boolean {
        val shelfAvailability = getShelfAvailability()
        return shelfAvailability == null || (shelfAvailability.shelf != false || shelfAvailability.planogram != false)
    }

    /**
     * Any exception from the call, and a null body, both produce an empty list instead of an
     * error.
     */
    suspend fun getAllPlanograms(): List<Planogram> =
        runCatching {  Rest.apiOnline().getPlanograms() }.getOrNull()?.let { it.body() } ?: listOf()
}
