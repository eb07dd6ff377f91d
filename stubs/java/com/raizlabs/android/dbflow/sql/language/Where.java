// Stand-in for the unserved DBFlow library: WHERE, GROUP BY, ORDER BY, LIMIT and OFFSET after a From or Set.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {
    private final BaseModelQueriable<T> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.clause();
    private final List<String> groupByList = new ArrayList<>();
    private final List<OrderBy> orderByList = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(BaseModelQueriable<T> whereBase, SQLOperator... conditions) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<T> andAll(List<? extends SQLOperator> conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        return andAll(Arrays.asList(conditions));
    }

    public Where<T> orAll(List<? extends SQLOperator> conditions) {
        operatorGroup.orAll(conditions);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupByList.add(property.getNameAlias().getFullName());
        }
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        OrderBy orderBy = OrderBy.fromProperty(property);
        orderByList.add(ascending ? orderBy.ascending() : orderBy.descending());
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderByList.add(orderBy);
        return this;
    }

    public Where<T> orderByAll(List<OrderBy> orderBies) {
        orderByList.addAll(orderBies);
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    boolean selectsCount() {
        return whereBase.selectsCount();
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder().append(whereBase.getQuery().trim());
        String conditions = operatorGroup.getQuery();
        if (!conditions.isEmpty()) {
            queryBuilder.append(" WHERE ").append(conditions);
        }
        if (!groupByList.isEmpty()) {
            queryBuilder.append(" GROUP BY ").appendArray(groupByList.toArray());
        }
        if (!orderByList.isEmpty()) {
            queryBuilder.append(" ORDER BY ").appendArray(orderByList.toArray());
        }
        if (limit > -1) {
            queryBuilder.append(" LIMIT ").append(limit);
        }
        if (offset > -1) {
            queryBuilder.append(" OFFSET ").append(offset);
        }
        return queryBuilder.getQuery();
    }
}
