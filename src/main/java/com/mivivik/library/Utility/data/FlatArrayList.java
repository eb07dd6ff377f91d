/*
 * Joins the lists in its Store into one list you can read but not add to. get walks the stored
 * lists in order, and size adds up their sizes on every call.
 */
package com.mivivik.library.Utility.data;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A read view over the stored lists, one after another; lists added to the store show up at once.
 */
public class FlatArrayList<T> extends AbstractList<T> {
    private final Store store = new Store();

    public Store store() {
        return store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= 0) {
            for (List<?> list : store) {
                // Lists of sizes 2 and 4, index 3: 3 is not below 2, so it becomes 1, and item 1
                // of the second list is returned.
                if (index < list.size()) return (T) list.get(index);
                index -= list.size();
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        int size = 0;
        for (List<?> list : store) size += list.size();
        return size;
    }

    public static class Store extends ArrayList<List<?>> {
        public void addSingle(Object item) {
            add(Collections.singletonList(item));
        }
    }
}
