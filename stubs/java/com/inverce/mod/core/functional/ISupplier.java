// Stand-in for the unserved com.inverce.mod library: a supplier of a value.
package com.inverce.mod.core.functional;

public interface ISupplier<T> {
    T get();
}
