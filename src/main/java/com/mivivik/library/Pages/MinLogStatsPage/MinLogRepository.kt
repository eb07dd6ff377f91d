/*
 * Fetches the minimum-logistics stats from the online API and stores them in the local database,
 * or reads them back. getMinLog runs the request and the database transaction on the io scheduler
 * and calls done on the main thread only on success. Errors are swallowed, so done never runs when
 * the request fails. getMinLogDb restores the server's order through orderFromApi.
 */
package com.mivivik.library.Pages.MinLogStatsPage

import com.mivivik.library.DataSources.load.DbParserKt
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.MinLogItem
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

object MinLogRepository {

    fun getMinLog(done: () -> Unit) {
        Rest
                .apiOnline()
                .getMinLogStats()
                .subscribeOn(Schedulers.io())
                .map { it.forEachIndexed { index, item -> item.orderFromApi = index }; it }
                .map {
                    DB.executeTransaction { db ->
                        DbParserKt.refreshData(MinLogItem::class.java, it, db)
                    }
                    return@map it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { done() }, onError = {})
    }

    fun getMinLogDb(): List<MinLogItem> = SQLite.select()
            .from(MinLogItem::class.java)
            .queryList()
            .sortedBy { it.orderFromApi }

    suspend fun getMinLogFromApi(): List<MinLogItem>? = kotlin.runCatching { Rest.apiOnline().getMinLogStatsSuspend() }
            .getOrNull()
            ?.body()


}
