// Stand-in for the unserved DBFlow library: one WHEN ... THEN ... branch of a Case.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class CaseCondition<T> implements Query {
    private final Case<T> parent;
    private final SQLOperator condition;
    private T thenValue;

    CaseCondition(Case<T> parent, SQLOperator condition) {
        this.parent = parent;
        this.condition = condition;
    }

    public Case<T> then(T value) {
        thenValue = value;
        return parent;
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder().append("WHEN ");
        condition.appendConditionToQuery(queryBuilder);
        return queryBuilder.append(" THEN ").append(Operator.convertValueToString(thenValue, null)).getQuery();
    }
}
