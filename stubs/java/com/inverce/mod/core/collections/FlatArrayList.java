// Stand-in for the unserved com.inverce.mod library: a read view over several lists, one after another.
package com.inverce.mod.core.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class FlatArrayList<T> extends AbstractList<T> {
    private final List<List<?>> store = new ArrayList<>();

    /**
     * The lists shown one after another; lists added here show up at once.
     */
    protected List<List<?>> store() {
        return store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= 0) {
            for (List<?> list : store) {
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
}
