/*
 * Models a shopping-list socket message whose "parameters" string holds a JSON object, decoded on
 * request into a map of string keys to numbers. Fields typed Any? take whatever JSON shape
 * arrives, so Gson fills them with its generic maps, lists, strings or doubles.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.mivivik.library.Rest.Rest
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.inverce.mod.core.Log

data class SocketResponseShoppingList(
        @SerializedName("clientIp")
                                      var clientIp: String?,
        @SerializedName("parameters")
                                      var parameters: String?,
        @SerializedName("promocjaTargowaId")
                                      var promocjaTargowaId: Any?,
        @SerializedName("shoppingListId")
                                      var shoppingListId: String?,
        @SerializedName("shoppingListName")
                                      var shoppingListName: Any?,
        @SerializedName("targi")
                                      var targi: Any?,
        @SerializedName("userAgent")
                                      var userAgent: String?
                                     ) {
    /**
     * Any parse failure is logged under the CartSocket tag and becomes an empty map, so callers
     * never receive the exception.
     */
    fun getTowarIdsAsMap(): Map<String, Double> {
        try {
            // Values are read as Double, so a whole number widens: {"12":3} gives the entry "12" →
            // 3.0.
            val type = object : TypeToken<Map<String, Double>>() {}.type
            val map = Rest.getGson().fromJson<Map<String, Double>>(this.parameters, type)
            return map
        } catch (e: Exception) {
            Log.e("CartSocket", "SocketResponseShoppingList json parse exception " + e)
            return emptyMap()
        }
    }
}
