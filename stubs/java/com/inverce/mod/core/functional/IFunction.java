// Stand-in for the unserved com.inverce.mod library: a function of one value.
package com.inverce.mod.core.functional;

public interface IFunction<T, R> {
    R apply(T t);
}
