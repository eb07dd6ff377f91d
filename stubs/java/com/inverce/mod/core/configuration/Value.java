// Stand-in for the unserved com.inverce.mod library: a value read through a supplier and written through a consumer.
package com.inverce.mod.core.configuration;

import com.inverce.mod.core.functional.IConsumer;
import com.inverce.mod.core.functional.ISupplier;

public class Value<T> extends ReadOnlyValue<T> {
    private IConsumer<T> setter;

    protected Value() {
    }

    public Value(ISupplier<T> getter, IConsumer<T> setter) {
        super(getter);
        this.setter = setter;
    }

    public void set(T value) {
        setter.accept(value);
    }
}
