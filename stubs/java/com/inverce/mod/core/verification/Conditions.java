// Stand-in for the unserved com.inverce.mod library: null/empty checks.
package com.inverce.mod.core.verification;

import java.util.Collection;
import java.util.Map;

public class Conditions {
    public static boolean nullOrEmpty(CharSequence text) { return text == null || text.length() == 0; }
    public static boolean nullOrEmpty(Collection<?> collection) { return collection == null || collection.isEmpty(); }
    public static boolean nullOrEmpty(Map<?, ?> map) { return map == null || map.isEmpty(); }

    public static boolean notNullOrEmpty(CharSequence text) { return !nullOrEmpty(text); }
    public static boolean notNullOrEmpty(Collection<?> collection) { return !nullOrEmpty(collection); }
    public static boolean notNullOrEmpty(Map<?, ?> map) { return !nullOrEmpty(map); }

    /**
     * The first argument that is not null, or null when all are.
     */
    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        if (values != null) {
            for (T value : values) if (value != null) return value;
        }
        return null;
    }
}
