/*
 * DBFlow table rows holding search hits, each with a ware id, last-order data and a hash that
 * groups the rows of one result set. The companion clears a set by hash and looks up a row by ware
 * id.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Index
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.annotation.Unique
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * allFields = true makes every property a column of the product_search_result_rpc table in DB.
 */
@Table(database = DB::class, name = "product_search_result_rpc", allFields = true)
class SearchResults : BaseModel {

    /**
     * Leaving this at 0 lets the database assign the next autoincrement key when the row is
     * inserted.
     */
    @PrimaryKey(autoincrement = true)
    @Unique
     var searchRawId: Long = 0

    /**
     * Indexed because findSearchResult filters rows by this column.
     */
    @Index
    @SerializedName("id")
     var wareId: String? = null
    @SerializedName("hash")
    var hash: String? = null

    @SerializedName("lastOrderDays")
    var lastOrderDays: Int? = null

    @SerializedName("lastOrder")
    var lastOrder: String? = null

    /**
     * DBFlow needs this no-argument constructor to build instances from query rows.
     */
    constructor()
    constructor(wareId: String?, hash: String?, lastOrderDays: Int?, lastOrder: String?) : this() {
        this.wareId = wareId
        this.hash = hash
        this.lastOrderDays = lastOrderDays
        this.lastOrder = lastOrder
    }

    companion object {

        /**
         * Removes every row whose hash equals the argument, leaving rows from other result sets in
         * place.
         */
        fun clear(hash: String) {
            SQLite.delete().from(SearchResults::class.java).where(SearchResults_Table.hash.eq(hash)).execute()
        }

        /**
         * querySingle returns one matching row or null if none matches; wareId is not unique, so
         * with several matches only one is returned.
         */
        fun findSearchResult(wareId: String?): SearchResults? {
            return SQLite
                    .select()
                    .from(SearchResults::class.java)
                    .where(SearchResults_Table.wareId.eq(wareId))
                    .querySingle()
        }
    }

}
