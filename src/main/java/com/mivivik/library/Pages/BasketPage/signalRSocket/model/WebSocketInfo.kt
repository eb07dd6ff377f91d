/*
 * Gson fills both fields from the keys named in SerializedName, and each stays null when its key
 * is missing.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import com.google.gson.annotations.SerializedName

data class WebSocketInfo (
  @SerializedName("shouldSyncSocket") val shouldSyncSocket: Boolean?,
  @SerializedName("sourceSocketId") val sourceSocketId: String?,

)
