// Stand-in for the unserved com.inverce.mod library: a test on one value.
package com.inverce.mod.core.functional;

public interface IPredicate<T> {
    boolean test(T t);
}
