/*
 * Supplies offer data in two ways. One call asks the online REST API for the offer ids linked to a
 * template and returns an RxJava Single for the caller to schedule; the other runs a direct DBFlow
 * query on stored offers.
 */
package com.mivivik.library.Modules.Offer.normal

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.Tools
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Single

object OfferRepository {

    fun getOfferIdListByTemplateId(templateId: String): Single<List<String>> {
        // Nothing is requested until the Single is subscribed; the ViewModel subscribes on an io
        // thread.
        return Rest.apiOnline().getOfferByTemplateId(Tools.parseInt(templateId))
    }

    fun hasAnyBudgetProductsQuery(): Boolean {
        // Runs synchronously on the calling thread. limit(1) returns at most one row, so the
        // result only says whether any stored offer meets the budgetPromotionId condition.
        val size = SQLite.select()
                .from(OffersModel::class.java)
                .where(OffersModel_Table.budgetPromotionId.isNot(""))
                .limit(1)
                .queryList()
                .size

        return size > 0
    }
}
