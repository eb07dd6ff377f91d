// Stand-in for the unserved DBFlow library: one JOIN of a From, to a table or a subquery.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Join<TModel, TFromModel> implements Query {
    /**
     * Only INNER and LEFT OUTER joins exist in this stub, while DBFlow's JoinType also offers
     * CROSS and NATURAL joins.
     */
    public enum JoinType {
        INNER("INNER JOIN"),
        LEFT_OUTER("LEFT OUTER JOIN");

        private final String sql;

        JoinType(String sql) {
            this.sql = sql;
        }
    }

    private final From<TFromModel> from;
    private final JoinType type;
    private final Class<TModel> table;
    private final BaseModelQueriable<TModel> subquery;
    private String alias;
    private OperatorGroup onGroup;

    Join(From<TFromModel> from, JoinType type, Class<TModel> table, BaseModelQueriable<TModel> subquery) {
        this.from = from;
        this.type = type;
        this.table = table;
        this.subquery = subquery;
    }

    public Join<TModel, TFromModel> as(String alias) {
        this.alias = alias;
        return this;
    }

    /**
     * The join conditions, all of which must hold.
     */
    public From<TFromModel> on(SQLOperator... conditions) {
        onGroup = OperatorGroup.clause(conditions);
        return from;
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder().append(type.sql).append(" ");
        if (subquery != null) {
            queryBuilder.append("(").append(subquery.getQuery().trim()).append(")");
        } else {
            queryBuilder.append(QueryBuilder.quoteIfNeeded(FlowManager.getTableName(table)));
        }
        if (alias != null) {
            queryBuilder.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        }
        if (onGroup != null && !onGroup.isEmpty()) {
            queryBuilder.append(" ON ").append(onGroup.getQuery());
        }
        return queryBuilder.getQuery();
    }
}
