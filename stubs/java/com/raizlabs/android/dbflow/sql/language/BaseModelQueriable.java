// Stand-in for the unserved DBFlow library: a statement about one model class that can be run and mapped to models.
package com.raizlabs.android.dbflow.sql.language;

import android.database.sqlite.SQLiteDoneException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> implements Query {
    private final Class<T> table;

    protected BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public FlowCursor query() {
        return query(database());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        return wrapper.rawQuery(getQuery(), null);
    }

    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return load(FlowManager.getInstanceAdapter(table), wrapper, false);
    }

    public T querySingle() {
        return querySingle(database());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        List<T> list = load(FlowManager.getInstanceAdapter(table), wrapper, true);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Maps the rows to another class, through its query model adapter when it has one.
     */
    public <Q> List<Q> queryCustomList(Class<Q> queryModelClass) {
        return load(customAdapter(queryModelClass), database(), false);
    }

    public <Q> Q queryCustomSingle(Class<Q> queryModelClass) {
        List<Q> list = load(customAdapter(queryModelClass), database(), true);
        return list.isEmpty() ? null : list.get(0);
    }

    private static <Q> InstanceAdapter<Q> customAdapter(Class<Q> queryModelClass) {
        InstanceAdapter<Q> adapter = FlowManager.getQueryModelAdapter(queryModelClass);
        return adapter != null ? adapter : FlowManager.getInstanceAdapter(queryModelClass);
    }

    private <Q> List<Q> load(InstanceAdapter<Q> adapter, DatabaseWrapper wrapper, boolean single) {
        List<Q> list = new ArrayList<>();
        try (FlowCursor cursor = query(wrapper)) {
            while (cursor.moveToNext()) {
                Q model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
                if (single) {
                    break;
                }
            }
        }
        return list;
    }

    /**
     * The first column of the first row as a number, 0 when there is no row.
     */
    public long longValue() {
        return longValue(database());
    }

    public long longValue(DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getQuery());
        try {
            return statement.simpleQueryForLong();
        } catch (SQLiteDoneException noRow) {
            return 0;
        } finally {
            statement.close();
        }
    }

    /**
     * True for a SELECT COUNT, whose first column already is the count.
     */
    boolean selectsCount() {
        return false;
    }

    public long count() {
        return count(database());
    }

    /**
     * The value of a SELECT COUNT, else the number of rows the statement gives.
     */
    public long count(DatabaseWrapper wrapper) {
        if (selectsCount()) {
            return longValue(wrapper);
        }
        // Wrapping the statement in SELECT COUNT(*) is this stub's own doing. DBFlow's count just
        // returns longValue, the first column of the first row, so for a plain SELECT the two give
        // different numbers.
        DatabaseStatement statement = wrapper.compileStatement("SELECT COUNT(*) FROM (" + getQuery().trim() + ")");
        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData() {
        return hasData(database());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper wrapper) {
        wrapper.execSQL(getQuery());
    }

    public FlowQueryList<T> flowQueryList() {
        return new FlowQueryList.Builder<>(table).modelQueriable(this).build();
    }
}
