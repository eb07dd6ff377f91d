// Stand-in for the unserved com.inverce.mod library: a Boolean value kept in SharedPreferences.
package com.inverce.mod.core.configuration.shared;

import android.content.SharedPreferences;

public class SharedBoolValue extends SharedValue<Boolean> {

    public SharedBoolValue(String key) {
        super(key, null);
    }

    public SharedBoolValue(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Boolean read(SharedPreferences preferences) {
        return preferences.getBoolean(key, false);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(key, value);
    }
}
