/*
 * Holds a Gson-decoded popup payload of complaint and product lists, either of which may be null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintPopupProduct(

    @field:SerializedName("Complaints")
    var complaints: List<PopupComplaint>?,

    @field:SerializedName("Products")
    var products : List<PopupProduct>?
)
