// Stand-in for the unserved DBFlow library: saves, inserts or deletes a list of models in one go.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * DBFlow's class also offers updateBuilder and a varargs addAll; this stub has neither.
 */
public class FastStoreModelTransaction<T> implements ITransaction {
    private interface Store<T> {
        void store(ModelAdapter<T> adapter, List<T> models, DatabaseWrapper wrapper);
    }

    private final ModelAdapter<T> adapter;
    private final List<T> models;
    private final Store<T> store;

    private FastStoreModelTransaction(Builder<T> builder) {
        adapter = builder.adapter;
        models = builder.models;
        store = builder.store;
    }

    public static <T> Builder<T> saveBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, ModelAdapter::saveAll);
    }

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, ModelAdapter::insertAll);
    }

    public static <T> Builder<T> deleteBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, ModelAdapter::deleteAll);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        store.store(adapter, models, databaseWrapper);
    }

    public static final class Builder<T> {
        private final ModelAdapter<T> adapter;
        private final Store<T> store;
        private final List<T> models = new ArrayList<>();

        Builder(ModelAdapter<T> adapter, Store<T> store) {
            this.adapter = adapter;
            this.store = store;
        }

        public Builder<T> add(T model) {
            models.add(model);
            return this;
        }

        /**
         * A null collection adds nothing.
         */
        public Builder<T> addAll(Collection<? extends T> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
