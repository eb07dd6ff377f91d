// Stand-in for the unserved DBFlow library: SELECT with its result columns.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select implements Query {
    private final IProperty[] properties;
    private boolean distinct;

    Select(IProperty... properties) {
        this.properties = properties;
    }

    /**
     * True when the only result column is COUNT(...).
     */
    boolean isCountOf() {
        return properties.length == 1 && properties[0] instanceof Method && ((Method) properties[0]).isCount();
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    /**
     * A class chosen between a model class and its subclass gives rows of the common type.
     */
    @SuppressWarnings("unchecked")
    public <T> From<T> from(Class<? extends T> table) {
        return new From<>(this, (Class<T>) table);
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder().append(distinct ? "SELECT DISTINCT " : "SELECT ");
        if (properties.length == 0) {
            queryBuilder.append("*");
        } else {
            queryBuilder.appendArray((Object[]) properties);
        }
        return queryBuilder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
