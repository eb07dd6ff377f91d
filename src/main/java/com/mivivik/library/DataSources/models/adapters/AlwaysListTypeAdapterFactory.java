/*
 * A Gson factory that handles only parameterized List types. It looks up Gson's adapters for the
 * list and for its element type, and wraps them so reading accepts an array, a JSON null, or any
 * other single value. Writing is handed to the list adapter unchanged.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list field that the server sends either as an array or as a single object; a single
 * object becomes a one-element list.
 */
public class AlwaysListTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // A raw List or a non-list type returns null, so Gson moves on to other factories.
        if (!List.class.isAssignableFrom(type.getRawType()) || !(type.getType() instanceof ParameterizedType)) {
            return null;
        }
        // Only the first type argument is used; for List<Item> it is Item.
        Type elementType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
        TypeAdapter<Object> elementAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
        TypeAdapter<T> listAdapter = gson.getAdapter(type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                listAdapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.BEGIN_ARRAY) {
                    return listAdapter.read(in);
                }
                // An explicit JSON null becomes a null list, not an empty or one-element list.
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // Any other token (object, string, number) is read as one element, so {"id":1} for
                // List<Item> becomes a list holding one Item.
                List<Object> list = new ArrayList<>();
                list.add(elementAdapter.read(in));
                return (T) list;
            }
        };
    }
}
