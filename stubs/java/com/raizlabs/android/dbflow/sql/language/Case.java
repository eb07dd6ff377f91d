// Stand-in for the unserved DBFlow library: CASE WHEN ... THEN ... ELSE ... END.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the searched form, CASE WHEN condition, is built here. DBFlow's Case also offers CASE
 * column WHEN value, which this stub lacks.
 */
public class Case<T> implements Query {
    private final List<CaseCondition<T>> conditions = new ArrayList<>();
    private T elseValue;
    private boolean elseSet;

    Case() {
    }

    public CaseCondition<T> when(SQLOperator operator) {
        CaseCondition<T> condition = new CaseCondition<>(this, operator);
        conditions.add(condition);
        return condition;
    }

    public Case<T> _else(T value) {
        elseValue = value;
        elseSet = true;
        return this;
    }

    /**
     * The finished expression as a column, e.g. for select(...) with as(alias).
     */
    public Property<Case<T>> end() {
        return new Property<>(null, NameAlias.rawBuilder(getQuery()).build());
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder("CASE");
        for (CaseCondition<T> condition : conditions) {
            query.append(" ").append(condition.getQuery());
        }
        if (elseSet) {
            query.append(" ELSE ").append(Operator.convertValueToString(elseValue, null));
        }
        return query.append(" END").toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
