/*
 * Refreshes the offer blockade data source and, on success, rebalances offers between OffersModel
 * and OffersModelExcluded, so that rows whose wareId appears in OfferBlockade sit in the excluded
 * table and every other row sits in the main table. The callback gets true only after this
 * rebalancing code has run. A failed refresh reports false and leaves both tables untouched.
 */
package com.mivivik.library.DataSources.utils

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.OfferBlockade
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded_Table
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.sql.language.SQLite

class BlockedOfferHelper {

    fun getAndRefreshBlockedOffers(success: (Boolean) -> Unit) {
        DataSource.Defaults.OFFERS_BLOCKAGE
                .refresh { newRequestOrModifiedRequest ->
                    when {
                        newRequestOrModifiedRequest.isSuccessful -> {
                            onFetchOfferBlockageSuccess()
                            success(true)
                        }
                        else -> success(false)
                    }
                }
    }

    /**
     * Copies happen before deletes: steps 5 and 6 use the same wareId conditions as the two
     * selects, so every moved row has already been written to its new table before it is removed
     * from the old one.
     */
    private fun onFetchOfferBlockageSuccess() {
        val blockedModels = SQLite.select().from(OfferBlockade::class.java).queryList()

        val blockedIds = blockedModels.map { it.wareId }.toMutableList()

        //1: Get valid products: Products which aren't blocked (are not in OfferBlockage table: differ)
        val uPr = SQLite.select(*OffersModelExcluded_Table.ALL_COLUMN_PROPERTIES)
                .from(OffersModelExcluded::class.java)
                .where(OffersModelExcluded_Table.wareId.notIn(blockedIds))

        //2: Get invalid products which are blocked (so, they are in OfferBlockage table: in)
        val bPr = SQLite.select(*OffersModel_Table.ALL_COLUMN_PROPERTIES)
                .from(OffersModel::class.java)
                .where(OffersModel_Table.wareId.`in`(blockedIds))
        //3: put valid ids to OffersModel
        if (uPr.count() > 0) {
            // The uPr and bPr builders run their queries when count or insert is called, not when
            // they are declared.
            DB.insertWithWhere(OffersModel::class.java, OffersModelExcluded_Table.ALL_COLUMN_PROPERTIES, uPr)
        }
        //4: put invalid ids to OffersModelExcluded
        if (bPr.count() > 0) {
            // This count runs after step 3 has added rows to OffersModel, but those rows all have
            // unblocked wareIds, so bPr still matches only offers that were already blocked.
            DB.insertWithWhere(OffersModelExcluded::class.java, OffersModel_Table.ALL_COLUMN_PROPERTIES, bPr)
        }
        //5: delete valid ids from OffersModelExcluded
        SQLite.delete()
                .from(OffersModelExcluded::class.java)
                .where(OffersModelExcluded_Table.wareId.notIn(blockedIds))
                .execute()
        //6: delete invalid ids from OffersModel
        SQLite.delete()
                .from(OffersModel::class.java)
                .where(OffersModel_Table.wareId.`in`(blockedIds))
                .execute()
    }

}
