// Stand-in for the unserved DBFlow library: column affinities used when adding columns.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    TEXT
}
