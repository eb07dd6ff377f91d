/*
 * Finds ware ids that can no longer be ordered, either because they are listed in the excluded
 * offers table or because no offer row exists for them. It then turns those ids into user-facing
 * messages. Every check queries the local database directly, and the cart helpers rerun their join
 * query on each call.
 */
package com.mivivik.library.Modules.Order

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded_Table
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.models.stored.UserSavedOrder
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLite

object ExcludedUtils {

    private fun checkIfInOffer(wareId: String): Boolean {
        val countRows = SQLite.selectCountOf().from(OffersModel::class.java)
            .where(OffersModel_Table.wareId.eq(wareId))
            .count()
        return countRows > 0
    }

    /**
     * Returns ids that are excluded or no longer present in the offer.
     */
    fun blockedIdsAndNotInOfferForOrder(list: List<OrderOffer>): List<String> {
        // Issues one count query per position, so the cost grows with the size of the order.
        val notInOffers = list.filter { !checkIfInOffer(it.wareId) }
                .map { it.wareId }

        // distinct keeps the first occurrence of each id, so an id that is both excluded and
        // missing appears once, among the excluded ids.
        return blockedIdsForList(list.map { it.wareId })
                .toMutableList()
                .apply {
                    addAll(notInOffers)
                }
                .distinct()
    }

    fun blockedIdsForSavedOrder(savedOrder: UserSavedOrder): List<String> {
        return blockedIdsForList(savedOrder.positions.map { it.wareId })
    }

    /**
     * Returns one id per matching excluded row and does not remove duplicates.
     */
    private fun blockedIdsForList(idsToCheck: List<String>): List<String> {
        val excludeModel = SQLite.select()
            .from(OffersModelExcluded::class.java)
            .where(OffersModelExcluded_Table.wareId.`in`(idsToCheck))
            .queryList()

        return excludeModel.map { it.wareId }
    }

    /**
     * The inner join keeps only basket rows whose ware id also appears in the excluded table.
     */
    fun blockedIdsForCart(): List<String> {
        return SQLite.select()
            .from(ViewBasketOffersModel::class.java).`as`("B")
            .innerJoin(OffersModelExcluded::class.java).`as`("E")
            .on(DB.on("B", ViewBasketOffersModel_ViewTable.wareId)
                .eq(DB.on("E", OffersModelExcluded_Table.wareId)))
            .queryList()
            .map { it.wareId }
    }

    fun hasAnyExcludedInCart(): Boolean {
        return blockedIdsForCart().isNotEmpty()
    }

    /**
     * Null or empty input gives an empty string. Up to ten ids use a message that takes the count,
     * its plural and the joined ids; three ids, for example, pass 3, the plural for 3 and the
     * list. Larger lists use a second message that takes only the joined ids and the plural.
     */
    fun getExcludedIdsText(blockedIds: List<String>?): String {
        return if (blockedIds.isNullOrEmpty()) ""
        else if (blockedIds.size <= 10) Tools.Res.string(R.string.reorder_amount_not_found,
            blockedIds.size,
            IM.resources().getQuantityText(R.plurals.indekses, blockedIds.size),
            blockedIds.joinToString(", ")
        )
        else Tools.Res.string(R.string.reorder_amount_not_found_big,
            blockedIds.joinToString(", "),
            IM.resources().getQuantityText(R.plurals.indekses, blockedIds.size)
        )
    }

    /**
     * Reruns the cart join query; when nothing is blocked it still builds the message, with a
     * count of zero.
     */
    fun getExcludedCartText(): String {
        val cartAmountBlocked = blockedIdsForCart().size

        return Tools.Res.string(R.string.cart_amount_not_found,
            cartAmountBlocked,
            IM.resources().getQuantityText(R.plurals.indeks, cartAmountBlocked)
        )
    }
}
