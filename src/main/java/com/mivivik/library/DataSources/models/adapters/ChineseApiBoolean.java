/*
 * Deserializes a JSON value to true when its text contains the letter x in either case, as in "X"
 * or "x", and to false otherwise.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ChineseApiBoolean implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {
        // Values with no string form, such as objects or arrays, make getAsString throw and so
        // read as false.
        try {
            String val = json.getAsString();
            if (val == null) {
                return false;
            }

            return val.toLowerCase().contains("x");
        } catch (Exception e) {
            return false;
        }
    }

}
