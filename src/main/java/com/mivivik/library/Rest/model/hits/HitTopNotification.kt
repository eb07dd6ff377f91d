/*
 * Reads a notification title and message from JSON and extends DBFlow's BaseModel.
 */
package com.mivivik.library.Rest.model.hits

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class HitTopNotification(
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Title")
    var title: String? = null,

    @Transient
    var id: String = "",

    @Transient
    var contractorWithLogin: String? = ""
) :  BaseModel()
