/*
 * Moves user details in both directions. prepareAppInfo packs device and app values read from
 * AppInfo into labelled UserProperty pairs. saveUserPropertyValues copies chosen keys from a
 * server UserPropertyResponse into User entries. The two methods share no state and need no call
 * order.
 */
package com.mivivik.library.Singletons.User

import com.mivivik.library.Rest.model.UserProperty
import com.mivivik.library.Rest.model.UserPropertyResponse
import com.mivivik.library.Utility.AppInfo
import com.inverce.mod.core.Log

object AppInfoManager {

    /**
     * Always returns the same seven labelled properties, in this fixed order.
     */
    fun prepareAppInfo(): List<UserProperty> {
        return listOf(
            UserProperty("System", AppInfo.system()),
            UserProperty("Wersja systemu", AppInfo.systemVersion()),
            UserProperty("Wersja aplikacji", AppInfo.appVersion()),
            UserProperty("Token", AppInfo.fireBaseToken()),
            UserProperty("Producent marka", AppInfo.getBrand()),
            UserProperty("Model urzadzenia", AppInfo.phoneModel()),
            UserProperty("Identyfikator urzadzenia", AppInfo.advertisingId())
        )
    }

    fun saveUserPropertyValues(items: UserPropertyResponse?) {
        // A null response is only logged under the LOGIN tag, and no User entry is touched.
        if (items == null) {
            Log.e(LoginService.LOGIN, "property empty list")
            return
        }

        // Each call passes a response key, the response and a third argument. That argument is
        // null for the id and nick, and an empty string for every other entry.
        User.USER_ID.setValueToKeyIfExists("UserId", items, null)
        User.USER_NICK.setValueToKeyIfExists("UserNazwa", items, null)
        User.USER_LEW.setValueToKeyIfExists("Lew", items, "")
        User.USER_FRESH.setValueToKeyIfExists("reklamacje.fresh", items, "")
        User.ORDER_BLOCKADE.setValueToKeyIfExists("Zamowienie.Blokada", items, "")
        User.FINANCE_BLOCKADE.setValueToKeyIfExists("Platnosci.Ukryj", items, "")
        User.EHURT_AKW.setValueToKeyIfExists("eHurt.AKW", items, "")
        User.CASH_ORDER_BLOCKADE.setValueToKeyIfExists("ukryj.gotowka", items, "")
        User.BULLETIN_NOT_BOUGHT.setValueToKeyIfExists("Gazetki.Niekupione", items, "")

    }
}
