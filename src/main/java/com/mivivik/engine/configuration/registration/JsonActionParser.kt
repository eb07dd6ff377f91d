/*
 * Gives each JSON object to Gson as an instance of the class passed in, and casts the result to
 * DynamicAction.
 */
package com.mivivik.engine.configuration.registration

import com.mivivik.engine.base.actions.DynamicAction
import com.mivivik.engine.functional.parsing.Parsers
import com.google.gson.JsonObject

internal class JsonActionParser(private val actionClass: Class<*>) : (JsonObject) -> DynamicAction {
    override fun invoke(json: JsonObject) = Parsers.gson.fromJson(json, actionClass) as DynamicAction
}
