/*
 * Gson-mapped pair of nullable offerType and targi strings, a nullable counterpart of
 * CartRemoveAssortment.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

data class SocketResponseAssortment(
    @SerializedName("offerType")
        var offerType: String?,

    @SerializedName("targi")
        var targi: String?)
