/*
 * Describes a bulletin as Gson reads it from JSON and as DBFlow stores it, since it extends
 * BaseModel. Both date fields pass through DateStringToTimestampAdapter, so they hold Long values
 * rather than strings. Every field is nullable with a null default, so a missing JSON key leaves
 * null. The companion gives a row count of the stored table.
 */
package com.mivivik.library.Rest.model.bulletin

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * The JSON key leafletId is read into id, not into a property of the same name.
 */
data class Bulletin(

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("dateFrom")
        var dateFrom: Long? = null,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("dateTo")
        var dateTo: Long? = null,

        @SerializedName("firstPageBgFile")
        var firstPageBgFile: String? = null,

        @SerializedName("firstPageJpgFile")
        var firstPageJpgFile: String? = null,

        @SerializedName("firstPageFile")
        var firstPageFile: String? = null,

        @SerializedName("firstPageId")
        var firstPageId: Int? = null,

        @SerializedName("leafletId")
        var id: Int? = null,

        @SerializedName("modified")
        var modified: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("onDashboard")
        var onDashboard: Int? = null,

        @SerializedName("pagesNumber")
        var pagesNumber: Int? = null,

        @SerializedName("range")
        var range: String? = null,

        @SerializedName("showBoxMob")
        var showBoxMob: Int? = null,

        @SerializedName("type")
        var type: String? = null

) : BaseModel() {

    companion object {
        /**
         * JvmStatic lets Java callers write Bulletin.count() without going through Companion.
         */
        @JvmStatic
        fun count(): Int {
            // Runs a DBFlow count query over the Bulletin table and narrows the Long result to
            // Int.
            return SQLite.selectCountOf().from(Bulletin::class.java).longValue().toInt()
        }
    }
}
