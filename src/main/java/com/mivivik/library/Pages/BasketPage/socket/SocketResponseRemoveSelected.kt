/*
 * Carries a socket message whose "towarIds" field is a JSON array stored as a plain string,
 * decoded into a list only when asked.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.mivivik.library.Rest.Rest
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class SocketResponseRemoveSelected(
        @SerializedName("targi")
                                  var targi: String?,
        @SerializedName("towarIds")
                                  var towarIds: String?
                                       ) {
    fun getTowarIdsAsList(): List<String> {
        // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
        // otherwise drop, so Gson yields strings.
        val type = object : TypeToken<List<String>>() {}.type
        return Rest.getGson().fromJson<List<String>>(towarIds, type)
    }
}
