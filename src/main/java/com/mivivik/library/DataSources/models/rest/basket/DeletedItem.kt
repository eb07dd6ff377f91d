/*
 * Gson model carrying one ware id under the JSON key TowarId.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class DeletedItem(@SerializedName("TowarId") var wareId: String?)
