/*
 * Gson-mapped holder whose assortments field is itself a JSON-encoded string array, unpacked on
 * demand.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.mivivik.library.Rest.Rest
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class SocketResponseAssortment20(
    @SerializedName("assortments")
        var assortments: String?
) {

    fun getAssortmentsNamesAsList(): List<String>
    {
        return if (assortments == null)
        {
            listOf()
        }
        else
        {
            // For example, assortments of ["a",null,"b"] gives [a, b]. A null field returns an
            // empty list without parsing.
            val type = object : TypeToken<List<String>>() {}.type
            (Rest.getGson().fromJson<List<String?>>(assortments, type) as List<String?>).filterNotNull()
        }
    }
}
