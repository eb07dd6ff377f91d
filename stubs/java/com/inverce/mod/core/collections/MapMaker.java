// Stand-in for the unserved com.inverce.mod library: a chained builder that fills a map.
package com.inverce.mod.core.collections;

import java.util.HashMap;
import java.util.Map;

public class MapMaker<K, V> {
    private final Map<K, V> map;

    public MapMaker(Map<K, V> map) {
        this.map = map;
    }

    /**
     * Starts a HashMap holding the given entry.
     */
    public static <K, V> MapMaker<K, V> New(K key, V value) {
        MapMaker<K, V> maker = new MapMaker<>(new HashMap<>());
        maker.map.put(key, value);
        return maker;
    }

    /**
     * Returned raw, so a chain started on an untyped map can be assigned to any typed MapMaker.
     */
    @SuppressWarnings("rawtypes")
    public MapMaker put(K key, V value) {
        map.put(key, value);
        return this;
    }

    /**
     * The filled map itself.
     */
    public Map<K, V> build() {
        return map;
    }
}
