/*
 * Gson adapter for booleans sent as words: reading accepts several true spellings, writing always
 * emits TAK or NIE.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * Json serializer/deserializer dla pola bool przyjmujacego wartosc TAK lub NIE
 */
public class PLYesNoBoolean implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    /**
     * Compared after lowercasing, so "TAK", "Yes" and a JSON true or 1 all read as true; anything
     * else, such as "NIE" or 1.0, reads as false.
     */
    List<String> trueVal = Arrays.asList("tak", "yes", "true", "1");

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String val = json.getAsString();

        return val != null && trueVal.contains(val.intern().toLowerCase());
    }


    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // null is written as NIE.
        return context.serialize(src != null && src ? "TAK" : "NIE");
    }
}
