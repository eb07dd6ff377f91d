// Stand-in for the unserved com.inverce.mod library: a consumer of one value.
package com.inverce.mod.core.functional;

public interface IConsumer<T> {
    void accept(T t);
}
