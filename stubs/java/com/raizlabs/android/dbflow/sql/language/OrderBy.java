// Stand-in for the unserved DBFlow library: one ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy implements Query {
    private final String column;
    private Boolean ascending;
    private Collate collation;

    private OrderBy(String column) {
        this.column = column;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property.getNameAlias().getFullName());
    }

    /**
     * The term exactly as written, e.g. "productCount DESC".
     */
    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString);
    }

    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    public OrderBy collate(Collate collation) {
        this.collation = collation;
        return this;
    }

    @Override
    public String getQuery() {
        String query = column;
        if (collation != null) {
            query += " COLLATE " + collation.name();
        }
        if (ascending != null) {
            query += ascending ? " ASC" : " DESC";
        }
        return query;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
