// Stand-in for the unserved com.inverce.mod library: a Long value kept in SharedPreferences.
package com.inverce.mod.core.configuration.shared;

import android.content.SharedPreferences;

public class SharedLongValue extends SharedValue<Long> {

    public SharedLongValue(String key) {
        super(key, null);
    }

    public SharedLongValue(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Long read(SharedPreferences preferences) {
        return preferences.getLong(key, 0L);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Long value) {
        editor.putLong(key, value);
    }
}
