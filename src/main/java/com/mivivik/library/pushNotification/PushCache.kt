/*
 * Helpers over the DBFlow tables of seen and clicked push messages. The remove and has-any
 * functions are scoped to the contractor currently held in CONTRACTOR. The two list getters read
 * every row and return only message ids. No function here inserts rows.
 */
package com.mivivik.library.pushNotification

import com.mivivik.library.DataSources.DataSource.CONTRACTOR
import com.raizlabs.android.dbflow.sql.language.SQLite

fun removeSeenFromCache(messageId: String) {
    SQLite.delete().from(PushSeenCache::class.java)
        .where(PushClickCache_Table.messageId.eq(messageId))
        .and(PushClickCache_Table.contractorId.eq(CONTRACTOR.get()))
        .execute()
}

fun removeClickedFromCache(messageId: String) {
    SQLite.delete().from(PushClickCache::class.java)
        .where(PushClickCache_Table.messageId.eq(messageId))
        .and(PushClickCache_Table.contractorId.eq(CONTRACTOR.get()))
        .execute()
}

/**
 * True when the count query finds at least one row for the current contractor.
 */
fun hasAnyInCacheSeen(): Boolean {
    return SQLite.selectCountOf().from(PushSeenCache::class.java)
        .where(PushClickCache_Table.contractorId.eq(CONTRACTOR.get())).hasData()
}

fun hasAnyInCacheClicked(): Boolean {
    return SQLite.selectCountOf().from(PushClickCache::class.java)
        .where(PushClickCache_Table.contractorId.eq(CONTRACTOR.get())).hasData()
}

/**
 * Not filtered by contractor, so ids from all contractors are returned; an empty table gives an
 * empty list.
 */
fun getSeenFromCache(): List<String> {
    return SQLite.select().from(PushSeenCache::class.java).queryList().map { it.messageId }
}

fun getSeenClickedCache(): List<String> {
    return SQLite.select().from(PushClickCache::class.java).queryList().map { it.messageId }
}
