/*
 * Predicate whose select returns true for the elements to keep.
 */
package com.mivivik.library.Utility.im.linq;

public interface Where<T> {
    boolean select(T t);
}
