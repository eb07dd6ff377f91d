// Stand-in for the unserved DBFlow library: a read-only list over a query's cursor; rows become models when first read.
package com.raizlabs.android.dbflow.list;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.AbstractList;

/**
 * Because it extends AbstractList, add, set and remove throw UnsupportedOperationException here.
 * DBFlow's FlowQueryList writes such changes through to the table.
 */
public class FlowQueryList<T> extends AbstractList<T> {
    private final InstanceAdapter<T> adapter;
    private final FlowCursor cursor;
    private final Object[] loaded;

    private FlowQueryList(Builder<T> builder) {
        adapter = FlowManager.getInstanceAdapter(builder.table);
        cursor = builder.modelQueriable.query();
        loaded = new Object[cursor.getCount()];
    }

    @Override
    public int size() {
        return loaded.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get(int index) {
        if (index < 0 || index >= loaded.length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: " + loaded.length);
        }
        if (loaded[index] == null) {
            cursor.moveToPosition(index);
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            loaded[index] = model;
        }
        return (T) loaded[index];
    }

    /**
     * Releases the cursor; rows not read before stay unreadable.
     */
    public void close() {
        cursor.close();
    }

    public static class Builder<T> {
        private final Class<T> table;
        private BaseModelQueriable<T> modelQueriable;

        public Builder(Class<T> table) {
            this.table = table;
        }

        public Builder<T> modelQueriable(BaseModelQueriable<T> modelQueriable) {
            this.modelQueriable = modelQueriable;
            return this;
        }

        public FlowQueryList<T> build() {
            return new FlowQueryList<>(this);
        }
    }
}
