// Stand-in for the unserved DBFlow library: the SET part of an UPDATE; each assignment is written as column=value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Set<T> extends BaseModelQueriable<T> {
    private final Query update;
    private final SQLOperator[] assignments;

    Set(Query update, Class<T> table, SQLOperator... assignments) {
        super(table);
        this.update = update;
        this.assignments = assignments;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder().append(update.getQuery()).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                queryBuilder.append(", ");
            }
            assignments[i].appendConditionToQuery(queryBuilder);
        }
        return queryBuilder.getQuery();
    }
}
