// Stand-in for the unserved DBFlow library: SQLite's ON CONFLICT algorithms.
package com.raizlabs.android.dbflow.annotation;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAction {
    NONE(SQLiteDatabase.CONFLICT_NONE),
    ROLLBACK(SQLiteDatabase.CONFLICT_ROLLBACK),
    REPLACE(SQLiteDatabase.CONFLICT_REPLACE);

    private final int algorithm;

    ConflictAction(int algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * The SQLiteDatabase.CONFLICT_* constant for insertWithOnConflict and updateWithOnConflict.
     */
    public static int getSQLiteDatabaseAlgorithmInt(ConflictAction action) {
        return action.algorithm;
    }
}
