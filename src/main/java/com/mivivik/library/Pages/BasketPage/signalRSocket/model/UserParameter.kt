/*
 * Gson reads the JSON keys contractorId and userId here; either stays null when its key is absent.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import com.google.gson.annotations.SerializedName

data class UserParameter (

  @SerializedName("contractorId") val contractorId : String?,
  @SerializedName("userId") val userId : Int?
)
