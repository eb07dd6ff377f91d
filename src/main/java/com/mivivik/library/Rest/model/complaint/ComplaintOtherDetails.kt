/*
 * Holds a Gson-decoded complaint's extra details: its ids, the first comment, later comments and
 * attachments.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Comments is declared MutableList, so callers can append to it after decoding.
 */
data class ComplaintOtherDetails(

    @field:SerializedName("NagId")
    val nagId: String?,

    @field:SerializedName("ContractorId")
    val contractorId: String?,

    @field:SerializedName("FirstComment")
    val firstComment: FirstComment?,

    @field:SerializedName("Comments")
    val comments: MutableList<Comments>?,

    @field:SerializedName("Attachments")
    val attachments: List<Attachments>?
)
