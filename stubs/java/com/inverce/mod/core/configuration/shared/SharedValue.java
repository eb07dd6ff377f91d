// Stand-in for the unserved com.inverce.mod library: a value kept in the app's SharedPreferences under a key.
package com.inverce.mod.core.configuration.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.inverce.mod.core.IM;
import com.inverce.mod.core.configuration.Value;

/**
 * get() returns the default value while nothing is stored; setting null removes the key.
 */
public abstract class SharedValue<T> extends Value<T> {
    private static final String FILE = "shared_values";
    protected final String key;
    protected final T defaultValue;

    protected SharedValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    protected abstract T read(SharedPreferences preferences);

    protected abstract void write(SharedPreferences.Editor editor, T value);

    private static SharedPreferences preferences() {
        return IM.application().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public T get() {
        SharedPreferences preferences = preferences();
        return preferences.contains(key) ? read(preferences) : defaultValue;
    }

    @Override
    public void set(T value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) editor.remove(key);
        else write(editor, value);
        editor.apply();
    }
}
