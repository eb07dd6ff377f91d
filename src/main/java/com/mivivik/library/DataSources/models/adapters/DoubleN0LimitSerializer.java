/*
 * A Gson serializer that writes each Double as a whole number.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Writes the number with no decimal places (N0), rounded half-up.
 */
public class DoubleN0LimitSerializer implements JsonSerializer<Double> {
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        // NaN and infinities cannot become a BigDecimal, so they are written as 0.
        if (src.isNaN() || src.isInfinite()) {
            return new JsonPrimitive(0);
        }
        // Half-up rounds away from zero, so 2.5 becomes 3 and -2.5 becomes -3.
        return new JsonPrimitive(new BigDecimal(src).setScale(0, BigDecimal.ROUND_HALF_UP));
    }
}
