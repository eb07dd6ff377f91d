// Stand-in for the unserved DBFlow library: the FROM part of a SELECT or DELETE, with alias and joins.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class From<T> extends BaseModelQueriable<T> {
    private final Query queryBase;
    private String alias;
    private final List<Join<?, T>> joins = new ArrayList<>();

    From(Query queryBase, Class<T> table) {
        super(table);
        this.queryBase = queryBase;
    }

    public From<T> as(String alias) {
        this.alias = alias;
        return this;
    }

    public <J> Join<J, T> join(Class<J> table, Join.JoinType joinType) {
        Join<J, T> join = new Join<>(this, joinType, table, null);
        joins.add(join);
        return join;
    }

    public <J> Join<J, T> innerJoin(Class<J> table) {
        return join(table, Join.JoinType.INNER);
    }

    public <J> Join<J, T> leftOuterJoin(Class<J> table) {
        return join(table, Join.JoinType.LEFT_OUTER);
    }

    public <J> Join<J, T> leftOuterJoin(BaseModelQueriable<J> subquery) {
        Join<J, T> join = new Join<>(this, Join.JoinType.LEFT_OUTER, subquery.getTable(), subquery);
        joins.add(join);
        return join;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    @Override
    boolean selectsCount() {
        return queryBase instanceof Select && ((Select) queryBase).isCountOf();
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder()
                .append(queryBase.getQuery().trim())
                .append(" FROM ")
                .append(QueryBuilder.quoteIfNeeded(FlowManager.getTableName(getTable())));
        if (alias != null) {
            queryBuilder.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        }
        for (Join<?, T> join : joins) {
            queryBuilder.append(" ").append(join.getQuery());
        }
        return queryBuilder.getQuery();
    }
}
