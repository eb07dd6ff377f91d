// Stand-in for the unserved DBFlow library: conditions joined by AND / OR; nested groups render in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class OperatorGroup implements SQLOperator, Query {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> connectors = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... operators) {
        return new OperatorGroup().andAll(operators);
    }

    public OperatorGroup and(SQLOperator operator) {
        return add("AND", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add("OR", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        return andAll(Arrays.asList(operators));
    }

    public OperatorGroup andAll(Collection<? extends SQLOperator> operators) {
        for (SQLOperator operator : operators) {
            and(operator);
        }
        return this;
    }

    public OperatorGroup orAll(SQLOperator... operators) {
        return orAll(Arrays.asList(operators));
    }

    public OperatorGroup orAll(Collection<? extends SQLOperator> operators) {
        for (SQLOperator operator : operators) {
            or(operator);
        }
        return this;
    }

    private OperatorGroup add(String connector, SQLOperator operator) {
        if (operator != null) {
            conditions.add(operator);
            connectors.add(connector);
        }
        return this;
    }

    public List<SQLOperator> getConditions() {
        return conditions;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    /**
     * The conditions without surrounding parentheses; empty groups inside are left out.
     */
    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        boolean first = true;
        for (int i = 0; i < conditions.size(); i++) {
            SQLOperator condition = conditions.get(i);
            if (condition instanceof OperatorGroup && ((OperatorGroup) condition).isEmpty()) {
                continue;
            }
            if (!first) {
                queryBuilder.append(" ").append(connectors.get(i)).append(" ");
            }
            condition.appendConditionToQuery(queryBuilder);
            first = false;
        }
        return queryBuilder.getQuery();
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        if (!isEmpty()) {
            queryBuilder.append("(").append(getQuery()).append(")");
        }
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
