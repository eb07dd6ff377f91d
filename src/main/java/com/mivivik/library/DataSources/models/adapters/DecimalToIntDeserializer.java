/*
 * Gson deserializer reading a JSON number or numeric string as an int rounded half up: 2.5 gives
 * 3, -2.5 gives -3 and "7.4" gives 7.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DecimalToIntDeserializer implements JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Objects, arrays and JSON null are not primitives and give 0.
        if(!json.isJsonPrimitive()){
           return 0;
        }

        return json.getAsBigDecimal().setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }
}
