// Stand-in for the unserved DBFlow library: UPDATE of a table, completed by set(...).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Update<T> implements Query {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... assignments) {
        return new Set<>(this, table, assignments);
    }

    @Override
    public String getQuery() {
        return "UPDATE " + QueryBuilder.quoteIfNeeded(FlowManager.getTableName(table));
    }
}
