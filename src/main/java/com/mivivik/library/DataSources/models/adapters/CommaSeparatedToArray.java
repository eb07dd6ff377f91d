/*
 * Gson adapter mapping a JSON string of comma-separated items to a list of strings, and joining
 * the list with commas on write.
 */
package com.mivivik.library.DataSources.models.adapters;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.inverce.mod.core.verification.Conditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommaSeparatedToArray extends TypeAdapter<List<String>> {
    @Override
    public void write(JsonWriter out, List<String> value) throws IOException {
        out.value(TextUtils.join(",", value));
    }

    @Override
    public List<String> read(JsonReader in) throws IOException {
        return parse(in.nextString());
    }

    /**
     * Null or empty input gives a new empty ArrayList; otherwise the result is the fixed-size list
     * from Arrays.asList, which callers cannot add to. "a,b" gives [a, b].
     */
    public static List<String> parse(String str) {
        if (!Conditions.notNullOrEmpty(str))
            return new ArrayList<>();
        else
            return Arrays.asList(TextUtils.split(str, ","));
    }
}
