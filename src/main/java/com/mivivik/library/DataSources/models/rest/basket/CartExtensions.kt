/*
 * Converts millisecond timestamps to and from the cart's text date pattern, using the device's
 * default locale and time zone. Parsing returns 0 for null, unparseable or failing input instead
 * of throwing.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.inverce.mod.core.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toCartDateString(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(Date(this))

fun String?.toCartDateLong(): Long {
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        if (this != null) format.parse(this)?.time ?: 0 else 0
    } catch (e: Exception) {
        Log.e("Cart", "toCartDateLong parse error")
        0
    }
}
