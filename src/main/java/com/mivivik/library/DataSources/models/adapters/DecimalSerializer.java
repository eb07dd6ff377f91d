/*
 * Gson serializer writing any Number rounded half up to two decimal places, with null and NaN
 * written as 0.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DecimalSerializer<T extends Number> implements JsonSerializer<T>{
    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        if(src == null){
            return new JsonPrimitive(0);
        }

        Double d = src.doubleValue();
        if(d.isNaN()){
            return new JsonPrimitive(0);
        }

        // Infinite values are passed through because BigDecimal cannot hold them.
        if(d.isInfinite()){
            return new JsonPrimitive(d);
        }

        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored as 2.67499999...,
        // rounds to 2.67, not 2.68.
        BigDecimal df = new BigDecimal(d);
        df = df.setScale(2, BigDecimal.ROUND_HALF_UP);
        return new JsonPrimitive(df);
    }
}
