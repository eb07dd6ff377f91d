/*
 * Describes one complaint that Gson parses from JSON, with its date string turned into a Long
 * timestamp, and extends DBFlow's BaseModel. Every property defaults to null, so a no-argument
 * constructor exists. inProgress has no SerializedName.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class LastComplaint(

        @SerializedName("Id")
        var id : String? = null,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("Date")
        var date : Long? = null,

        @SerializedName("Decision")
        var decision : String? = null,

        @SerializedName("DecisionDescription")
        var decisionDescription : String? = null,

        @SerializedName("IsDone")
        var isDone : Boolean? = null,

        @SerializedName("Product")
        var product : String? = null,

        @SerializedName("ProductCount")
        var productCount : Int? = null,

        var inProgress : Int? = null

) : BaseModel() {

        /**
         * Matches decision against each ComplaintDecision symbol in declaration order. If nothing
         * matches, it returns null, and if symbols repeat, the first constant wins.
         */
        fun getDecisionKind(): ComplaintDecision? {
                return ComplaintDecision.values().firstOrNull { it.symbol == decision }
        }

}
