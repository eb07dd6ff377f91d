package com.mivivik.library.Utility;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe reading of org.json trees. Missing parts give empty values instead of exceptions.
 */
public class Json {

    /**
     * The objects of the array; entries that are not objects are skipped. Null gives nothing.
     */
    public static Iterable<JSONObject> iterate(JSONArray array) {
        return iterate(JSONObject.class, array);
    }

    /**
     * The entries of the array that are of the given type (numbers are converted for Integer,
     * Long and Double, anything is converted for String).
     */
    public static <T> Iterable<T> iterate(Class<T> type, JSONArray array) {
        List<T> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            T value = cast(type, array.opt(i));
            if (value != null) list.add(value);
        }
        return list;
    }

    /**
     * The key/value pairs of the object whose value is of the given type, in key order.
     */
    public static <T> Iterable<Pair<String, T>> iterate(Class<T> type, JSONObject object) {
        List<Pair<String, T>> list = new ArrayList<>();
        if (object == null) return list;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            T value = cast(type, object.opt(key));
            if (value != null) list.add(new Pair<>(key, value));
        }
        return list;
    }

    private static <T> T cast(Class<T> type, Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (type.isInstance(value)) return type.cast(value);
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) return type.cast(number.intValue());
            if (type == Long.class) return type.cast(number.longValue());
            if (type == Double.class) return type.cast(number.doubleValue());
        }
        if (type == String.class) return type.cast(String.valueOf(value));
        return null;
    }

    /**
     * The array under the first of the keys that holds one; never null.
     * optArray(json, "data", "products") reads json.data, else json.products.
     */
    public static JSONArray optArray(JSONObject object, String... keys) {
        for (String key : keys) {
            JSONArray array = object != null ? object.optJSONArray(key) : null;
            if (array != null) return array;
        }
        return new JSONArray();
    }

    public static JSONObject optObject(JSONObject object, String key) {
        return object != null ? object.optJSONObject(key) : null;
    }

    public static JSONObject optObject(JSONArray array, int index) {
        return array != null ? array.optJSONObject(index) : null;
    }

    /**
     * The text under key; "" when the object, the key or its value is missing or null.
     */
    public static String optString(JSONObject object, String key) {
        if (object == null || object.isNull(key)) return "";
        return object.optString(key, "");
    }

    public static String optStringNotEmpty(JSONObject object, String key, String fallback) {
        String value = optString(object, key);
        return value.isEmpty() ? fallback : value;
    }

    public static double optDouble(JSONObject object, String key, double fallback) {
        return object != null ? object.optDouble(key, fallback) : fallback;
    }

    /**
     * Parses the text as an object; null or invalid text gives an empty object.
     */
    public static JSONObject optJson(String text) {
        if (text == null) return new JSONObject();
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Like optJson, but a top-level array is kept, wrapped as {"data": [...]}.
     */
    public static JSONObject asJsonObjectForce(String text) {
        if (text != null && text.trim().startsWith("[")) {
            try {
                return new JSONObject().put("data", new JSONArray(text));
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
        return optJson(text);
    }

    /**
     * {key: value}.
     */
    public static JSONObject toRootJsonData(String key, Object value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
