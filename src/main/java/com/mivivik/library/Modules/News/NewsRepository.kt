/*
 * Reads news elements from the local DBFlow table and loads them from the REST API. fetchNewsList
 * writes each downloaded item's list position into orderFromJson and replaces the whole table with
 * the new list, so getNewsListDB later returns items in the order the API sent them.
 * getNewsFromApi and getNewsFromDB look up one element by id, over the network and from the table.
 */
package com.mivivik.library.Modules.News

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.NewsElement
import com.mivivik.library.DataSources.models.stored.NewsElement_Table
import com.mivivik.library.Rest.Rest
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.runBlocking

object NewsRepository {

    fun getNewsListDB(): MutableList<NewsElement> {
        // Ascending orderFromJson restores the API order, e.g. the indices 0, 1, 2 written by
        // fetchNewsList.
        return SQLite.select().from(NewsElement::class.java)
                .orderBy(OrderBy.fromProperty(NewsElement_Table.orderFromJson).ascending())
                .queryList()
    }

    /**
     * querySingle yields null when no row has this id.
     */
    fun getNewsFromDB(id: String): NewsElement? {
        return SQLite.select().from(NewsElement::class.java)
                .where(NewsElement_Table.id.eq(id))
                .querySingle()
    }

    /**
     * Fetches one NewsElement by id, from API, blocking the calling thread.
     * Returns null when the request fails.
     */
    fun getNewsFromApi(id: String): NewsElement? {
        var news: NewsElement? = null
        // runBlocking waits here for the call; runCatching turns any thrown failure into null, as
        // does a response without news.
        runBlocking {
            news = runCatching {
                Rest.apiOnline().getOneNews(id, DataSource.CONTRACTOR.get())
            }.getOrNull()?.news
        }
        return news
    }

    /**
     * Fetches the list of news and replaces the stored copy with it
     */
    fun fetchNewsList(): Single<MutableList<NewsElement>> {
        return Rest.apiOnline()
                .getNews(DataSource.CONTRACTOR.get())
                .subscribeOn(Schedulers.io())
                .map { it.news ?: listOf() }
                .map {
                    val newsList = it as MutableList<NewsElement>
                    newsList.forEachIndexed { index, newsElement -> newsElement.orderFromJson = index }
                    DB.executeTransaction {
                        // Old rows are deleted before the batch save on the same transaction
                        // database, so items absent from the new response do not remain.
                        SQLite.delete().from(NewsElement::class.java).execute(it)
                        FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter<NewsElement>(NewsElement::class.java))
                                .addAll(newsList)
                                .build()
                                .execute(it)
                    }
                    newsList
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

}
