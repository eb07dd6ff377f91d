/*
 * Read user properties by key and derive a business-unit code from a "|"-separated list.
 */
package com.mivivik.library.Singletons.User

import com.mivivik.library.DataSources.sources.Preference
import com.mivivik.library.Rest.model.UserPropertyResponse

/**
 * The first item with a matching key and a non-null value wins. If there is none, the fallback is
 * written, and a null fallback leaves the preference unchanged.
 */
fun Preference<String>.setValueToKeyIfExists(key: String, items: UserPropertyResponse, fallback: String?) {
    val value = items.firstOrNull { item -> item.key.equals(key) && item.value != null }
    if (value != null){
        this.setValue(value.value)
    } else if (fallback != null){
        this.setValue(fallback)
    }
}

fun getSaveStringValueForKey(key: String, items: UserPropertyResponse): String {
    items.firstOrNull { item -> item.key.equals(key) && item.value != null }?.let {
        return it.value ?: ""
    }
    return ""
}

/**
 * Example: "ECM|X" gives "ECM", "ECT|ECM" gives "ECT", and null gives "ECT".
 */
fun setBusinessUnit(buString : String?) : String{
    return if(!hasBU(buString, "ECT") && hasBU(buString, "ECM")) "ECM" else "ECT"
}

private fun hasBU(buString : String?, bu: String) : Boolean{
    return (buString?.split("|")?.contains(bu) ?: false)
}
