// Stand-in for the unserved com.inverce.mod library: a string value held in memory.
package com.inverce.mod.core.configuration.primitive;

import com.inverce.mod.core.configuration.Value;

public class StringValue extends Value<String> {
    private volatile String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String get() {
        return value;
    }

    @Override
    public void set(String value) {
        this.value = value;
    }
}
