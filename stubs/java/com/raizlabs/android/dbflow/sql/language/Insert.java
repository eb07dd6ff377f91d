// Stand-in for the unserved DBFlow library: INSERT INTO a table the rows of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Insert<T> extends BaseModelQueriable<T> {
    private BaseModelQueriable<?> selectFrom;

    Insert(Class<T> table) {
        super(table);
    }

    /**
     * The selected columns fill the table's columns in their declared order.
     */
    public Insert<T> select(BaseModelQueriable<?> selectFrom) {
        this.selectFrom = selectFrom;
        return this;
    }

    @Override
    public String getQuery() {
        return "INSERT INTO " + QueryBuilder.quoteIfNeeded(FlowManager.getTableName(getTable()))
                + " " + selectFrom.getQuery().trim();
    }
}
