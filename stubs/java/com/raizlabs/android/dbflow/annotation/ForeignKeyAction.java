// Stand-in for the unserved DBFlow library: the action SQLite takes on a referenced row.
package com.raizlabs.android.dbflow.annotation;

public enum ForeignKeyAction {
    NO_ACTION
}
