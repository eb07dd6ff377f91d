/*
 * Request body for editing a complaint: its id and an item value.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class EditComplaintRequest (
    @SerializedName("ComplaintId")
    var complaintId: Int?,

    @SerializedName("ItemValue")
    var itemValue: Double?
)
