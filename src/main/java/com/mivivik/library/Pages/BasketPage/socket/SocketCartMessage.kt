/*
 * Gson-mapped cart message that initRequest stamps with the current business unit, user,
 * contractor and time. Its value field holds a JSON string whose shape depends on the message.
 * getCartItemDlx reads value as a string map and decodes the nested parameters entry, while
 * getCartItemRemoved decodes value directly. messageTime is stored as a cart-date string and read
 * back as milliseconds by getMessageTimeLong.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.CartItemDlx
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.rest.basket.toCartDateLong
import com.mivivik.library.DataSources.models.rest.basket.toCartDateString
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.inverce.mod.core.Log
import java.util.Date

class SocketCartMessage {

    @SerializedName("BusinessUnit")
    var businessUnit: String = ""

    @SerializedName("Type")
    var type: Int = 0

    @SerializedName("Value")
    var value: String = ""

    @SerializedName("UserId")
    var userId: Int = 0

    @SerializedName("CustomerId")
    var customerId: String = ""

    @SerializedName("MessageTime")
    var messageTime: String = ""

    @SerializedName("Budget")
    var budget: BudgetInfoStatus? = null

    @SerializedName("CartValueResponse")
    var cartValue: CartValue? = null


    /**
     * Fills the identity fields from the User singleton and DataSource. userId keeps its previous
     * value when USER_ID is null or empty.
     */
    fun initRequest() {

        businessUnit = User.getInstance().getBusinessUnit()


        if (User.USER_ID.get()?.isNotEmpty() == true) {
            userId = User.USER_ID.get()?.toInt() ?: 0
        }

        customerId = DataSource.CONTRACTOR.get()

        messageTime = Date().time.toCartDateString()
    }


    fun getMessageTimeLong(): Long{
        return messageTime.toCartDateLong()
    }


    // value holds a JSON object whose "parameters" entry is the JSON-encoded cart item
    fun getCartItemDlx() : CartItemDlx?
    {
        try {
            val type = object : TypeToken<Map<String?, String?>?>() {}.type
            val response: Map<String, String> =
                Rest.getGson().fromJson(value, type)
            // A missing parameters key passes null to Gson, which yields null. Any parse failure
            // is logged and also returns null.
            return Rest.getGson().fromJson(response["parameters"], CartItemDlx::class.java)
        } catch (e: Exception)
        {
            Log.ex(e)
            return null
        }
    }

    /**
     * Decodes value directly. Parse errors are not caught here and reach the caller.
     */
    fun getCartItemRemoved() : CartSocketRemoveProduct?
    {
        return Rest.getGson().fromJson(value, CartSocketRemoveProduct::class.java)
    }
}
