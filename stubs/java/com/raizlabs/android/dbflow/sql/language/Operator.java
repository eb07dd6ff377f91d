// Stand-in for the unserved DBFlow library: one comparison of a column with a value.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {
    final NameAlias nameAlias;
    private String operation = "";
    private Object value;
    private boolean valueSet;
    private String postfix;
    private Collate collation;
    TypeConverter typeConverter;

    Operator(NameAlias nameAlias) {
        this.nameAlias = nameAlias;
    }

    public static <T> Operator<T> op(NameAlias nameAlias) {
        return new Operator<>(nameAlias);
    }

    /**
     * Attaches the converter a type-converted column uses for the values compared with it.
     */
    public Operator<T> withConverter(TypeConverter converter) {
        typeConverter = converter;
        return this;
    }

    private Operator<T> assign(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        valueSet = true;
        return this;
    }

    private Operator<T> assign(String operation) {
        this.operation = operation;
        valueSet = false;
        return this;
    }

    public Operator<T> eq(T value) {
        return assign("=", value);
    }

    public Operator<T> eq(IConditional conditional) {
        return assign("=", conditional);
    }

    public Operator<T> notEq(T value) {
        return assign("!=", value);
    }

    public Operator<T> notEq(IConditional conditional) {
        return assign("!=", conditional);
    }

    public Operator<T> is(T value) {
        return assign(" IS ", value);
    }

    public Operator<T> is(IConditional conditional) {
        return assign(" IS ", conditional);
    }

    public Operator<T> isNot(T value) {
        return assign(" IS NOT ", value);
    }

    public Operator<T> isNull() {
        return assign(" IS NULL");
    }

    public Operator<T> isNotNull() {
        return assign(" IS NOT NULL");
    }

    public Operator<T> like(String value) {
        return assign(" LIKE ", value);
    }

    public Operator<T> notLike(String value) {
        return assign(" NOT LIKE ", value);
    }

    public Operator<T> greaterThan(T value) {
        return assign(">", value);
    }

    public Operator<T> greaterThan(IConditional conditional) {
        return assign(">", conditional);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return assign(">=", value);
    }

    public Operator<T> greaterThanOrEq(IConditional conditional) {
        return assign(">=", conditional);
    }

    public Operator<T> lessThan(T value) {
        return assign("<", value);
    }

    public Operator<T> lessThan(IConditional conditional) {
        return assign("<", conditional);
    }

    public Operator<T> lessThanOrEq(T value) {
        return assign("<=", value);
    }

    public Operator<T> lessThanOrEq(IConditional conditional) {
        return assign("<=", conditional);
    }

    public In<T> in(Collection<?> values) {
        return new In<T>(nameAlias, true, values).withConverterOf(this);
    }

    public In<T> notIn(Collection<?> values) {
        return new In<T>(nameAlias, false, values).withConverterOf(this);
    }

    public Operator<T> collate(Collate collation) {
        this.collation = collation;
        return this;
    }

    /**
     * Text written after the condition as it is.
     */
    public Operator<T> postfix(String postfix) {
        this.postfix = postfix;
        return this;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(nameAlias.getFullName()).append(operation);
        if (valueSet) {
            queryBuilder.append(convertValueToString(value, typeConverter));
        }
        if (collation != null) {
            queryBuilder.append(" COLLATE ").append(collation.name());
        }
        if (postfix != null) {
            queryBuilder.append(" ").append(postfix);
        }
    }

    @Override
    public String toString() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendConditionToQuery(queryBuilder);
        return queryBuilder.getQuery();
    }

    /**
     * Renders a value as an SQL literal: strings (and enums by name) quoted and escaped, booleans
     * as 1 or 0, null as NULL, columns by name and subqueries in parentheses. A converter, when
     * given, turns a model value into its stored form first.
     */
    @SuppressWarnings("unchecked")
    static String convertValueToString(Object value, TypeConverter converter) {
        // This stub applies only a converter attached through withConverter, while DBFlow also
        // looks up the converter registered for the value's class. So a Date, for example, is
        // stored by its built-in converter there but is written here as quoted text.
        if (converter != null && value != null && !(value instanceof Query)) {
            value = converter.getDBValue(value);
        }
        if (value == null) {
            return "NULL";
        } else if (value instanceof BaseModelQueriable) {
            return "(" + ((Query) value).getQuery().trim() + ")";
        } else if (value instanceof IProperty) {
            return value.toString();
        } else if (value instanceof SQLOperator) {
            QueryBuilder queryBuilder = new QueryBuilder();
            ((SQLOperator) value).appendConditionToQuery(queryBuilder);
            return queryBuilder.getQuery();
        } else if (value instanceof Query) {
            return ((Query) value).getQuery();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        } else if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Enum) {
            return DatabaseUtils.sqlEscapeString(((Enum<?>) value).name());
        }
        // A byte array reaches String.valueOf here, so this stub writes its object text as a
        // quoted string, while DBFlow writes byte arrays and Blobs as X'' hex literals.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * IN or NOT IN over a list of values or a subquery.
     */
    public static class In<T> extends Operator<T> {
        private final boolean in;
        private final List<Object> values = new ArrayList<>();

        In(NameAlias nameAlias, boolean in, Collection<?> values) {
            super(nameAlias);
            this.in = in;
            this.values.addAll(values);
        }

        In<T> withConverterOf(Operator<T> operator) {
            typeConverter = operator.typeConverter;
            return this;
        }

        @Override
        public void appendConditionToQuery(QueryBuilder queryBuilder) {
            queryBuilder.append(nameAlias.getFullName()).append(in ? " IN (" : " NOT IN (");
            for (int i = 0; i < values.size(); i++) {
                Object value = values.get(i);
                if (i > 0) {
                    queryBuilder.append(",");
                }
                queryBuilder.append(value instanceof BaseModelQueriable
                        ? ((Query) value).getQuery().trim() : convertValueToString(value, typeConverter));
            }
            queryBuilder.append(")");
        }
    }
}
