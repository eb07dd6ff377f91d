/*
 * Request filter for documents whose fields are all strings sent under Gson keys; create() fills
 * only the start date and returns the same instance for chaining.
 */
package com.mivivik.library.Rest.model

import com.mivivik.library.AppConfig
import com.mivivik.library.Utility.Tools
import com.google.gson.annotations.SerializedName

class DocumentsRequest {
    @SerializedName("DataDo")
    var dataDo: String? = null

    @SerializedName("DataOd")
    var dataOd: String? = null

    @SerializedName("DokNagId")
    var dokNagId: String? = null

    @SerializedName("Limit")
    var limit: String? = null

    @SerializedName("LimitPoz")
    var limitPoz: String? = null

    @SerializedName("Offset")
    var offset: String? = null

    @SerializedName("WartoscDo")
    var wartoscDo: String? = null

    @SerializedName("WartoscOd")
    var wartoscOd: String? = null

    /**
     * Mutates this instance: dataOd is overwritten, and every other field set before the call is
     * kept.
     */
    fun create(): DocumentsRequest {
        // start date one week (in milliseconds) before today
        this.dataOd = Tools.convertDate(Tools.today() - 604800000, AppConfig.Server.DATE_IN_FORMAT)
        return this
    }
}
