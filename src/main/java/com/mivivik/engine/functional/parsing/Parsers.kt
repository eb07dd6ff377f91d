/*
 * Shared Gson instances, one compact and one pretty-printing.
 */
package com.mivivik.engine.functional.parsing

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object Parsers {
    val gson: Gson = Gson()
    val gsonPretty: Gson = GsonBuilder().setPrettyPrinting().create()
}
