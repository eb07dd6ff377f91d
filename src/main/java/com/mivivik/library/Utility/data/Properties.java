/*
 * String-keyed map of arbitrary values, with a chainable put and a lookup filtered by type.
 */
package com.mivivik.library.Utility.data;

import java.util.HashMap;
import java.util.Map;

public class Properties extends HashMap<String, Object> {

	public Properties() {
		super(4);
	}

	public Properties(Map<? extends String, ?> map) {
		super(map);
	}

	public Properties put(String key, Object b) {
		super.put(key, b);
		return this;
	}

	public Object get(Object key) {
		if (containsKey(key)) return super.get(key);
		return null;
	}

	public <T> T get(Class<T> tClass, Object key) {
		Object value = get(key);
		// Returns null for a missing key, a null value or a value of the wrong type, so a type
		// mismatch never throws.
		if (value == null || !tClass.isInstance(value)) return null;

		return (T) value;
	}

	public Map<String, String> map() {
		Map<String, String> out = new HashMap<>();
		for (Entry<String, Object> stringObjectEntry : entrySet()) {
			// String.valueOf turns a null value into the text "null".
			out.put(stringObjectEntry.getKey(), String.valueOf(stringObjectEntry.getValue()));
		}
		return out;
	}


}
