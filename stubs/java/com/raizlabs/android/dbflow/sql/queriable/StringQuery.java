// Stand-in for the unserved DBFlow library: a statement given as SQL text, mapped to a model class.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

public class StringQuery<T> extends BaseModelQueriable<T> {
    private final String query;

    public StringQuery(Class<T> table, String query) {
        super(table);
        this.query = query;
    }

    @Override
    public String getQuery() {
        return query;
    }
}
