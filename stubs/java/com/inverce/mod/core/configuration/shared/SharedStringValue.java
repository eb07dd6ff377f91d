// Stand-in for the unserved com.inverce.mod library: a String value kept in SharedPreferences.
package com.inverce.mod.core.configuration.shared;

import android.content.SharedPreferences;

public class SharedStringValue extends SharedValue<String> {

    public SharedStringValue(String key) {
        super(key, null);
    }

    public SharedStringValue(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected String read(SharedPreferences preferences) {
        return preferences.getString(key, null);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }
}
