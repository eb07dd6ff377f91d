package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

/**
 * The app's database holder, found by FlowManager by name. Building it registers the shared type
 * converters, then the DB database with all its adapters.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Registered before the database, whose adapters look their converters up while they are
        // built.
        typeConverters.put(Boolean.class, new BooleanConverter());
        new DBDB_Database(this);
    }
}
