// Stand-in for the unserved DBFlow library: accumulates SQL text.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder<T> implements Query {
    private final StringBuilder query = new StringBuilder();

    public QueryBuilder<T> append(Object object) {
        query.append(object);
        return this;
    }

    public QueryBuilder<T> appendSpaceSeparated(Object object) {
        return append(" ").append(object).append(" ");
    }

    /**
     * Appends the items separated by commas, each rendered by its toString.
     */
    public QueryBuilder<T> appendArray(Object... objects) {
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                query.append(", ");
            }
            query.append(objects[i]);
        }
        return this;
    }

    @Override
    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    /**
     * Wraps a bare name in backticks; a name already in backticks and "*" stay as they are.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || isQuoted(name)) {
            return name;
        }
        return "`" + name + "`";
    }

    public static String stripQuotes(String name) {
        return name != null && isQuoted(name) ? name.substring(1, name.length() - 1) : name;
    }

    private static boolean isQuoted(String name) {
        return name.length() > 1 && name.startsWith("`") && name.endsWith("`");
    }
}
