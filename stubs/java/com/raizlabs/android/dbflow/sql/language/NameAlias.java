// Stand-in for the unserved DBFlow library: a column or table name with optional table, alias and keyword.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias implements Query {
    private final String name;
    private final String aliasName;
    private final String tableName;
    private final String keyword;
    private final boolean quoted;

    private NameAlias(Builder builder) {
        name = builder.name;
        aliasName = builder.aliasName;
        tableName = builder.tableName;
        keyword = builder.keyword;
        quoted = builder.quoted;
    }

    /**
     * A name rendered in backticks; backticks given around it are dropped first.
     */
    public static Builder builder(String name) {
        return new Builder(QueryBuilder.stripQuotes(name), true);
    }

    /**
     * A name rendered exactly as given.
     */
    public static Builder rawBuilder(String name) {
        return new Builder(name, false);
    }

    public String nameRaw() {
        return name;
    }

    public String name() {
        return quoted ? QueryBuilder.quoteIfNeeded(name) : name;
    }

    /**
     * The name with its table, without keyword or alias, e.g. `T`.`id`.
     */
    public String getFullName() {
        return (tableName != null ? QueryBuilder.quoteIfNeeded(tableName) + "." : "") + name();
    }

    @Override
    public String getQuery() {
        String query = getFullName();
        if (keyword != null) {
            query = keyword + " " + query;
        }
        if (aliasName != null) {
            query += " AS " + QueryBuilder.quoteIfNeeded(aliasName);
        }
        return query;
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public Builder newBuilder() {
        Builder builder = new Builder(name, quoted);
        builder.aliasName = aliasName;
        builder.tableName = tableName;
        builder.keyword = keyword;
        return builder;
    }

    public static class Builder {
        private final String name;
        private final boolean quoted;
        private String aliasName;
        private String tableName;
        private String keyword;

        Builder(String name, boolean quoted) {
            this.name = name;
            this.quoted = quoted;
        }

        public Builder as(String alias) {
            aliasName = QueryBuilder.stripQuotes(alias);
            return this;
        }

        public Builder withTable(String table) {
            tableName = QueryBuilder.stripQuotes(table);
            return this;
        }

        public Builder distinct() {
            keyword = "DISTINCT";
            return this;
        }

        public NameAlias build() {
            return new NameAlias(this);
        }
    }
}
