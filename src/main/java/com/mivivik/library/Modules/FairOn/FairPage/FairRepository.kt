/*
 * Loads the fair page, the fair URL list and fair news from the fair REST API. Each request sends
 * the contractor value from DataSource, and the first two also send the current contractor's nip
 * with its dashes removed. For FAIR_HITS elements, the page response is filled in from local
 * SQLite views, so the product lists are built from stored offers matched by ware id.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.NewsResponse
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Rest.model.fair.ElementType
import com.mivivik.library.Rest.model.fair.FairPageData
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import kotlin.math.max

class FairRepository {

    /**
     * Changes the elements of the response in place and emits that same object. It emits null when
     * the response has no fairResponse.
     */
    fun getFairPage(url: String): Single<FairPageData?> {
        // Falls back to an empty string when there is no current contractor.
        val tin = (Contractor.current()?.nip ?: "")
        return Rest.getApiFair()
            .getFairMainPage(
                url,
                DataSource.CONTRACTOR.get() as String,
                tin.replace("-", ""),
                true
            ).map { response ->
                response.fairResponse?.let { data ->
                    data.elements?.forEach { e ->
                        when (e.type) {
                            // Only FAIR_HITS elements get products attached; every other type
                            // passes through unchanged.
                            ElementType.FAIR_HITS -> {
                                // Products are sorted to follow the order of productsId
                                if (e.data?.fairOffer == true) {
                                    // When productsId is null, no query is run and the list is
                                    // empty.
                                    val p = (if (e.data?.productsId != null) SQLite.select()
                                        .from(ViewFairSaleOffer::class.java)
                                        .where(ViewFairSaleOffer_ViewTable.wareId.`in`(e.data?.productsId!!))
                                        .queryList() else null) ?: emptyList()
                                    // distinct drops duplicate rows, and sorting by position in
                                    // productsId restores the requested order, e.g. ids [7, 3]
                                    // give row 7 and then row 3. A wareId that is absent from the
                                    // list gets index -1 and sorts first.
                                    e.data?.productsFair =
                                        p.distinct().sortedBy { e.data?.productsId?.indexOf(it.wareId) }
                                } else {
                                    // Non-fair hits read from ViewOffersModel instead and fill
                                    // products rather than productsFair.
                                    val p = (if (e.data?.productsId != null) SQLite.select()
                                        .from(ViewOffersModel::class.java)
                                        .where(ViewOffersModel_ViewTable.wareId.`in`(e.data?.productsId!!))
                                        .queryList() else null) ?: emptyList()
                                    e.data?.products =
                                        p.distinct().sortedBy { e.data?.productsId?.indexOf(it.wareId) }
                                }
                            }
                            else -> {}
                        }
                    }
                    data
                }
            }
    }

    /**
     * Emits the url of the first entry, or an empty string when the data is null or empty.
     */
    fun getFairUrl(): Single<String> {
        val tin = (Contractor.current()?.nip ?: "")
        return Rest.getApiFair()
            .getFairUrls(
                DataSource.CONTRACTOR.get() as String,
                tin.replace("-", ""),
                true
            ).map {
                it.data?.firstOrNull()?.url ?: ""
            }
    }

    /**
     * A missing startData counts as 0, so it reads as expired. If startData is now plus 5000 ms,
     * 5000 ms remain and the result is false.
     */
    fun isTimerExpired(item: Element): Boolean {
        val timeLeftMillis = max(0L, (item.data?.startData ?: 0L) - System.currentTimeMillis())
        return timeLeftMillis == 0L
    }

    fun getFairNews(tags: List<String>): Single<NewsResponse> {
        // joinToString uses ", " as its default separator, so ["a", "b"] becomes "a, b".
        val tg = tags.joinToString()
        return Rest.getApiFair().getNewsByTags(
            tg,
            "true",
            DataSource.CONTRACTOR.get() as String
        )
    }
}
