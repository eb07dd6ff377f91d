// Stand-in for the unserved DBFlow library: settings of one database (its file name, its change notifier).
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.runtime.ContentResolverNotifier;

public final class DatabaseConfig {
    private final Class<?> databaseClass;
    private final String databaseName;
    private final ContentResolverNotifier modelNotifier;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName;
        modelNotifier = builder.modelNotifier;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public static final class Builder {
        private final Class<?> databaseClass;
        private String databaseName;
        private ContentResolverNotifier modelNotifier;

        Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder databaseName(String name) {
            databaseName = name;
            return this;
        }

        public Builder modelNotifier(ContentResolverNotifier modelNotifier) {
            this.modelNotifier = modelNotifier;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
