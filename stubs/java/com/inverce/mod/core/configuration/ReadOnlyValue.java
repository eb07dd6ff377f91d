// Stand-in for the unserved com.inverce.mod library: a value read through a supplier.
package com.inverce.mod.core.configuration;

import com.inverce.mod.core.functional.ISupplier;

public class ReadOnlyValue<T> {
    private ISupplier<T> getter;

    protected ReadOnlyValue() {
    }

    protected ReadOnlyValue(ISupplier<T> getter) {
        this.getter = getter;
    }

    public T get() {
        return getter.get();
    }
}
