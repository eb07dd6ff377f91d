/*
 * A Gson factory that wraps the adapter Gson returns for any type. Reading first parses the value
 * into a JsonElement tree and then converts the tree. A failed conversion has therefore already
 * consumed the value, and the reader stays positioned for the next field. Writing is delegated
 * unchanged.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A value that cannot be read into the field's type is skipped and leaves the field null instead
 * of failing the whole response.
 */
public class IgnoreFailureTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> delegate = gson.getAdapter(type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Parsing happens outside the try, so malformed JSON still throws; only conversion
                // errors are caught.
                JsonElement element = JsonParser.parseReader(in);
                try {
                    return delegate.fromJsonTree(element);
                } catch (RuntimeException e) {
                    // The RuntimeException is dropped and null is returned.
                    return null;
                }
            }
        };
    }
}
