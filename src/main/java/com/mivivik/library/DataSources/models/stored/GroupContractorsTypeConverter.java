/*
 * Gson type adapter that reads a JSON array of strings through the shared Gson from Rest and
 * flattens it into one semicolon-separated String.
 */
package com.mivivik.library.DataSources.models.stored;

import android.text.TextUtils;

import com.mivivik.library.Rest.Rest;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupContractorsTypeConverter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String read(JsonReader in) throws IOException {
        Type listOfStrings = TypeToken.getParameterized(ArrayList.class, String.class).getType();
        List<String> contrIds =  Rest.getGson().fromJson(in, listOfStrings);
        // For example ["A","B"] becomes "A;B", and an empty array becomes an empty string.
        return TextUtils.join(";", contrIds);
    }
}
