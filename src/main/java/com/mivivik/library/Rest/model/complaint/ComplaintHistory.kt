/*
 * Holds one complaint history entry that Gson fills from its SerializedName keys and that extends
 * DBFlow's BaseModel. Both date fields are converted into Long values by
 * DateStringToTimestampAdapter. isCOK classifies the entry from kindId and number.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class ComplaintHistory(
    var id: Long = 0,

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataRej")
    var registrationDate: Long? = null, // Data rejestracji

    @SerializedName("FioraGUID")
    var fioraGUID: String? = null,

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("Modyfikacja")
    var modification: Long? = null,

    @SerializedName("NrRek")
    var number: String? = null,

    @SerializedName("OddzialOdp")
    var oddzialOdp: String? = null,

    @SerializedName("OddzialRej")
    var oddzialRej: String? = null,

    @SerializedName("Rodzaj")
    var kind: String? = null,  //Rodzaj

    @SerializedName("RodzajId")
    var kindId: Int? =null,

    @SerializedName("TowarCount")
    var itemsCount: Int? = null,

    @SerializedName("Status")
    var status: String? = null,

    @SerializedName("DokNagId")
    var docNagId: String = "",

    @SerializedName("Decyzja")
    var decision: String? = null,

    var saveDateFrom: Long? = null,
    var saveDateTo: Long? = null
):BaseModel(){


    /**
     * True only for kindId 4, 2 or 99 when number does not start with "1". A null number counts as
     * empty, so kindId 4 with no number gives true, while kindId 2 with number "105" gives false.
     */
    val isCOK get() = (kindId == 4 || kindId == 2 || kindId == 99) && !(this.number ?: "").startsWith("1")

}
