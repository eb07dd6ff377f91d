/*
 * Wraps a Gson response whose Data holds the admin and user header lists. getAdminShoppingList
 * converts the admin entries into ShoppingList objects.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.google.gson.annotations.SerializedName

data class ShoppingListHeaders2Response(
    @SerializedName("Data")
    var data: ShoppingListHeadersData?,

    @SerializedName("ErrorCode")
    var errorCode: Any?,

    @SerializedName("InnerException")
    var innerException: Any?,

    @SerializedName("Message")
    var message: Any?,

    @SerializedName("Success")
    var success: Boolean?

) {
    /**
     * Builds a new list that is empty when data or admin is null. It drops null admin entries and
     * any entry whose toShoppingList returns null.
     */
    fun getAdminShoppingList(): List<ShoppingList> {
        return mutableListOf<ShoppingList>().apply {
            data?.admin?.filterNotNull()?.forEach {
                it.toShoppingList()?.also { add(it) }
            }
        }
    }
}
