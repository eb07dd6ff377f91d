package com.mivivik.library.Singletons.User

import com.mivivik.library.Rest.model.UserProperty
import com.mivivik.library.Rest.model.UserPropertyResponse
import com.mivivik.library.Utility.AppInfo
import com.inverce.mod.core.Log

object AppInfoManager {

    /**
     * Labels and order are fixed here. Each value is read from AppInfo on every call, not cached.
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
        // A null response only logs, so no key is written here.
        if (items == null) {
            Log.e(LoginService.LOGIN, "property empty list")
            return
        }

        // User ID and nick pass null as the last argument, while the flag keys below pass an empty
        // string.
        setValueToKeyIfExists(User.USER_ID, "UserId", items, null)
        setValueToKeyIfExists(User.USER_NICK, "UserNazwa", items, null)
        setValueToKeyIfExists(User.USER_LEW, "Lew", items, "")
        setValueToKeyIfExists(User.USER_FRESH, "reklamacje.fresh", items, "")
        setValueToKeyIfExists(User.ORDER_BLOCKADE, "Zamowienie.Blokada", items, "")
        setValueToKeyIfExists(User.FINANCE_BLOCKADE, "Platnosci.Ukryj", items, "")
        setValueToKeyIfExists(User.EHURT_AKW, "eHurt.AKW", items, "")
        setValueToKeyIfExists(User.CASH_ORDER_BLOCKADE, "ukryj.gotowka", items, "")
        setValueToKeyIfExists(User.BULLETIN_NOT_BOUGHT, "Gazetki.Niekupione", items, "")

    }
}
